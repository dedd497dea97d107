/*
 * Receives login data on success or an error message on failure.
 */
package com.seldenix.common;

public interface OnLoginListener {
	public void onLoginSuccess(LoginCallData loginData);
	public void onLoginFailer(LoginErrorMsg errorMsg);
}
