/*
 * A WebChromeClient subclass that overrides nothing, so every default behaviour is kept.
 */
package com.seldenix.tool;

import android.webkit.WebChromeClient;

public class MyWebChromeClient extends WebChromeClient {
}
