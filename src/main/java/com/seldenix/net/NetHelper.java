/*
 * Builds signed form POST requests for a game SDK backend and sends them through SdkHttpTask,
 * covering login, registration, payment, phone binding, password, record queries, messages and
 * initialisation. Most public methods fill an ArrayList of NameValuePair and pass it, with an
 * endpoint suffix, to sendRquestPost. sendRquestPost puts in the shared game_id, channel_id,
 * dev_id and dev_info values, signs the list with getSign and posts it to GlobalVariables.httpUrl
 * plus the suffix. No method here returns a result; the caller's SdkHttpListener is handed to
 * SdkHttpTask.doPost instead. The static httpTask is shared by all calls, so starting one request
 * cancels the task created before it.
 */
package com.seldenix.net;

import android.app.Activity;
import android.content.Context;

import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.MD5;
import com.seldenix.utils.PhoneInfoUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.SdkHttpTask;
import com.seldenix.utils.SdkVersion;
import com.seldenix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 网络请求辅助类
 */
public class NetHelper {

	/**
	 * Holds the task most recently created by sendRquestPost and is shared by every request
	 * method. It is never set back to null here, so after a request finishes it still refers to
	 * that task until the next request replaces it.
	 */
	private static SdkHttpTask httpTask = null;

	private static void sendRquestPost(SdkHttpListener listener, Context context, ArrayList<NameValuePair> list,
			String partUrl) {
		// cancel(true) is called on the previously created task before a new one is built, so a
		// caller should expect an earlier request from this class to be cancelled when another
		// starts.
		if (httpTask != null) {
			httpTask.cancel(true);
		}
		// Removing these names first leaves exactly one pair for each of them. Whatever a caller
		// put under them is replaced: formalLogin's game_id argument becomes SDKConstants.GAME_ID,
		// and formalRegister's dev_id argument becomes GlobalVariables.devId.
		removePairs(list, "game_id", "channel_id", "dev_id", "dev_info");
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("channel_id", SDKConstants.CHANNEL_ID));
		list.add(addPostPair("dev_id", GlobalVariables.devId));
		list.add(addPostPair("dev_info", GlobalVariables.devInfo));
		// The sign is computed after the common pairs are added, so they are covered by it, and
		// before the sign pair is appended, so it is not part of its own input. getSign also
		// strips any sign pair already in the list, so the value callers such as judge or help
		// pass as sign is replaced by the computed one.
		String sign = getSign(list, SDKConstants.GAME_KEY);
		list.add(addPostPair("sign", sign));
		httpTask = new SdkHttpTask(context);
		// The URL is httpUrl with partUrl appended directly and no separator added, so httpUrl has
		// to end exactly where an endpoint name such as formal_login begins.
		httpTask.doPost(listener, list, GlobalVariables.httpUrl + partUrl);
	}

	/** 去掉列表中这些名字的参数 */
	private static void removePairs(ArrayList<NameValuePair> list, String... names) {
		// The iterator's own remove lets pairs be dropped while walking the list without a
		// ConcurrentModificationException. Every pair with a matching name is removed, not just
		// the first.
		for (Iterator<NameValuePair> it = list.iterator(); it.hasNext();) {
			if (Arrays.asList(names).contains(it.next().getName())) {
				it.remove();
			}
		}
	}

	/**
	 * Sends the account name and password to formal_login. The shared pairs and the sign are added
	 * by sendRquestPost.
	 */
	public static void formalLogin(SdkHttpListener listener, Context context, String game_id, String username,
			String password) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("username", username));
		list.add(addPostPair("game_id", game_id));
		list.add(addPostPair("password", password));
		sendRquestPost(listener, context, list, "formal_login");
	}

	/**
	 * Guest login identifies the player by guestname and guest_id rather than by a password.
	 */
	public static void guestLogin(SdkHttpListener listener, Context context, String guestname, String guest_id) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("guestname", guestname));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("guest_id", guest_id));
		sendRquestPost(listener, context, list, "guest_login");
	}

	/**
	 * Kept but deprecated; it still posts to quick_login with the same shared pairs and signing as
	 * the other logins.
	 */
	@Deprecated
	public static void quickLogin(SdkHttpListener listener, Context context, String game_id, String username,
			String guest_id) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("username", username));
		list.add(addPostPair("game_id", game_id));
		list.add(addPostPair("guest_id", guest_id));
		sendRquestPost(listener, context, list, "quick_login");
	}

	/**
	 * Sends the same pairs as the four-argument qqLogin at the end of the class. The channel id
	 * goes out twice: under redirector_url here and under channel_id from sendRquestPost.
	 */
	public static void qqLogin(SdkHttpListener listener, Context context, String game_id, String open_id,
			String access_token) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("open_id", open_id));
		list.add(addPostPair("access_token", access_token));
		list.add(addPostPair("dev_type", "android"));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		sendRquestPost(listener, context, list, "qq_login");
	}

	/**
	 * src is fixed to mobile, and dev_type is sent as passed. The dev_id argument is replaced with
	 * GlobalVariables.devId on the shared send path.
	 */
	public static void formalRegister(SdkHttpListener listener, Context context, String username, String password,
			String dev_id, String dev_type, String game_id) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("username", username));
		list.add(addPostPair("password", password));
		list.add(addPostPair("src", "mobile"));
		list.add(addPostPair("dev_id", dev_id));
		list.add(addPostPair("dev_type", dev_type));
		list.add(addPostPair("game_id", game_id));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		sendRquestPost(listener, context, list, "formal_register");
	}

	/**
	 * dev_type is fixed to android here, unlike formalRegister, which takes it from the caller.
	 */
	public static void guestRegister(SdkHttpListener listener, Context context, String guest_id, String dev_id) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("guest_id", guest_id));
		list.add(addPostPair("src", "mobile"));
		list.add(addPostPair("dev_id", dev_id));
		list.add(addPostPair("dev_type", "android"));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		sendRquestPost(listener, context, list, "guest_register");
	}

	/**
	 * Sends the guest identity and the new username and password together in one signed request to
	 * guest_bind.
	 */
	public static void guestBind(SdkHttpListener listener, Context context, String guestname, String guest_id,
			String username, String password, String dev_id) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("guestname", guestname));
		list.add(addPostPair("guest_id", guest_id));
		list.add(addPostPair("username", username));
		list.add(addPostPair("password", password));
		list.add(addPostPair("src", "mobile"));
		list.add(addPostPair("dev_id", dev_id));
		list.add(addPostPair("dev_type", "android"));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		sendRquestPost(listener, context, list, "guest_bind");
	}

	/**
	 * The int uin is sent as decimal text, so 1024 becomes "1024". Only uin is added before the
	 * shared pairs and the sign.
	 */
	public static void isBindMobile(SdkHttpListener listener, Context context, int uin, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(uin)));
		sendRquestPost(listener, context, list, "query_has_bind");
	}

	public static void tokenVerify(int uid, String token) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(uid)));
		list.add(addPostPair("token", token));
	}

	/**
	 * Each value goes through String.valueOf, which turns a null String into the four-letter text
	 * null rather than throwing, so a missing field is sent and signed as that word. The request
	 * posts to pay_alipay_wallet, the same endpoint payAlipayWattle uses.
	 */
	public static void payMo9(SdkHttpListener listener, Context context, String notify_url, String game_id,
			String amount, String currency, String subject, String detail, String discount, String return_url,
			int uin, String app_notify_url, String extra_param, String game_key) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("notify_url", String.valueOf(notify_url)));
		list.add(addPostPair("game_id", String.valueOf(game_id)));
		list.add(addPostPair("amount", String.valueOf(amount)));
		list.add(addPostPair("currency", String.valueOf(currency)));
		list.add(addPostPair("subject", String.valueOf(subject)));
		list.add(addPostPair("detail", String.valueOf(detail)));
		list.add(addPostPair("discount", String.valueOf(discount)));
		list.add(addPostPair("return_url", String.valueOf(return_url)));
		list.add(addPostPair("uin", String.valueOf(uin)));
		list.add(addPostPair("app_notify_url", String.valueOf(app_notify_url)));
		list.add(addPostPair("extra_param", String.valueOf(extra_param)));
		sendRquestPost(listener, context, list, "pay_alipay_wallet");
	}

	public static void payAliPay() {
	}

	/**
	 * The order fields are gathered in a map, ordered with sortMapByKey and copied into the post
	 * list. currency is fixed to CNY, and game_id comes from SDKConstants.
	 */
	public static void payAlipayWattle(SdkHttpListener listener, Context context, String amount, String subject,
			String detail, int uin, String extra_param, int roleGrade, String roleName, String server_id,
			String serverName) {

		StringBuffer sb_hign = new StringBuffer();
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", SDKConstants.GAME_ID);
		map.put("amount", amount);
		map.put("currency", "CNY");
		map.put("subject", subject);
		map.put("detail", detail);
		map.put("uin", String.valueOf(uin));
		map.put("role_name", roleName);
		map.put("role_grade", String.valueOf(roleGrade));
		map.put("server_id", server_id);
		map.put("server_name", serverName);
		map.put("extra_param", extra_param);
		// map always holds eleven distinct keys here, so sortMapByKey never takes its null branch.
		Map<String, String> map2 = sortMapByKey(map);
		Set<Entry<String, String>> entrys = map2.entrySet();
		for (Entry<String, String> entry : entrys) {
			sb_hign.append(entry.getKey() + "=" + entry.getValue()).append("&");
		}
		sb_hign.deleteCharAt(sb_hign.length() - 1);
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		// The post list follows MapKeyComparator's order, but getSign sorts the names again
		// itself, so this order does not affect the signature.
		for (Entry<String, String> entry : entrys) {
			list.add(addPostPair(entry.getKey(), entry.getValue()));
		}
		sendRquestPost(listener, context, list, "pay_alipay_wallet");
	}

	/**
	 * Takes the same map, sort and copy steps as payAlipayWattle and posts to card70_wap_pay, with
	 * platform supplied by the caller.
	 */
	public static void card70Pay(SdkHttpListener listener, Context context, String amount, int uin, String extra_param,
			String platform) {

		StringBuffer sb_hign = new StringBuffer();
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", SDKConstants.GAME_ID);
		map.put("amount", amount);
		map.put("uin", String.valueOf(uin));
		map.put("extra_param", extra_param);
		map.put("platform", platform);
		// sendRquestPost removes dev_id and dev_info and re-adds them from GlobalVariables.devId
		// and GlobalVariables.devInfo. The Android text and the PhoneInfoUtils value set here are
		// therefore not what the server receives.
		map.put("dev_id", "Android");
		map.put("dev_info", PhoneInfoUtils.getDevInfo());
		Map<String, String> map2 = sortMapByKey(map);
		Set<Entry<String, String>> entrys = map2.entrySet();
		for (Entry<String, String> entry : entrys) {
			sb_hign.append(entry.getKey() + "=" + entry.getValue()).append("&");
		}
		sb_hign.deleteCharAt(sb_hign.length() - 1);
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Entry<String, String> entry : entrys) {
			list.add(addPostPair(entry.getKey(), entry.getValue()));
		}
		sendRquestPost(listener, context, list, "card70_wap_pay");
	}

	/**
	 * Uses the same steps as payAlipayWattle, but currency comes from the caller and the request
	 * posts to pay_unionpay_wallet. The game_id argument is still overwritten with
	 * SDKConstants.GAME_ID on the shared send path.
	 */
	public static void unionPayWattle(SdkHttpListener listener, Context context, String game_id, String amount,
			String currency, String subject, String detail, int uin, String extra_param, String game_key) {

		StringBuffer sb_hign = new StringBuffer();
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", game_id);
		map.put("amount", amount);
		map.put("currency", currency);
		map.put("subject", subject);
		map.put("detail", detail);
		map.put("uin", String.valueOf(uin));
		map.put("extra_param", extra_param);
		Map<String, String> map2 = sortMapByKey(map);
		Set<Entry<String, String>> entrys = map2.entrySet();
		for (Entry<String, String> entry : entrys) {
			sb_hign.append(entry.getKey() + "=" + entry.getValue()).append("&");
		}
		sb_hign.deleteCharAt(sb_hign.length() - 1);
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Entry<String, String> entry : entrys) {
			list.add(addPostPair(entry.getKey(), entry.getValue()));
		}
		sendRquestPost(listener, context, list, "pay_unionpay_wallet");
	}

	/**
	 * detail repeats subject and discount is fixed to 1. uin is whatever GlobalVariables.uin holds
	 * when this is called.
	 */
	public static void tenPayWap(SdkHttpListener listener, Context context, String amount, String subject,
			String extra_param) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("amount", amount));
		list.add(addPostPair("currency", "CNY"));
		list.add(addPostPair("subject", subject));
		list.add(addPostPair("detail", subject));
		list.add(addPostPair("discount", "1"));
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("extra_param", extra_param));
		getSign(list, SDKConstants.GAME_KEY);
		sendRquestPost(listener, context, list, "pay_tenpay");
	}

	/**
	 * Requests a phone binding code from get_bind_code for the given uin, username and phone
	 * number.
	 */
	public static void getBindMobile(SdkHttpListener listener, Context context, int uid, String username,
			String phone_num, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(uid)));
		list.add(addPostPair("username", username));
		list.add(addPostPair("phone_num", phone_num));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "get_bind_code");
	}

	/**
	 * Sends verify_code together with the uin, username and phone number to bind_phone.
	 */
	public static void judge(SdkHttpListener listener, Context context, int uin, String username, String phone_num,
			String verify_code, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(uin)));
		list.add(addPostPair("username", username));
		list.add(addPostPair("phone_num", phone_num));
		list.add(addPostPair("verify_code", verify_code));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "bind_phone");
	}

	/**
	 * The phone number goes out under the name bind_phone, not under phone_num as in the binding
	 * calls.
	 */
	public static void find_pwd(SdkHttpListener listener, Context context, String username, String phone_num,
			String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("username", username));
		list.add(addPostPair("bind_phone", phone_num));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "find_pwd");
	}

	/**
	 * Sends the old and new passwords together to modify_pwd.
	 */
	public static void setNewPwd(SdkHttpListener listener, Context context, String username, String password_old,
			String password_new, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("username", username));
		list.add(addPostPair("password_old", password_old));
		list.add(addPostPair("password_new", password_new));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "modify_pwd");
	}

	/**
	 * All filters are sent as the strings given. page_count is fixed, so only page moves through
	 * the records.
	 */
	public static void chaXun_xiaoFeiJiLu(SdkHttpListener listener, Context context, String uin, String type,
			String order_id, String is_finished, String comsumption_time, String page) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", uin));
		list.add(addPostPair("type", type));
		list.add(addPostPair("order_id", order_id));
		list.add(addPostPair("is_finished", is_finished));
		list.add(addPostPair("comsumption_time", comsumption_time));
		list.add(addPostPair("page", page));
		list.add(addPostPair("page_count", "8")); // 页面大小为8
		list.add(addPostPair("sign", ""));
		sendRquestPost(listener, context, list, "query_comsumption");
	}

	/**
	 * Like the consumption query, it fixes page_count to 8 and leaves page and active to the
	 * caller.
	 */
	public static void rechargeRecord(SdkHttpListener listener, Context context, String uin, String active, String page) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", uin));
		list.add(addPostPair("active", active));
		list.add(addPostPair("page", page));
		list.add(addPostPair("page_count", "8"));
		list.add(addPostPair("sign", ""));
		sendRquestPost(listener, context, list, "query_recharge");
	}

	/**
	 * The Activity is passed on as the Context for SdkHttpTask. uin is taken from
	 * GlobalVariables.uin rather than from an argument.
	 */
	public static void getOrder_id(SdkHttpListener listener, Activity activity, String time) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("time", time));
		list.add(addPostPair("sign", ""));
		sendRquestPost(listener, activity, list, "create_order_id");
	}

	/**
	 * Asks query_balance for the balance of the uin held in GlobalVariables.uin.
	 */
	public static void integralQuery(SdkHttpListener listener, Context context, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		sendRquestPost(listener, context, list, "query_balance");
	}

	/**
	 * System notices and personal mail share the query_message endpoint and differ only in active.
	 */
	public static void messageCenterAfficheNet(SdkHttpListener listener, Context context, String page, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("page", page));
		list.add(addPostPair("active", "1")); // 1标示系统通知，2标示我的消息
		list.add(addPostPair("page_count", "8"));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "query_message");
	}

	/**
	 * Identical to messageCenterAfficheNet except for the active value.
	 */
	public static void messageCenterMialNet(SdkHttpListener listener, Context context, String page, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("page", page));
		list.add(addPostPair("active", "2")); // 1标示系统通知，2标示我的消息
		list.add(addPostPair("page_count", "8"));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "query_message");
	}

	/**
	 * Deletes one mail by mail_id for the current GlobalVariables.uin.
	 */
	public static void mailDeleteNet(SdkHttpListener listener, Context context, String mail_id, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("mail_id", mail_id));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "delete_mail");
	}

	/**
	 * Sends only the uin and the signature to query_help.
	 */
	public static void help(SdkHttpListener listener, Context context, String sign) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("sign", sign));
		sendRquestPost(listener, context, list, "query_help");
	}

	/**
	 * 解绑手机——获取验证码
	 */
	public static void setCancelBind(SdkHttpListener listener, Context context, String phoneNum) {
		// Both uin and username come from GlobalVariables, so only the phone number is supplied by
		// the caller.
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("username", GlobalVariables.getUsername()));
		list.add(addPostPair("phone_num", phoneNum));
		list.add(addPostPair("sign", ""));
		sendRquestPost(listener, context, list, "get_cancel_bind_code");
	}

	/***
	 * 解绑手机号码的——校对验证码
	 */
	public static void setCheckNumUnBind(SdkHttpListener listener, Context context, String phone_num,
			String verify_code) {
		// Sends the code received for get_cancel_bind_code, with the same uin, username and phone
		// number, to cancel_bind_phone.
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("uin", String.valueOf(GlobalVariables.uin)));
		list.add(addPostPair("username", GlobalVariables.getUsername()));
		list.add(addPostPair("phone_num", phone_num));
		list.add(addPostPair("verify_code", verify_code));
		list.add(addPostPair("sign", ""));
		sendRquestPost(listener, context, list, "cancel_bind_phone");
	}

	/***
	 * 平台初始化
	 */

	public static void sdkInit(SdkHttpListener listener, Context context, String game_id, String dev_id,
			String dev_type, String dev_info) {
		// Adds the SDK version from SdkVersion and the channel id under redirector_url. dev_type
		// goes out as the fixed text Android, and game_id, dev_id and dev_info are replaced on the
		// shared send path.
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("game_id", game_id));
		list.add(addPostPair("dev_id", dev_id));
		list.add(addPostPair("dev_type", "Android"));
		list.add(addPostPair("dev_info", dev_info));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		list.add(addPostPair("sdk_ver", SdkVersion.getVersionInfo()));
		sendRquestPost(listener, context, list, "app_init");
	}

	/**
	 * Every pair in this class is created through this helper as an org.apache.http
	 * BasicNameValuePair.
	 */
	public static NameValuePair addPostPair(String key, String value) {
		return new BasicNameValuePair(key, value);
	}

	/**
	 * 以map的key值升序map
	 */
	public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {
		// Returns null rather than an empty map for a null or empty input, so a caller must check
		// before iterating. Otherwise all entries are copied into a TreeMap ordered by
		// MapKeyComparator, and keys that comparator treats as equal collapse into one entry.
		if (oriMap == null || oriMap.isEmpty()) {
			return null;
		}

		Map<String, String> sortedMap = new TreeMap<String, String>(new MapKeyComparator());
		sortedMap.putAll(oriMap);
		return sortedMap;
	}

	/**
	 * 获取签名
	 * 
	 * @param list
	 *            参与签名的参数
	 * @param gameKey
	 *            参与签名的密钥
	 * @return 签名的MD5值
	 */
	public static String getSign(ArrayList<NameValuePair> list, String gameKey) {
		// Pairs are copied into a map, so a name repeated in the list keeps only its last value.
		// Sign pairs are then removed from both the map and the caller's list, which changes the
		// list in place. Names are sorted in natural String order, values StringUtils.isEmpty
		// rejects are skipped, and an ampersand goes only between kept pairs. For uin=7, amount=6
		// and sign=x the text is amount=6&uin=7; gameKey is appended and the whole string is
		// hashed with MD5.getMD5Str.
		Map<String, String> map = new HashMap<String, String>();
		for (NameValuePair nameValuePair : list) {
			map.put(nameValuePair.getName(), nameValuePair.getValue());
		}
		removePairs(list, "sign");
		map.remove("sign");
		List<String> listString = new ArrayList<String>(map.keySet());
		Collections.sort(listString);
		StringBuffer sb = new StringBuffer();
		for (int i = 0, lng = listString.size(); i < lng; i++) {
			final String key = listString.get(i);
			final String val = map.get(key);
			if (StringUtils.isEmpty(val))
				continue;
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(key).append("=").append(val);
		}
		return MD5.getMD5Str(sb.toString() + gameKey);
	}

	/**
	 * This overload takes no game_id and builds the same pairs as the five-argument qqLogin above,
	 * also posting to qq_login.
	 */
	public static void qqLogin(SdkHttpListener listener, Context context, String open_id, String access_token) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(addPostPair("open_id", open_id));
		list.add(addPostPair("access_token", access_token));
		list.add(addPostPair("dev_type", "android"));
		list.add(addPostPair("game_id", SDKConstants.GAME_ID));
		list.add(addPostPair("redirector_url", SDKConstants.CHANNEL_ID));
		sendRquestPost(listener, context, list, "qq_login");
	}
}
