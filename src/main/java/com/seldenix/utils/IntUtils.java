/*
 * Splits an int into four bytes, most significant first, either into a new array or into a
 * caller's array of length four.
 */
package com.seldenix.utils;

/**************************************************************************
 * @Description:转byte[]数组
 *
 *************************************************************************/
public class IntUtils {
	public static byte[] getBytes(int compare) {
		byte[] result = new byte[4];
		int value = compare;
		result[3] = (byte) (value % 256);
		value >>= 8;
		result[2] = (byte) (value % 256);
		value >>= 8;
		result[1] = (byte) (value % 256);
		// value has been shifted twice already, so this third shift takes bits 24 to 31; e.g. 258
		// gives {0, 0, 1, 2}.
		result[0] = (byte) ((value >> 8) % 256);
		return result;
	}

	public static byte[] getBytes(byte[] result, int compare) {
		if (result.length == 4) {
			int value = compare;
			result[3] = (byte) (value % 256);
			value >>= 8;
			result[2] = (byte) (value % 256);
			value >>= 8;
			result[1] = (byte) (value % 256);
			result[0] = (byte) ((value >> 8) % 256);
			return result;
		}
		// Any other length leaves the array untouched and returns null.
		return null;
	}
}
