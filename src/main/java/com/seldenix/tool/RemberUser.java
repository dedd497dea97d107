/*
 * Keeps one remembered account in the private SharedPreferences file "USERINFO" under name, pass,
 * isrmb and islgs, the same file GlobalVariables uses. The login screen calls getChecked first to
 * refill the fields and perhaps log in automatically; remberCheckbox saves the boxes and
 * remvoeRemUser resets them. Auto-login calls NetHelper.formalLogin on a new thread with the MD5
 * of the stored password and finishes the activity on success.
 */
package com.seldenix.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.seldenix.activity.view.login.AccountUtils;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.NetHelper;
import com.seldenix.utils.MD5;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

/**
 * 用户信息 只能操作保存一个用户信息 修改后登录使用修改后的信息
 *
 */
@SuppressLint("WorldWriteableFiles")
public class RemberUser {

	public static final String USERINFO = "USERINFO";
	/**
	 * One dialog is shared by every getChecked call, so the callback dismisses whichever dialog
	 * was created last.
	 */
	static ProgressDialog dialog;

    /**
     * Writes name and pass in two separate synchronous commits and leaves isrmb and islgs
     * unchanged.
     */
    public static void setUserInfo(Activity context,String username,String password){
        // 用户信息  sp
        SharedPreferences userInfo = context.getSharedPreferences(USERINFO,
                Context.MODE_PRIVATE);
        userInfo.edit().putString("name", username).commit();
        userInfo.edit().putString("pass", password).commit();
    }

	/**
	 * 移除保存的用户
	 */
	public static void remvoeRemUser(Activity act) {
		// 用户信息  sp
		SharedPreferences userInfo = act.getSharedPreferences(USERINFO,
				Context.MODE_PRIVATE);

		// Resets both flags and blanks the credentials instead of removing the keys, so getChecked
		// later finds isrmb false.
		userInfo.edit().putBoolean("isrmb", false).putBoolean("islgs", false)
				.putString("name", "").putString("pass", "").commit();
	}

	/**
	 * 更改保存模式
	 */
	public static void remberCheckbox(Activity act, CheckBox rember_box,
			CheckBox aotologin_Box, EditText username_edittext,
			EditText password_edittext) {
		// 用户信息  sp
		SharedPreferences userInfo = act.getSharedPreferences(USERINFO,
				Context.MODE_PRIVATE);
		
		// Auto-login ticked sets both flags; otherwise a ticked remember box sets isrmb alone;
		// otherwise both are false. The typed name and password are stored in every case.
		if (aotologin_Box.isChecked()) {
			userInfo.edit().putBoolean("isrmb", true).putBoolean("islgs", true)
					.putString("name", username_edittext.getText().toString())
					.putString("pass", password_edittext.getText().toString())
					.commit();
		} else {
			if (rember_box.isChecked()) {
				userInfo.edit().putBoolean("isrmb", true)
						.putBoolean("islgs", false)
						.putString("name", username_edittext.getText().toString())
						.putString("pass", password_edittext.getText().toString())
						.commit();
			} else {
				userInfo.edit().putBoolean("isrmb", false)
						.putBoolean("islgs", false)
						.putString("name", username_edittext.getText().toString())
						.putString("pass", password_edittext.getText().toString())
						.commit();
			}
		}
		
	}

	/**
	 * 获取选中的条目,自动登录，邦定监听事件之前调用该方法
	 */
	public static void getChecked(final Activity act,
			final CheckBox rember_checkBox, final CheckBox autologin_checkbox,
			final EditText username_edittext, final EditText password_edittext) {
		// 获取偏好设置中的 isrmb和islgs
		SharedPreferences userInfo = act.getSharedPreferences(USERINFO,
				Context.MODE_PRIVATE);
		
		if (userInfo != null) {
			final String username = userInfo.getString("name", null);
			final String password = userInfo.getString("pass", null);
			// Being offline only shows a warning: the fields are still restored, and auto-login is
			// skipped below.
			if (!Utils.isNetAvailable(act)) {
				Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
			}
			if (userInfo.getBoolean("isrmb", false)) {
				username_edittext.setText(username);
				password_edittext.setText(password);
				rember_checkBox.setChecked(true);
			}
			// Auto-login needs both islgs and a network. These setChecked calls run before the
			// listeners at the end are attached, so they don't set off the link between the two
			// boxes.
			if (userInfo.getBoolean("islgs", false) && Utils.isNetAvailable(act)) {
				// 直接调用后台登录逻辑，密码以md5形式传给登录接口
				autologin_checkbox.setChecked(true);

				// 圆圈进度条
				dialog = new ProgressDialog(act);
				Dialog_styles
						.Dialog_show(dialog, act);

				new Thread() {
					public void run() {

						NetHelper.formalLogin(
								new SdkHttpListener() {

									@Override
									public void onResponse(String json) {
										// 销毁进度条
										Dialog_styles.Dialog_dismiss(
												dialog, act);

										// An empty response or any state other than 0 only
										// dismisses the dialog and leaves the login screen open.
										if (!Utils.isEmpty(json)) {
											JSONObject respJson = JSON
													.parseObject(json);
											// 0成功
											int state = respJson
													.getIntValue("state");
											if (state == 0) {
												LtUserInfo user = new LtUserInfo();
												user.setUsername(username);
												user.setPwd(password);
												JSONObject data = respJson
														.getJSONObject("data");
												
												// 处理登录成功
												AccountUtils.handFormalLogin(
														act, username,
														password, data);
												AppGlobalData
														.getInstance()
														.executeLoginListener(
																respJson);
												act.finish();
											}
										}
									}

									@Override
									public void onCancelled() {

									}
								}, act, SDKConstants.GAME_ID,
								username, MD5.getMD5Str(password));
					}
				}.start();
			}
		}
		
		// Unticking remember also unticks auto-login.
		rember_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!rember_checkBox.isChecked()){
					autologin_checkbox.setChecked(false);
				}
			}
		});
		
		// Any change to auto-login, ticked or unticked, ticks remember.
		autologin_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				rember_checkBox.setChecked(true);
			}
		});
	}
}
