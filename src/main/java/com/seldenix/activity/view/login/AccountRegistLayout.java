/*
 * Builds the account registration page: an action bar, three labelled input rows for user name,
 * password and confirmation separated by divider lines, and a confirm button. The action bar's
 * back action swaps the Activity content to InadditionLoginLayout. The row builders store their
 * EditText in fields that the button's handler reads later, so they must run before any click. The
 * handler checks connectivity and input, then sends the trimmed name and the MD5 of the trimmed
 * password to NetHelper.formalRegister behind a progress dialog. On state 0 it logs the new
 * account in through SDKLogin.formalLogin.
 */
package com.seldenix.activity.view.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.ViewUtils;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.Dialog_styles;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.SDKLogin;
import com.seldenix.tool.SearchWather;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.MD5;
import com.seldenix.utils.PhoneInfoUtils;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.StringUtils;
import com.seldenix.utils.Utils;

@SuppressLint({"ViewConstructor", "NewApi", "ShowToast"})
public class AccountRegistLayout extends LinearLayout{
	// Set by the row builders; each call to a builder replaces the field with a new EditText.
	private EditText edt_user;
	private EditText edt_password;
	private EditText edt_password_confirm;
	// Raw, untrimmed copies of the three inputs taken when the button is clicked.
	private String user,password,password_confirm;
	private ProgressDialog dialog;
	public AccountRegistLayout(final Activity activity) {
		super(activity);
		android.widget.LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layoutParams);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);
		OnClickListener onClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back replaces the whole content view rather than finishing the Activity.
				activity.setContentView(new InadditionLoginLayout(activity));
			}
		};
		this.addView(ActionBarView.setActionBar(activity, onClickListener, "注册会员",5));
		this.addView(ViewUtils.getLineViw(activity));
		this.addView(lly_Account_userName(activity));
		this.addView(ViewUtils.getLineViw(activity));
		this.addView(lly_Password(activity));	
		this.addView(ViewUtils.getLineViw(activity));
		this.addView(lly_pass_confirm(activity));
		this.addView(ViewUtils.getLineViw(activity));
		//注册：
		this.addView(ButtonView.setButtonShort(activity, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The network check runs first, so no input is checked while offline.
				if (!Utils.isNetAvailable(activity)) {
					Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
					return;
				}
				user = edt_user.getText().toString();
				password = edt_password.getText().toString();
				password_confirm = edt_password_confirm.getText().toString();
				// Checks run in order and stop at the first failure, showing one toast. Emptiness
				// is tested on the raw text, so '   ' passes here but is turned away below, since
				// it trims to length 0.
				if (StringUtils.isEmpty(user)) {
					Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
					return;
				}
				if (StringUtils.isEmpty(password)) {
					Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
					return;
				}
				if (StringUtils.isEmpty(password_confirm)) {
					Toast.makeText(activity, "请输入确认密码", Toast.LENGTH_SHORT).show();
					return;
				}
				// At least 6 characters after trimming: ' abc12 ' trims to 'abc12', length 5, and
				// is rejected.
				if (user.trim().length()<6) {
					Toast.makeText(activity, "用户名不能少于6位", Toast.LENGTH_SHORT).show();
					return;
				}
				if (password.trim().length()<6) {
					Toast.makeText(activity, "密码不能少于6位", Toast.LENGTH_SHORT).show();
					return;
				}
				if (password_confirm.trim().length()<6) {
					Toast.makeText(activity, "密码不能少于6位", Toast.LENGTH_SHORT).show();
					return;
				}
				// The comparison uses trimmed values, so 'abc123 ' and 'abc123' count as equal.
				if (!(password.trim().equals(password_confirm.trim()))) {
					Toast.makeText(activity, "密码输入不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				// A new dialog is made on each click and kept in the field so both callbacks can
				// dismiss it.
				dialog = new ProgressDialog(activity);
				Dialog_styles.Dialog_show(dialog,activity);
				// Sends the trimmed user name, the MD5 of the trimmed password, the device IMEI,
				// the platform string android and GAME_ID; the plain password itself is not sent.
				NetHelper.formalRegister(new SdkHttpListener() {
					
					@Override
					public void onResponse(String responseInfo) {
						Dialog_styles.Dialog_dismiss(dialog,activity);
						// An empty response returns after closing the dialog, with no message
						// shown.
						if (Utils.isEmpty(responseInfo)) {
							return;
						}
						JSONObject json = JSON.parseObject(responseInfo);
						int status = json.getIntValue("state");
						// Only state 0 counts as success; any other value shows the server's msg
						// text as a toast.
						if (status == 0) {
							JSONObject data = json.getJSONObject("data");
							// The saved name is the one the server returns, not the typed one. The
							// password is read again from the field when the response arrives,
							// trimmed but not hashed.
							String  username = data.getString("username");
							// This local user hides the String field of the same name inside the
							// callback.
							LtUserInfo user = new LtUserInfo();
							user.setUsername(username);
							user.setPwd(edt_password.getText().toString().trim());
							Dialog_styles.Dialog_dismiss(dialog,activity);
							Toast.makeText(activity, "注册成功",Toast.LENGTH_SHORT).show();
							PlatformUtils.reyunStat(1);
							SDKLogin.formalLogin(activity, user);
						}else {
							Toast.makeText(activity, json.getString("msg"),Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void onCancelled() {
						// Cancelling only closes the dialog; the form keeps its contents for
						// another try.
						Dialog_styles.Dialog_dismiss(dialog,activity);
					}
				}, activity,user.trim(),MD5.getMD5Str(password.trim()), PhoneInfoUtils.getImei(activity), "android", SDKConstants.GAME_ID);
				
				
			}
		}, "确    定", LayoutUtils.HONGSE));
	}
	/**
	 *用户名
	 */
	public LinearLayout lly_Account_userName(Activity activity){
		// Row, label and field all use GlobalVariables.resolution_height in pixels as their
		// height, with 20 px padding on each side.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 0, 20, 0);
		TextView tv1=new TextView(activity);
		tv1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		tv1.setText("用  户  名：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		// Text size is given in raw pixels from AppGlobalData, so it is not scaled as sp.
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);
		edt_user = new EditText(activity);
		edt_user.setHint("字母和数字,不少于6位");
		edt_user.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		edt_user.setGravity(Gravity.CENTER_VERTICAL);
		edt_user.setTextColor(LayoutUtils.BLACK);
		edt_user.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		edt_user.setHintTextColor(Color.GRAY);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening a full-screen edit box in
		// landscape.
		edt_user.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_user.addTextChangedListener(new SearchWather(edt_user));
		// Unlike the password rows, no key listener limits which characters can be typed here.
		edt_user.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
		// A null background removes the EditText's default frame, so only the divider views
		// separate the rows.
		edt_user.setBackgroundDrawable(null);
		lly.addView(edt_user);
		return lly;
	}
	/**
	 *密码
	 */
	public LinearLayout lly_Password(Activity activity){
		// Same row layout as the user name row, with a masked field.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 0, 20, 0);

		TextView tv1=new TextView(activity);
		tv1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		tv1.setText("密        码：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly.addView(tv1);
		edt_password = new EditText(activity);
		edt_password.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		edt_password.setGravity(Gravity.CENTER_VERTICAL);
		edt_password.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_password.setTextColor(LayoutUtils.BLACK);
		edt_password.setHint("字母和数字，不少于6位");
		edt_password.setHintTextColor(Color.GRAY);
		edt_password.addTextChangedListener(new SearchWather(edt_password));
		edt_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Limits input to lowercase a-z and 0-9, so uppercase letters and symbols cannot be typed.
		edt_password.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyz1234567890"));

		edt_password.setBackgroundDrawable(null);
		lly.addView(edt_password);
		return lly;
	}
	/**
	 *确认密码
	 */
	public LinearLayout lly_pass_confirm(Activity activity){
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 0, 20, 0);

		TextView tv1=new TextView(activity);
		tv1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		tv1.setText("确认密码：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly.addView(tv1);
		edt_password_confirm = new EditText(activity);
		edt_password_confirm.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,GlobalVariables.resolution_height));
		edt_password_confirm.setGravity(Gravity.CENTER_VERTICAL);
		edt_password_confirm.setTextColor(LayoutUtils.BLACK);
		edt_password_confirm.setHint("字母和数字，不少于6位");
		edt_password_confirm.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		edt_password_confirm.setHintTextColor(Color.GRAY);
		edt_password_confirm.addTextChangedListener(new SearchWather(edt_password_confirm));
		edt_password_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Same character limit as the password row, so a matching confirmation can always be
		// typed.
		edt_password_confirm.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyz1234567890"));
		edt_password_confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		edt_password_confirm.setBackgroundDrawable(null);
		lly.addView(edt_password_confirm);
		return lly;
	}
}
