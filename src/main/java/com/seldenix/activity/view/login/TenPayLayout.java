/*
 * Shows a payment page in a WebView below a title bar. The close action asks for confirmation and,
 * if confirmed, rebuilds the Recharge page from the hosting ContainerActivity's intent and shows
 * it in place of this layout. The context passed in must be a ContainerActivity: it is cast to
 * Activity when the title bar and web view are built, and to ContainerActivity on confirmation.
 */
package com.seldenix.activity.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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

@SuppressLint("SetJavaScriptEnabled")
public class TenPayLayout extends LinearLayout {
	public static final int MATCHPARENT= LinearLayout.LayoutParams.MATCH_PARENT;
	public static final int WRAPCONTENT= LinearLayout.LayoutParams.WRAP_CONTENT;
	private WebSettings webSettings ;
	private MyWebViewClient WVClient ;
	private MyWebChromeClient chromeClient;
	private PayJSObject jsobject;
	private WebView tenPayView;
	private Intent mIntent = null;
	
	public TenPayLayout(final Context context, String Url) {
		super(context);
		
		android.widget.LinearLayout.LayoutParams params 
		= new android.widget.LinearLayout.LayoutParams(MATCHPARENT,MATCHPARENT);
		this.setLayoutParams(params);
		
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		
		OnClickListener closeRootClick  =  new OnClickListener() {
		    @Override
			public void onClick(View v) {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
			    builder.setMessage("确定放弃付款?");
			    // Cancel only closes the dialog and leaves the payment page open.
			    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			    	public void onClick(DialogInterface dialog, int which) {
			    		dialog.dismiss();
			    	}
			    });
			    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			    	public void onClick(DialogInterface dialog, int which) {
		    			// Confirming registers the activity with Matrix as the display container
		    			// and then swaps the content view to a new Recharge page built from the
		    			// activity's own intent.
		    			ContainerActivity activityResult=(ContainerActivity)context;
			    		mIntent = activityResult.getIntent();//获取intent
			    		mIntent.getIntExtra("function_code", -1);
			    		LinearLayout lly = new Recharge(activityResult,mIntent);
			    		Matrix.setContainerActivity(activityResult);//设置当前UI界面为显示容器
			    		activityResult.setContentView(lly);//显示UI
			    	}
				});
				builder.create().show();
			}
		};
	    addView(BasePage.logo_title_login_init((Activity)context,"财付通支付",closeRootClick,false));
		addView(ActionBarView.setLine(context));
		
		tenPayView = new WebView(context);
		setTenPayView((Activity)context,tenPayView,Url);
		
		this.addView(tenPayView);
	}
	
	/**
	 * Settings and clients are applied to tenPayView, but the URL is loaded into the webView
	 * argument; the constructor passes the same WebView for both, so the settings apply to the
	 * loaded page.
	 */
	public void setTenPayView(Activity activity ,WebView webView,String url){
		jsobject = new PayJSObject(activity);
		chromeClient = new MyWebChromeClient();
		// MyWebViewClient receives the starting URL and the same PayJSObject that page scripts
		// reach through the js interface.
		WVClient = new MyWebViewClient(url, jsobject);
		
		webSettings = tenPayView.getSettings();
		webSettings.setJavaScriptEnabled(true);//打开JavaScript支持
		webSettings.setBuiltInZoomControls(true);//支持缩放。
		webSettings.setSavePassword(false);//不保存密码
		webSettings.setDefaultTextEncodingName("utf-8");
		tenPayView.setWebViewClient(WVClient);//在当前进程显示
		tenPayView.setWebChromeClient(chromeClient);
		// Exposes PayJSObject to the page's JavaScript under the name js, which works because
		// JavaScript is enabled above.
		tenPayView.addJavascriptInterface(jsobject, "js");
		
		webView.loadUrl(url);
	}

}
