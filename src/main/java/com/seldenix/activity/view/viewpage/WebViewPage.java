package com.seldenix.activity.view.viewpage;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView subclass that only passes its Context to the plain constructor.
 */
public class WebViewPage extends WebView {
	public WebViewPage(Context context) {
		super(context);
	}
}
