/*
 * Builds a full-screen vertical payment page: a title bar, a divider line, then a WebView that
 * loads the given URL. The title bar's close action opens a confirmation dialog. Confirming
 * replaces the host activity's whole content with a Recharge view built from that activity's
 * intent. setCardH5PayView is called once from the constructor; it creates the JS bridge and
 * clients, stores them in fields, and starts loading the page.
 */
package com.seldenix.activity.view.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.ContainerActivity;
import com.seldenix.activity.view.Recharge;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.matrix.Matrix;
import com.seldenix.tool.MyWebChromeClient;
import com.seldenix.tool.MyWebViewClient;
import com.seldenix.tool.PayJSObject;
import com.seldenix.utils.LayoutUtils;

@SuppressLint("WrongViewCast")
public class Card70PayLayout extends LinearLayout {
	private WebSettings webSettings;
	private MyWebViewClient WVClient;
	private PayJSObject jsobject;
	public static final int MATCHPARENT = LinearLayout.LayoutParams.MATCH_PARENT;
	public static final int WRAPCONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	private MyWebChromeClient chromeClient;
	private Intent mIntent = null;
	private WebView webView;

	@SuppressLint("InlinedApi")
	public Card70PayLayout(Context context,final String Url) {
		super(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCHPARENT, MATCHPARENT);
		setLayoutParams(params);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.BEIJING);
		
		// Given to the title bar as its close action; tapping shows a dialog whose neutral button
		// only dismisses it and whose positive button leaves the page.
		final View.OnClickListener closeRootClick=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(context);
				builder.setMessage("确定放弃付款?");
				builder.setNeutralButton("取消", new AlertDialog.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ContainerActivity activity = (ContainerActivity)context;
						mIntent = activity.getIntent();
						mIntent.getIntExtra("function_code",-1);
						// Recharge is built from the activity's current intent, and setContentView
						// swaps out the whole screen, so this layout and its WebView are no longer
						// shown afterwards.
						LinearLayout root = new Recharge(activity,mIntent);
						Matrix.setContainerActivity(activity);
						activity.setContentView(root);
					}
				});
				builder.create().show();
			}
		};
		addView(BasePage.logo_title_login_init((Activity)context, "支付",closeRootClick, false));
		addView(ActionBarView.setLine(context));
		webView = new WebView(context);
		// Loading starts before the WebView is added to this layout, so the request is already in
		// flight when the view is attached.
		setCardH5PayView((Activity)context, webView, Url);
		addView(webView);
	}
	
	
	/**
	 * Each call creates a new PayJSObject and new clients and overwrites the fields. The clients
	 * and bridge are installed before loadUrl so that the first navigation already passes through
	 * them. Wide viewport together with overview mode makes the page fit the screen width.
	 */
	@SuppressLint("SetJavaScriptEnabled") public void setCardH5PayView(Activity activity,WebView webView,String Url) {
		jsobject = new PayJSObject(activity);
		chromeClient = new MyWebChromeClient();
		// The view client is given both the starting URL and the same bridge object that is
		// exposed to the page.
		WVClient = new MyWebViewClient(Url, jsobject);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setUserAgentString("Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_6_8; en-us) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50");
		// CookieManager is a process-wide singleton, so this turns on cookies for every WebView in
		// the app, not only this one.
		CookieManager.getInstance().setAcceptCookie(true);
		webView.setWebViewClient(WVClient);
		webView.setWebChromeClient(chromeClient);
		// Page scripts reach the bridge object as the global `js`.
		webView.addJavascriptInterface(jsobject, "js");
		webView.loadUrl(Url);
	}
}
