/*
 * Abstracts lookup of strings, plurals and app meta-data so that callers need no Context.
 */
package com.calrebex.myvector.utils;

public interface StringProvider {
     String getString(int resId);
     String getQuantityString(int resId, int quantity);
     String getMetaData(String name);
}
