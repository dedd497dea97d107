/*
 * Builds the change-password screen as a vertical stack of rows split by divider lines: a title
 * bar whose back action returns to AccountInformation, a read-only username row, three masked
 * password rows and a confirm button. The three password-row builders store their input boxes in
 * static fields, and the confirm handler reads those fields, so the rows must exist before the
 * button is pressed; the constructor ensures this by adding them first. On confirm, the handler
 * checks the network and then each input in turn, stopping at the first failure with a toast, and
 * then hands the change to BindMobile.setNewPassword.
 */
package com.seldenix.activity.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.AccountInformation;
import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.BindMobile;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.SearchWather;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.MD5;
import com.seldenix.utils.Utils;

/**
 * 描述：修改密码界面
 */
@SuppressLint({"ViewConstructor", "NewApi","ShowToast"})
public class ModifyPasswordLayout extends LinearLayout {

	// Instance field set by lly_currentAccount; it only displays the username.
	private EditText edt_username;
	// These three boxes are static, so every instance of this layout shares them: each call to a
	// row builder replaces its box, and the confirm handler reads whichever box was built last.
	private static EditText edt_current;
	private static EditText edt_setPassword;
	private static EditText edt_confirmPassword;

	@SuppressWarnings("deprecation")
	public ModifyPasswordLayout(final  Activity activity) {
		super(activity);
		// Fill the parent in both directions so the page takes the whole content area once the
		// activity shows it.
		android.widget.LinearLayout.LayoutParams layoutParams= new android.widget.LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layoutParams);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);

		// Back replaces the activity's whole content view with a new AccountInformation page
		// instead of popping a stack, so nothing typed here is kept.
		OnClickListener back = new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				activity.setContentView(new AccountInformation(activity));

			}
		};
		this.addView(ActionBarView.setActionBar(activity,back,"修改密码",5));
		// Each tv_xian call adds a one-unit divider between rows; the last one closes off the
		// final password row above the button.
		this.addView(BasePage.tv_xian(activity,1));
		this.addView(lly_currentAccount(activity));
		this.addView(BasePage.tv_xian(activity,1));
		this.addView(lly_current_pass(activity));
		this.addView(BasePage.tv_xian(activity,1));
		this.addView(lly_setPassword(activity));
		this.addView(BasePage.tv_xian(activity,1));
		this.addView(lly_confirmPassword(activity));
		this.addView(BasePage.tv_xian(activity, 1));
		// Validates the three boxes and submits the change; every failed check shows one toast and
		// returns without sending anything.
		OnClickListener setPasswordWord = new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!Utils.isNetAvailable(activity)){
					Toast.makeText(activity, "网络未连接",Toast.LENGTH_SHORT).show();
					return ;
				}
				// All three values are trimmed first, so an entry of only spaces counts as empty
				// and leading or trailing spaces never reach the request.
				String current_password=edt_current.getText().toString().trim();
				String target_password=edt_setPassword.getText().toString().trim();
				String target_repeat_password=edt_confirmPassword.getText().toString().trim();
				// Checks run in field order, so with all three boxes empty the user only sees the
				// prompt for the current password.
				if(current_password==null||"".equals(current_password)){
					Toast.makeText(activity, "请输入您现在的密码",Toast.LENGTH_SHORT).show();
					return ;
				}

				if(target_password==null||"".equals(target_password)){
					Toast.makeText(activity, "请设置您的密码",Toast.LENGTH_SHORT).show();
					return ;
				}

				if(target_repeat_password==null||"".equals(target_repeat_password)){
					Toast.makeText(activity, "请确认您的密码",Toast.LENGTH_SHORT).show();
					return ;
				}
				// On a mismatch both new-password boxes are cleared so the pair must be retyped,
				// while the current password stays filled in; for example "abc123" against
				// "abc124" clears both.
				if(!target_password.equals(target_repeat_password)){
					Toast.makeText(activity, "两次密码输入不相等",Toast.LENGTH_SHORT).show();
					edt_setPassword.setText("");
					edt_confirmPassword.setText("");
					return ;
				}
				// Only the current password is hashed with MD5 before it is passed on; the new
				// password goes in its trimmed plain form.
				BindMobile.setNewPassword(activity,MD5.getMD5Str(current_password),target_password);

			}
		};
		// The confirm button is added last, so it sits below all the rows it reads from.
		this.addView(ButtonView.setButtonShort(activity, setPasswordWord, "确     定", LayoutUtils.HONGSE));
	}

	/**
	 * 当前账号
	 */
	@SuppressWarnings("deprecation")
	public LinearLayout lly_currentAccount(Activity activity){
		// Every row and its children share the height GlobalVariables.resolution_height, which
		// keeps the label and box aligned with CENTER_VERTICAL.
		LinearLayout lly=new LinearLayout(activity);
		LayoutParams layout=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layout);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 0, 20, 0);
		TextView tv1 = new TextView(activity);
		tv1.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv1.setText("当前账号：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		// The size is applied in raw pixels (COMPLEX_UNIT_PX), so the value from AppGlobalData is
		// used without density scaling.
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);
		edt_username = new EditText(activity);
		edt_username.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		edt_username.setText(GlobalVariables.getUsername());
		edt_username.setGravity(Gravity.CENTER_VERTICAL);
		edt_username.setTextColor(LayoutUtils.BLACK);
		// Turning off focus and disabling the widget keeps the username visible but neither
		// editable nor selectable.
		edt_username.setFocusable(false);
		edt_username.setEnabled(false);
		edt_username.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		// Removing the background drops the default edit-box underline, so the username reads as
		// plain text.
		edt_username.setBackgroundDrawable(null);
		lly.addView(edt_username);
		return lly;
	}
	/**
	 *当前密码
	 */
	@SuppressWarnings("deprecation")
	public static LinearLayout lly_current_pass(Activity activity){
		// Builds the current-password row and stores its box in the shared edt_current read by the
		// confirm handler; calling it again replaces that box.
		LinearLayout lly=new LinearLayout(activity);
		LayoutParams layout=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layout);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		// This row gets 10 px of vertical padding, unlike the account row, which has none.
		lly.setPadding(20, 10, 20, 10);
		TextView tv1 = new TextView(activity);
		tv1.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv1.setText("当前密码：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);
		edt_current = new EditText(activity);
		edt_current.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		edt_current.setHint("请输入当前密码");
		edt_current.setGravity(Gravity.CENTER_VERTICAL);
		edt_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		edt_current.setSingleLine(true);
		edt_current.setTextColor(Color.BLACK);
		edt_current.setHintTextColor(Color.GRAY);
		edt_current.setBackgroundDrawable(null);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a full-screen editor, for
		// example in landscape, so the row stays visible while typing.
		edt_current.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_current.addTextChangedListener(new SearchWather(edt_current));
		// The password variation masks each character as it is typed.
		edt_current.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lly.addView(edt_current);
		return lly;
	}
	/**
	 * 设置密码
	 */
	@SuppressWarnings("deprecation")
	public static LinearLayout lly_setPassword(Activity activity){
		// Builds the new-password row and stores its box in edt_setPassword, which the confirm
		// handler compares with the confirmation box and clears on a mismatch.
		LinearLayout lly=new LinearLayout(activity);
		LayoutParams layout=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layout);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 10, 20, 10);
		TextView tv1 = new TextView(activity);
		tv1.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv1.setText("设置密码：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);
		edt_setPassword = new EditText(activity);
		edt_setPassword.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		edt_setPassword.setHint("请设置新密码");
		edt_setPassword.setGravity(Gravity.CENTER_VERTICAL);
		edt_setPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		edt_setPassword.setSingleLine(true);
		edt_setPassword.setTextColor(Color.BLACK);
		edt_setPassword.setHintTextColor(Color.GRAY);
		edt_setPassword.setBackgroundDrawable(null);
		edt_setPassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_setPassword.addTextChangedListener(new SearchWather(edt_setPassword));
		edt_setPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lly.addView(edt_setPassword);
		return lly;
	}
	/**
	 * 确认新密码
	 */
	@SuppressWarnings("deprecation")
	public static LinearLayout lly_confirmPassword(Activity activity){
		// Builds the confirmation row; its box, edt_confirmPassword, must match edt_setPassword
		// exactly after trimming before anything is sent.
		LinearLayout lly=new LinearLayout(activity);
		LayoutParams layout=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layout);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 10, 20, 10);
		TextView tv1 = new TextView(activity);
		tv1.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv1.setText("确认密码：        ");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);
		edt_confirmPassword = new EditText(activity);
		edt_confirmPassword.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		edt_confirmPassword.setHint("请确认新密码");
		edt_confirmPassword.setGravity(Gravity.CENTER_VERTICAL);
		edt_confirmPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		edt_confirmPassword.setSingleLine(true);
		edt_confirmPassword.setBackgroundDrawable(null);
		edt_confirmPassword.setTextColor(Color.BLACK);
		edt_confirmPassword.setHintTextColor(Color.GRAY);
		edt_confirmPassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_confirmPassword.addTextChangedListener(new SearchWather(edt_confirmPassword));
		edt_confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lly.addView(edt_confirmPassword);
		return lly;
	}

}
