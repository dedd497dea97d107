/*
 * Debug and info logging that reaches Log only while debug mode is on, which it is until
 * setDebugMode(false), with the shared prefix put in front of every tag.
 */
package com.seldenix.utils;

import android.util.Log;

public class LogProxy {
	private static boolean debugMode = true;
	private static String prefixName = "";

	public static void setDebugMode(boolean debugMode) {
		LogProxy.debugMode = debugMode;
	}

	public static void setPrefixName(String prefixName) {
		LogProxy.prefixName = prefixName;
	}

	public static void d(String tag, String msg) {
		if (debugMode) {
			Log.d(prefixName + tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (debugMode) {
			Log.i(prefixName + tag, msg);
		}
	}
}
