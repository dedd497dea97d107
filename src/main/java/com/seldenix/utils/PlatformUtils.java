/*
 * Supplies fixed platform values (float-window icon file names, a currency label, and a logo that
 * is always null) and maps a short server code to a base SDK URL. It also reports registration,
 * login and payment events to ReYunTrack, but only while SDKConstants.ReYunTrack is set. A pending
 * payment's order id, type and amount are kept in static fields between reyunPayStatStart and
 * reyunPayStatEnd, so those calls must come in that order.
 */
package com.seldenix.utils;

import com.reyun.sdk.ReYunTrack;
import com.seldenix.gamecenter.SDKConstants;

public class PlatformUtils {

	public static final String CURRENCY = "平台币";

	public static String getLogo(){
		String logo = null;
		return logo;
	}


	public static String getFloatIcon() {
		return "float_no_transparent.png";
	}

	public static String getLeftIcon() {
		return "float_dark_left.png";
	}

	public static String getRightIcon() {
		return "float_dark_right.png";
	}

	public static String getCurrency(){
		return CURRENCY;
	}


	/**
	 * These fields are not final, so getServerUrl returns whatever value they hold at call time;
	 * LB_SDK starts equal to AW_SDK.
	 */
	public static String AW_SDK = "http://sdk.alpha.example:81/";
	public static String HB_SDK = "http://sdk.bravo.example:81/";

	public static String LB_SDK = "http://sdk.alpha.example:81/";
	public static String XPW_SDK = "http://sdk.charlie.example:81/";
	public static String TWOSTEP_SDK = "http://lm.delta.example:81/";

	/**
	 * Null, empty and "dy" give HB_SDK; "lbd", "aw", "xpw" and "twostep" give their own fields;
	 * any other code, such as "abc", falls back to AW_SDK.
	 */
	public static String getServerUrl(String serverSdk){
		if (StringUtils.isEmpty(serverSdk)){
			return HB_SDK;
		}

		if(serverSdk == null || serverSdk == ""){
			return HB_SDK;
		}

		if (serverSdk.equals("dy")){
			return HB_SDK;
		}

        if (serverSdk.equals("lbd")){
            return LB_SDK;
        }

		if (serverSdk.equals("aw")){
			return AW_SDK;
		}

		if (serverSdk.equals("xpw")){
			return XPW_SDK;
		}

		if(serverSdk.equals("twostep")){
			return TWOSTEP_SDK;
		}

		return AW_SDK;
	}

	/**
	 * 1 reports a registration and 2 a login, both keyed by the ReYunTrack device id; any other
	 * value does nothing.
	 */
	public static void reyunStat(int operType){
		if(SDKConstants.ReYunTrack){
			if(operType == 1){
				ReYunTrack.setRegisterWithAccountID(ReYunTrack.getDeviceId());

			}else if(operType == 2){
				ReYunTrack.setLoginSuccessBusiness(ReYunTrack.getDeviceId());
			}
		}
	}
	
	public void setPayStartStat(String orderId, String serverId){
		
	}
	
	/**
	 * Only one payment can be pending at a time, so a second start before an end overwrites the
	 * first.
	 */
	private static String orderId;
	private static String payAmount;
	private static String payType;

	/**
	 * payAmount must parse as a float, such as "6.00"; otherwise Float.parseFloat throws before
	 * anything is reported or stored.
	 */
	public static void reyunPayStatStart(String orderId,String payType,String payAmount){
		if(SDKConstants.ReYunTrack) {
			ReYunTrack.setPaymentStart(orderId, payType, "rmb", Float.parseFloat(payAmount));
			PlatformUtils.orderId = orderId;
			PlatformUtils.payAmount = payAmount;
			PlatformUtils.payType = payType;
		}
	}
	
	/**
	 * Reports only if a start has stored all three values since the last end; the values are
	 * cleared either way, so a repeated call reports nothing.
	 */
	public static void reyunPayStatEnd(){
		if(SDKConstants.ReYunTrack) {
			if(StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(payType) && StringUtils.isNotEmpty(payAmount)){
				ReYunTrack.setPayment(orderId, payType, "rmb",Float.parseFloat(payAmount));
			}
			orderId = null;
			payAmount = null;
			payType = null;
		}
	}
}
