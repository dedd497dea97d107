/*
 * Links a payment web page back to the SDK. A WebView exposes an instance to JavaScript, and the
 * page reports its result through JsCallAndroid. That call closes the host activity and then
 * either reports success or runs Matrix again with the activity's intent.
 */
package com.seldenix.tool;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.seldenix.activity.view.ContainerActivity;
import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.utils.PlatformUtils;

/**
 * 本地对象与JavaScript的映射
 */
public class PayJSObject {

	public static final String PAY_SUCCESS = "1";
	public static final String PAY_FAILE = "2";

	private Context context;
	private Intent mIntent = null;

	/**
	 * 本类是WebView与本地JS交互的代理类
	 * 
	 * @param context
	 *            : activity
	 */
	public PayJSObject(Context context) {
		// Must be a ContainerActivity, because JsCallAndroid casts it.
		this.context = context;
	}

	/**
	 * JavaScript与安卓的调用方法
	 * 
	 * @param str1
	 */
	// @JavascriptInterface :4.2以后不能通过js调用java代码，必须添加该注解
	@JavascriptInterface
	public String JsCallAndroid(String str1) {
		ContainerActivity activity = (ContainerActivity) context;
		// Only 0 counts as success and any other integer takes the second branch; non-numeric text
		// throws NumberFormatException.
		if (Integer.parseInt(str1) == 0) {
			Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
			AppGlobalData.getInstance().executePayListenere(0, "OK");
			activity.finish();
			PlatformUtils.reyunPayStatEnd();
		} else {
			activity.finish();
			// finish only schedules the close, so getIntent still returns the intent that started
			// this activity.
			mIntent = activity.getIntent();
			Matrix.execute(activity, mIntent, null);
		}
		return "JS call Andorid";
	}

}
