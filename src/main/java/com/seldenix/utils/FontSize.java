/*
 * Holds font sizes 9 through 18 as non-final static ints, each named after its starting value, so
 * any caller can reassign them.
 */
package com.seldenix.utils;

public class FontSize {
	public static int size_16=16;
	public static int size_17=17;
	public static int size_18=18;
	public static int size_15=15;
	public static int size_14=14;
	public static int size_12=12;
	public static int size_13=13;
	public static int size_11=11;
	public static int size_10=10;
	public static int size_9=9;
}
