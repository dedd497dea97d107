/*
 * Integer function codes: 101 to 104 cover login, account switching, registration and logout, and
 * 201 to 203 cover payment, the account center and the help center.
 */
package com.seldenix.protocols;

public class ProtocolConfigs {

	/**
	 * login
	 */
	public static final int FUNC_CODE_LOGIN = 101;
	public static final int FUNC_CODE_SWITCH_ACCOUNT = 102;
	public static final int FUNC_CODE_REGISTER = 103;
	public static final int FUNC_CODE_LOGOUT = 104; // 注销
	/**
	 * pay
	 */
	public static final int FUNC_CODE_PAY = 201;

	/**
	 * 全局函数
	 */
	public static final int FUNC_CODE_ACCOUNT_CENTER = 202;
	public static final int FUNC_HELP = 203; // 客服中心
}
