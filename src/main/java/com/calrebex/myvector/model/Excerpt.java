/*
 * Field-less Gson target, so any JSON content mapped into it is discarded.
 */
package com.calrebex.myvector.model;

public final class Excerpt {
}
