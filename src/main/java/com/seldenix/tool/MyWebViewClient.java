/*
 * Keeps every followed link inside the same WebView and, when built with a pay URL, decides per
 * link whether the "js" interface is present.
 */
package com.seldenix.tool;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的链接在同一个WebView中打开
 */
public class MyWebViewClient extends WebViewClient {
	private String bridgeHost;
	private Object bridge;

	public MyWebViewClient() {
	}

	/** 支付桥"js"只留给支付页所在的主机：跳到别的主机前移除，回到该主机时再加上 */
	public MyWebViewClient(String payUrl, Object bridge) {
		bridgeHost = Uri.parse(payUrl).getHost();
		this.bridge = bridge;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (bridgeHost != null) {
			// Hosts are compared exactly; a URL whose host parses as null never matches, so it
			// counts as a different host.
			if (bridgeHost.equals(Uri.parse(url).getHost())) {
				view.addJavascriptInterface(bridge, "js");
			} else {
				view.removeJavascriptInterface("js");
			}
		}
		// Returning false lets the WebView load the URL itself instead of handing it to another
		// app.
		return false;
	}
}
