/*
 * Account helpers that each send one request through NetHelper and handle the JSON reply, where
 * state 0 means success and msg carries the error text. They cover requesting a bind code,
 * submitting it, changing the password and checking whether a phone is bound. Three of them show a
 * progress dialog kept in the shared static field and dismiss it in both callbacks; the user id
 * and name come from GlobalVariables. A successful bind or password change replaces the activity's
 * content with AccountInformation.
 */
package com.seldenix.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.seldenix.activity.view.AccountInformation;
import com.seldenix.activity.view.login.AccountUtils;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.NetHelper;
import com.seldenix.utils.MD5;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

/**
 * 绑定手机，修改密码，获取绑定结果
 */

@SuppressLint("ShowToast")
public class BindMobile {

	/**
	 * Shared by every method: each new call replaces it, and callbacks dismiss whatever it holds
	 * when they run.
	 */
	private static ProgressDialog dialog;
	/**
	 * Set by the enter_verification_code callbacks: true after a successful bind, false after a
	 * failed or cancelled one.
	 */
	private static boolean flag = false;

	/** 获取绑定手机验证码,调用获取验证码接口 */
	public static void getbindmobile(final Activity activity, String phone_num) {
		// No progress dialog here, and an empty response or a cancellation gives the user no
		// message.
		NetHelper.getBindMobile(new SdkHttpListener() {

			@Override
			public void onResponse(String responseStr) {
				if (!Utils.isEmpty(responseStr)) {
					JSONObject root = JSON.parseObject(responseStr);
					int state = root.getIntValue("state");
					if (state == 0) {
						Toast.makeText(activity, "短信已发送到手机上", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, root.getString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

			@Override
			public void onCancelled() {

			}
		}, activity, GlobalVariables.uin, GlobalVariables.getUsername(),
				phone_num, "");

	}

	/** 提交手机验证码进行绑定 */
	public static boolean enter_verification_code(final Activity activity,
			String phone_num, String verification_code) {
		dialog = new ProgressDialog(activity);
		Dialog_styles.Dialog_show(dialog, activity);
		int uin = GlobalVariables.uin;
		NetHelper.judge(new SdkHttpListener() {

			@Override
			public void onResponse(String responseStr) {
				Dialog_styles.Dialog_dismiss(dialog, activity);
				if (!Utils.isEmpty(responseStr)) {
					JSONObject root = JSON.parseObject(responseStr);
					int state = root.getIntValue("state");
					if (state == 0) {
						Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
						activity.setContentView(new AccountInformation(activity));
						flag = true;
					} else {
						Toast.makeText(activity, root.getString("msg"), Toast.LENGTH_SHORT)
								.show();
						flag = false;
					}
				}
			}

			@Override
			public void onCancelled() {
				Dialog_styles.Dialog_dismiss(dialog, activity);
				Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}, activity, uin, GlobalVariables.getUsername(), phone_num,
				verification_code, "");
		// Returns whatever flag holds when judge returns; only the callbacks above change it.
		return flag;
	}

	/** 修改密码 */
	public static void setNewPassword(final Activity activity,
			String password_old, final String password_new) {

		dialog = new ProgressDialog(activity);
		Dialog_styles.Dialog_show(dialog, activity);
		// Read once here so the request and the saved credentials use the same user name.
		final String username = GlobalVariables.getUsername();
		// The old password is sent as typed, and the new one as its MD5 string.
		NetHelper.setNewPwd(new SdkHttpListener() {

			@Override
			public void onResponse(String responseStr) {
				Dialog_styles.Dialog_dismiss(dialog, activity);
				if (!Utils.isEmpty(responseStr)) {
					System.out.println(responseStr);
					JSONObject root = JSON.parseObject(responseStr);
					int state = root.getIntValue("state");
					if (state == 0) {

						JSONObject data = root.getJSONObject("data");
						SharedPreferences spf = activity
								.getSharedPreferences("USERINFO",
										Context.MODE_PRIVATE);
						Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
						activity.setContentView(new AccountInformation(activity));
						LtUserInfo userInfo = new LtUserInfo();
						userInfo.setUsername(username);
						userInfo.setPwd(password_new);
						// handFormalLogin receives the plain new password along with the server's
						// data object, while the request sent only its MD5 hash.
						AccountUtils.handFormalLogin(activity, username,
								password_new, data);
						// The name and the new password are saved in the USERINFO preferences, and
						// commit writes them before returning.
						spf.edit()
								.putString("name", username)
								.putString("pass", password_new)
								.commit();
					} else {
						Toast.makeText(activity, root.getString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

			@Override
			public void onCancelled() {
				Dialog_styles.Dialog_dismiss(dialog, activity);
			}
		}, activity, username, password_old, MD5.getMD5Str(password_new), "");
	}

	/**
	 * 获取当前账号是否已绑定手机信息
	 */

	public static void getBindMobileResult(final Activity activity) {
		dialog = new ProgressDialog(activity);
		Dialog_styles.Dialog_show(dialog, activity);
		int uin = GlobalVariables.uin;
		NetHelper.isBindMobile(new SdkHttpListener() {

			@Override
			public void onResponse(String responseStr) {
				Dialog_styles.Dialog_dismiss(dialog, activity);
				if (!Utils.isEmpty(responseStr)) {
					JSONObject root = JSON.parseObject(responseStr);
					int state = root.getIntValue("state");
					if (state == 0) {
						JSONObject data = root.getJSONObject("data");
						String mobile = data.getString("mobile");
						// A non-empty mobile marks the account as bound and an error state marks
						// it as unbound; an empty response leaves isBindMobile as it was.
						if ("".equals(mobile)) {
							GlobalVariables.isBindMobile = false;
						} else {
							GlobalVariables.isBindMobile = true;
						}
					} else {
						GlobalVariables.isBindMobile = false;
					}
				}

			}

			@Override
			public void onCancelled() {
				Dialog_styles.Dialog_dismiss(dialog, activity);
			}
		}, activity, uin, "");
	}
}
