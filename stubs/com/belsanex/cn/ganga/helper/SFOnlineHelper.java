/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;

public class SFOnlineHelper {
	/** The adapter that the game ships, loaded by its class name as the aggregator loads it. */
	private static final String ADAPTER_FACTORY = "com.belsanex.cn.ganga.game7r.stub.AdapterFactory";
	private static IAdapterFactory factory;

	private static IAdapterFactory adapter() {
		if (factory == null) {
			try {
				factory = (IAdapterFactory) Class.forName(ADAPTER_FACTORY).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no adapter " + ADAPTER_FACTORY, e);
			}
		}
		return factory;
	}

	public static void onCreate(Activity activity) {
		adapter().activityStub().onCreate(activity);
	}

	public static void onPause(Activity activity) {
		adapter().activityStub().onPause(activity);
	}

	public static void onResume(Activity activity) {
		adapter().activityStub().onResume(activity);
	}

	public static void onStop(Activity activity) {
		adapter().activityStub().onStop(activity);
	}

	public static void onRestart(Activity activity) {
		adapter().activityStub().onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		adapter().activityStub().onDestroy(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		adapter().userManager().setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object customParams) {
		adapter().userManager().login(activity, customParams);
	}

	public static void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener) {
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = unitPrice;
		payInfo.itemName = itemName;
		payInfo.defaultCount = count;
		payInfo.callBackInfo = callBackInfo;
		payInfo.callBackUrl = callBackUrl;
		payInfo.payCallback = listener;
		adapter().charger().pay(activity, payInfo);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		adapter().exiter().exit(activity, listener);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		adapter().extend().setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Activity activity, String key, Object value) {
		adapter().extend().setData(activity, key, value);
	}
}
