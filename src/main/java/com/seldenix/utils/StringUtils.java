/*
 * Null-or-empty checks for strings and random strings drawn from lowercase letters and digits.
 */
package com.seldenix.utils;

import java.security.SecureRandom;

public class StringUtils {
	private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// Each of the length characters is picked uniformly from the 36 in RANDOM_CHARS with
			// SecureRandom; length 0 gives "", and a negative length throws from the StringBuilder
			// capacity.
			sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
		}
		return sb.toString();
	}
}
