/*
 * Wraps Log.i for debug output and Toast for short, long or caller-chosen display durations.
 */
package com.seldenix.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**************************************************************************
 * @Description:日志与提示工具
 * 
 *************************************************************************/
public class HelpUrl {
	/**
	 * Private and never reassigned in this class, so getLog always logs.
	 */
	private static int isDebug = 1;	//是否是调试模式,0代表非调试,1代表调试模式 
	/**
	 * 测试日志
	 * 
	 * @param responseString
	 */
	public static void getLog(String responseString, String TAG) {

		if (isDebug == 1) {
			// Dashes are appended to the tag, e.g. SDKLOgin becomes SDKLOgin-----------------.
			Log.i(TAG + "-----------------", responseString);
		}
	}
	public static void showToastShort(Activity context,String meassage){
		Toast.makeText(context, meassage, Toast.LENGTH_SHORT).show();
	}
	public static void showToastLong(Activity context,String meassage){
		Toast.makeText(context, meassage, Toast.LENGTH_LONG).show();
	}
	public static void showToastTime(Activity context,int timeout,String meassage){
		Toast.makeText(context, meassage, timeout).show();
	}
}
