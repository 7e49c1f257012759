/*
 * Declares no fields, so Gson keeps nothing from the JSON object it maps here.
 */
package com.calrebex.myvector.model;

public final class Guid {
}
