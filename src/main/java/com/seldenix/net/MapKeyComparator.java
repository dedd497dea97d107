/*
 * Orders string keys by String.compareTo; a null key on either side throws NullPointerException.
 */
package com.seldenix.net;

import java.util.Comparator;

/**
 * key升序
 */
public class MapKeyComparator implements Comparator<String> {
	@Override
	public int compare(String key1, String key2) {
		return key1.compareTo(key2);
	}
}
