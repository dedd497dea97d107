/*
 * Builds a vertical help screen with an action bar whose close button finishes the host Activity,
 * a divider line, and a WebView that loads a signed help URL. The constructor builds a query from
 * game, channel, device and user globals. It signs the query with MD5 over the sorted pairs plus
 * the game key, then hands the result to initWebView. initWebView sets scaling, JavaScript,
 * storage, cookies and a download handler before loading the page. The context passed in must be
 * an Activity.
 */
package com.seldenix.activity.view.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldenix.activity.view.MyWebView;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.WebViewPage;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.MyWebChromeClient;
import com.seldenix.tool.MyWebViewClient;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.MD5;
import com.seldenix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpLayout extends LinearLayout implements DownloadListener{
	private String url;
	private WebView webView;
	private String title;
	private WebSettings webSettings;
	private MyWebViewClient WVClient;
	private MyWebChromeClient chromeClient;
	
	
	public HelpLayout(final Context context,String rurl) {
		super(context);
		this.url=url;
		Map<String,String> params = new HashMap<String,String>();
		params.put("game_id", SDKConstants.GAME_ID);//游戏ID
		params.put("channel_id", SDKConstants.CHANNEL_ID);//渠道ID
		params.put("dev_id", GlobalVariables.devId);//设备ID
		params.put("dev_info", GlobalVariables.devInfo);//设备信息
		params.put("uin", String.valueOf(GlobalVariables.uin));
		
		// Keys are sorted so the signed string has a fixed order: channel_id, dev_id, dev_info,
		// game_id, uin. A pair whose value is empty is left out of both the query and the
		// signature.
		List<String> keys=new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		StringBuffer param = new StringBuffer();
		for (int i = 0, size = keys.size(); i < size; i++) {
			String key=keys.get(i);
			String value=params.get(key);
			if(StringUtils.isEmpty(value)){
				continue;
			}
			// uin sorts last and String.valueOf never gives an empty string, so the last pair is
			// always written, without a trailing '&', e.g. '...&game_id=G&uin=42'.
			if(i==size-1){//排除最后一个参数加＆
				param.append(key).append("=").append(value);
			}else{
				param.append(key).append("=").append(value).append("&");
			}
		}
		//签名：排序后的参数串拼接GAME_KEY后取MD5
		String sign=param.toString();
		// The key goes only into the string being hashed; the query itself carries just the digest
		// as sign.
		sign += SDKConstants.GAME_KEY;
		String mdsign=MD5.getMD5Str(sign);
		param.append("&sign=").append(mdsign);
		// The result is the base, then '?', the sorted pairs and '&sign=<md5>'; a base that
		// already holds '?' would end up with a second one.
		this.url=rurl+"?"+param.toString();
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		// The cast throws ClassCastException unless the context is an Activity.
		final Activity mContext = (Activity) context;
		OnClickListener closeRootClick = new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mContext.finish();
			}
		};
		title="";
		// The last argument is 80% of resolution_height truncated to an int, e.g. 75 becomes 60.
		RelativeLayout setActionBarNew = ActionBarView.setActionBarNew(context, closeRootClick, title,5,(int)(GlobalVariables.resolution_height*0.8));
		this.addView(setActionBarNew);
		this.addView(ActionBarView.setLine(mContext));
		
		webView = new MyWebView(context);
		// Here url is the field set above, so the WebView loads the signed address.
		initWebView((Activity) context,webView, url);
		this.addView(webView);
	}

	/**
	 * Returns a separate WebViewPage that loads the same signed url with a plain WebViewClient and
	 * none of the settings applied in initWebView.
	 */
	public WebView setWebView(Activity context){
		WebViewPage webviewPage = new WebViewPage(context);
		webviewPage.setWebViewClient(new WebViewClient());
		webviewPage.loadUrl(url);
		return webviewPage;
	}
	/**
	 * Maps display width in pixels to a percentage for setInitialScale: above 650 gives 190, above
	 * 520 gives 160, above 450 gives 140, above 300 gives 120, else 100. A 720 px screen gets 190
	 * and a 480 px one gets 140.
	 */
	private int getWebViewScale(Activity context){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		int scale = 0;
		if (width > 650) {
			scale = 190;
		}else if (width > 520){
			scale = 160;
		}else if (width > 450){
			scale = 140;
		}else if (width > 300){
			scale = 120;
		}else{
			scale = 100;
		}
		return  scale;
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView(Activity context,WebView saveResult,String Up_url) {
		int scale = getWebViewScale(context);
        saveResult.setInitialScale(scale);//按屏幕宽度设置初始缩放
        WVClient = new MyWebViewClient();
        chromeClient = new MyWebChromeClient();
        saveResult.setWebChromeClient(chromeClient);
        webSettings = saveResult.getSettings();
        //设定支持 Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        // 设置默认字体编码utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);  
        webSettings.setBuiltInZoomControls(false);
        // CookieManager is process-wide, so this turns on cookies for every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        saveResult.setWebViewClient(WVClient);
        // Downloads are not kept inside the WebView; the URL goes to whichever app answers
        // ACTION_VIEW, started from the WebView's own context.
        saveResult.setDownloadListener(new DownloadListener(){

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				saveResult.getContext().startActivity(intent);
			}
		});
        //加载需要显示的网页
        saveResult.loadUrl(Up_url);
	}
	public void getPageUrl(Activity context){
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		
	}

}
