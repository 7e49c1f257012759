/*
 * Plain holder of three public string fields, key, value and label, each null until set.
 */
package com.calrebex.myvector.model2;

public final class Option {

    public String key;

    public String value;

    public String label;
}
