/*
 * Supplies a device identifier that is never null and a text description of the device model and
 * Android release.
 */
package com.seldenix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class PhoneInfoUtils {
	private static final String PREF_NAME = "LT_APP_SDK_DEVICE";

	/**
	 * 设备号: IMEI, 没有权限时用ANDROID_ID, 都没有时用保存在本地的随机号, 不会返回null
	 */
	public static String getImei(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			id = tm.getDeviceId();
		} catch (RuntimeException e) {
			// no permission for the IMEI on newer Android versions
		}
		// An empty result counts the same as null, so a blank IMEI also falls through to
		// ANDROID_ID.
		if (StringUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (StringUtils.isEmpty(id)) {
			SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
			id = pref.getString("dev_id", null);
			if (id == null) {
				// The random id is saved on first use and read back afterwards, so it stays the
				// same until the app's data is cleared; removing the UUID dashes leaves 32 hex
				// characters.
				id = UUID.randomUUID().toString().replace("-", "");
				pref.edit().putString("dev_id", id).commit();
			}
		}
		return id;
	}

	public static String getDevInfo() {
		return Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
