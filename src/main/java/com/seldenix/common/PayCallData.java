package com.seldenix.common;

/**
 * A payment's result: code 0 is success, any other code a failure with its message.
 */
public class PayCallData {
	/**
	 * code starts at 0, so a result whose code was never set reads as success.
	 */
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
