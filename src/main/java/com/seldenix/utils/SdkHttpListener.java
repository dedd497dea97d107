/*
 * Callback with one method for a response string and one for cancellation.
 */
package com.seldenix.utils;

public interface SdkHttpListener {

	void onResponse(String response);
	
	void onCancelled();
}
