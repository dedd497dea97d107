package com.seldenix.tool;

import android.webkit.WebViewClient;

/**
 * 页面内的链接在同一个WebView中打开
 */
public class MyWebViewClient extends WebViewClient {
}
