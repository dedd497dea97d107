/*
 * Holds process-wide static SDK settings. SdkInstance.initSdkNew fills in the game id, key, ReYun
 * key, channel and platform, and Matrix.init sets the two URLs from the server's init response.
 */
package com.seldenix.gamecenter;

public class SDKConstants {
	public static final int openBox = 2;
	public static String GAME_ID;
	public static String QQ_APP_ID = "";
	public static String GAME_KEY = "";
	public static boolean FLAG = false; 
	//default channel id
	public static String CHANNEL_ID = "";
	/**谷狐验证码设置**/
	public static String GH_CODE_ID = "";
	public static String GH_CODE_KEY = "";
	////default platform
	public static String platform = "";
	public static final int SUCCESS = 0;
	
	/***reyun KEY***/
	public static boolean ReYunTrack = false;
	/**
	 * Comes from the REYUN_KEY manifest meta-data; a non-empty value switches ReYunTrack on.
	 */
	public static String REYUN_KEY = "";
	
	/***第三方礼包***/
	public static String giftUrl;
	/***第三方公告***/
	public static String dynamicUrl;
	/** 
	 * 仅仅允许 输入 字母，数字，下划线，@，.
	 * 
	 * */
	public static final String TEXTWATCH = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ._@0123456789";
	
}
