package com.seldenix.common;

/**
 * Why a login failed; its text is what toString gives.
 */
public class LoginErrorMsg {
	private final String msg;

	/**
	 * msg may be null, and toString then returns null.
	 */
	public LoginErrorMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}
}
