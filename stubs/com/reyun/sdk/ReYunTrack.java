/*
 * Stand-in for the ReYun analytics service, which can't be had here: each event it is given is
 * only written to the log.
 */
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

public class ReYunTrack {
	private static final String TAG = "ReYunTrack";
	private static String deviceId;

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		Log.i(TAG, "init key=" + appKey + " channel=" + channelId);
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setRegisterWithAccountID(String accountId) {
		Log.i(TAG, "register " + accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		Log.i(TAG, "login " + accountId);
	}

	public static void setPaymentStart(String orderId, String payType, String currency, float amount) {
		Log.i(TAG, "payment start " + orderId + " " + payType + " " + amount + " " + currency);
	}

	public static void setPayment(String orderId, String payType, String currency, float amount) {
		Log.i(TAG, "payment " + orderId + " " + payType + " " + amount + " " + currency);
	}
}
