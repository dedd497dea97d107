/*
 * Receives the calling activity and a result string when a dispatched request finishes.
 */
package com.seldenix.common;

import android.app.Activity;

public interface IDispatcherCallback {
	public void onFinished(Activity a,final String strData);
}
