/*
 * Plain mutable holder pairing a string key with a string value.
 */
package com.calrebex.myvector.schedule;

public final class KeyValue {

	public String key;
	public String value;
}
