/*
 * Keeps the SDK's Chinese prompt texts in one static map keyed by short ids. Each public String
 * field holds its own name as the key. The static block assigns every field and then stores the
 * matching text, so getValue(login) returns 登录. Callers pass a field to getValue rather than
 * showing the field itself, since the field only holds the key.
 */
package com.seldenix.utils;

import java.util.HashMap;

/**
 * 多语言切换静态配置
 */
public class LanguageUtils {
	/**
	 * Public and mutable, so entries can be replaced or added from outside the class after
	 * initialisation.
	 */
	public static HashMap<String, String> languageValue;
	/**
	 * TOAST提示字段配置
	 */
	public static String not_null_password;// 用户密码不能为空
	public static String not_null_username;// 用户名称不能为空
	public static String two_password_is_false;// 两次密码输入不一致
	public static String unUserInternet;// 该网络不可用
	public static String user_pass_leng_Small;// 密码不能小于6位
	public static String user_pass_leng_max;// 密码不能大于32位
	public static String user_name_leng_max;// 用户名不能大于20位
	public static String user_name_leng_Small;// 用户名不能小于6位
	public static String userName_guast;// 游客

	/**
	 * 支付冒泡界面使用到的字段
	 */
	public static String dragon_coin;// G币
	public static String dragon_coin_pay;// G币充值
	public static String test_commodity;// 测试商品
	public static String input_account;// 输入用户账号
	public static String input_pwd;// 输入用户密码
	public static String login;// 登录
	public static String input_pwd_once_again;// 重复输入密码
	public static String account_regist;// 账号注册
	public static String quick_login;// 快速登录
	public static String account_binding;// 账号绑定
	public static String OK_account;//确定
	public static String sugar_coin_number;//输入充值G币个数
	public static String sugar_number_limit;//充值数量输入限制
	public static String success_pay;//支付成功
	public static String result_pay_leading;//支付结果确认中
	public static String what_the_sugar_coin;//G币介绍
	public static String pay_faure;//支付失败
	public static String result_is;//结果查询
	public static String is_paying;//充值中
	/**
	 * This key maps to a message about a wrong amount parameter, not to an amount.
	 */
	public static String money;//充值金额参数错误



	/**
	 * 从Hashmap中取出需要提示字段
	 * 
	 * @param str
	 * @return
	 */
	public static String getValue(String str) {
		// HashMap.get returns null for any key not put in the static block, and a null str also
		// yields null.
		return languageValue.get(str);
	}

	static { // 类静态初始化器，因静态数据成员的赋值
		languageValue = new HashMap<String, String>();

		// The fields must be assigned before the puts below; otherwise each put would use a null
		// key and every entry would overwrite the one before.
		user_name_leng_Small = "user_name_leng_Small";
		user_name_leng_max = "user_name_leng_max";
		user_pass_leng_Small = "user_pass_leng_Small";
		user_pass_leng_max = "user_pass_leng_max";
		unUserInternet = "unUserInternet";
		userName_guast = "userName_guast";
		two_password_is_false = "two_password_is_false";

		not_null_username = "not_null_username";
		not_null_password = "not_null_password";
		
		dragon_coin = "dragon_coin";
		dragon_coin_pay = "dragon_coin_pay";
		test_commodity = "test_commodity";
		input_account = "input_account";
		input_pwd = "input_pwd";
		input_pwd_once_again = "input_pwd_once_again";
		login = "login";
		account_regist = "account_regist";
		quick_login = "quick_login";
		account_binding = "account_binding";
		OK_account = "OK_account";
		sugar_coin_number = "sugar_coin_number";
		sugar_number_limit = "sugar_number_limit";
		success_pay = "success_pay";
		result_pay_leading = "result_pay_leading";
		what_the_sugar_coin = "what_the_sugar_coin";
		pay_faure = "pay_faure";
		result_is = "result_is";
		is_paying = "is_paying";
		money = "money";

		languageValue.put(user_name_leng_Small, "用户名不能少于6位");
		languageValue.put(user_name_leng_max, "用户名不能大于20位");
		languageValue.put(user_pass_leng_Small, "密码不能少于6位");
		languageValue.put(user_pass_leng_max, "密码不能大于32位");
		languageValue.put(unUserInternet, "网络不可用");
		languageValue.put(userName_guast, "游客");
		languageValue.put(two_password_is_false, "两次密码输入不一致");
		
		languageValue.put(not_null_password, "用户密码不能为空");
		languageValue.put(not_null_username, "用户名称不能为空");
		
		languageValue.put(dragon_coin, "G币");
		languageValue.put(dragon_coin_pay, "G币充值");
		languageValue.put(test_commodity, "测试商品");
		languageValue.put(input_account, "请输入您的帐号名称");
		languageValue.put(input_pwd, "请输入您的帐号密码");
		languageValue.put(login, "登录");
		languageValue.put(input_pwd_once_again, "请重复您的帐号密码");
		languageValue.put(account_regist, "注册");
		languageValue.put(quick_login, "快速登录");
		languageValue.put(account_binding, "绑定（成为正式用户）");
		languageValue.put(OK_account, "确定");
		languageValue.put(sugar_coin_number, "请输入要充值G币个数");
		languageValue.put(sugar_number_limit, "数量不能输入0并且不能是小数");
		languageValue.put(success_pay, "支付成功");
		languageValue.put(result_pay_leading, "支付结果确认中...");
		languageValue.put(is_paying, "正在充值中...");
		// This text carries u tags, which only show as underlining if the caller renders it as
		// HTML.
		languageValue.put(what_the_sugar_coin, "<u>什么是G币？</u>");
		languageValue.put(pay_faure, "支付失败");
		languageValue.put(result_is, "检查结果为：");
		languageValue.put(money, "参数传入错误，请传入静态充值金额");
	}
}
