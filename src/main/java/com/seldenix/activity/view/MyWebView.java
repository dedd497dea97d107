/*
 * A WebView subclass that adds nothing beyond passing its Context to the plain constructor.
 */
package com.seldenix.activity.view;

import android.content.Context;
import android.webkit.WebView;

public class MyWebView extends WebView {
	public MyWebView(Context context) {
		super(context);
	}
}
