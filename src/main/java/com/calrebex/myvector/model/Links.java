/*
 * Empty Gson target whose mapped JSON content is dropped entirely.
 */
package com.calrebex.myvector.model;

public final class Links {

}
