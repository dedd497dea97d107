/*
 * Stateless helpers for reading device and manifest state, converting dip to pixels and checking
 * pay amounts.
 */
package com.seldenix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;

public class Utils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing ConnectivityManager and having no active network both count as offline.
		return info != null && info.isConnected();
	}

	/**
	 * 读取manifest中的meta-data,不存在时返回null
	 */
	public static String getAppMetaData(ApplicationInfo appInfo, String key) {
		if (appInfo == null || appInfo.metaData == null) {
			return null;
		}
		Object value = appInfo.metaData.get(key);
		// Values that are not strings, such as numbers, are turned into text with String.valueOf.
		return value == null ? null : String.valueOf(value);
	}

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel; e.g. 11 dip at density 1.5 is
		// 16.5, which gives 17.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 金额不是正数时无效
	 */
	public static boolean isInvalidPayNum(String payNum) {
		try {
			// BigDecimal parses exactly, so "0.00" and "-1" are invalid while " 0.01 " is valid
			// after trimming; null or non-numeric text throws and also counts as invalid.
			return new BigDecimal(payNum.trim()).signum() <= 0;
		} catch (RuntimeException e) {
			return true;
		}
	}

	public static long getNowTime() {
		return System.currentTimeMillis();
	}
}
