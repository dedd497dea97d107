/*
 * Builds the account upgrade form: a back bar, then rows for username, password and repeated
 * password separated by divider lines, and a submit button. The three row builders each create an
 * EditText and store it in a static field, and the submit listeners read those fields on click, so
 * the rows must be built before any click is handled. A click trims all three inputs and checks
 * them in a fixed order, showing a toast for the first rule that fails. Only when every check
 * passes are the username and password handed to SDKLogin.bindRegistLogin. Back finishes the
 * hosting activity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.SDKLogin;
import com.seldenix.tool.SearchWather;
import com.seldenix.utils.LayoutUtils;

@SuppressLint({ "ViewConstructor", "NewApi", "ShowToast" })
public class BindRegistLayout extends LinearLayout {
	// Static, so every BindRegistLayout instance and lly_btn share these fields; each call to a
	// row builder replaces the field, and listeners read whichever EditText was built last.
	private static EditText password_edittext;
	private static EditText username_editText;
	private static EditText password_moreonece_editText;//两次密码

	public BindRegistLayout(final Activity activity) {
		super(activity);
		LayoutParams layoutParams = new LayoutParams(ContentUrl.layout_width(activity), ContentUrl.layout_height(activity));
		this.setLayoutParams(layoutParams);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);
		// Back closes the whole activity, whereas the recovery screens below swap content views
		// instead.
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();			
			}
		};
		addView(ActionBarView.setActionBar(activity, onClickListener, "升级注册", 5));//Actionview
		addView(BasePage.tv_xian(activity, 1));//分割线
		// Order matters: lly_user, lly_pass and lly_pass_moreonece assign the static EditTexts
		// that the submit listener below dereferences.
		addView(lly_user(activity));//userview 
		addView(BasePage.tv_xian(activity, 1));//分割线
		addView(lly_pass(activity));//passview
		addView(BasePage.tv_xian(activity, 1));//分割线
		addView(lly_pass_moreonece(activity));//more itme passview
		addView(BasePage.tv_xian(activity, 1));//分割线
		addView(ButtonView.setButtonShort(activity,  new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are trimmed before every check, so surrounding spaces neither count
				// toward the length limits nor reach bindRegistLogin; for example "  abc123  " has
				// length 6 and passes.
				String username=username_editText.getText().toString().trim();
				String passwrod=password_edittext.getText().toString().trim();
				String password_more=password_moreonece_editText.getText().toString().trim();
				// Checks run in order and stop at the first failure: username empty, over 20,
				// under 6; password empty, over 32, under 6; repeat empty; repeat different.
				// Example: username "abc12" (5 chars) passes the first two checks and shows the
				// under-6 toast, and the password is never examined.
				if ("".equals(username)) {
					ContentUrl.showToast("用户名不能为空", 1000, activity);
				} else if(username.length()>20) {
					ContentUrl.showToast("用户名不得超过20位", 1000, activity);
				}else if(username.length()<6) {
					ContentUrl.showToast("用户名不得小于6位", 1000, activity);
				}else if("".equals(passwrod)) {
					ContentUrl.showToast("密码不能为空", 1000, activity);
				}else if(passwrod.length()>32) {
					ContentUrl.showToast("密码不得超过32位", 1000, activity);
				}else if(passwrod.length()<6) {
					ContentUrl.showToast("密码不得小于6位", 1000, activity);
				}else if("".equals(password_more)) {
					ContentUrl.showToast("重复您的密码", 1000, activity);
				}else if(!password_more.equals(passwrod)) {//两次不一样
					ContentUrl.showToast("两次密码不相同", 1000, activity);
				}else {
					// Only the first password is sent; the repeat is used solely for the match
					// check.
					SDKLogin.bindRegistLogin(activity, username, passwrod);					
				}
			}
		}, "升级账号", LayoutUtils.HONGSE));//registview
		
	}
	

	/**
	 * @param activity
	 * @return lly_user
	 */
	public static LinearLayout lly_user(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		// Label and field use the same height, GlobalVariables.resolution_height, so they line up
		// in the row; padding values are in pixels.
		lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 10, 20, 10);
	
		TextView tv1 = new TextView(activity);
		tv1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv1.setText("用户名：");
		tv1.setTextColor(LayoutUtils.BLACK);
		tv1.setGravity(Gravity.CENTER_VERTICAL);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(tv1);

		// Assigns the shared static field that the submit listeners read.
		username_editText = new EditText(activity);
		username_editText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		username_editText.setHint("字母和数字,不少于6位");
		username_editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		username_editText.setGravity(Gravity.CENTER_VERTICAL);
		username_editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		username_editText.setTextColor(Color.BLACK);
		username_editText.setHintTextColor(Color.GRAY);
		username_editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		username_editText.addTextChangedListener(new SearchWather(username_editText));
		// Plain single-line text with auto-complete; unlike the password rows, the input is shown
		// unmasked.
		username_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
		username_editText.setSingleLine(true);
		// A null background removes the EditText's default background, leaving the divider lines
		// between rows as the only separators.
		username_editText.setBackgroundDrawable(null);
		lly.addView(username_editText);
		return lly;
	}

	/**
	 * @param activity
	 * @return lly_pass
	 */
	public static LinearLayout lly_pass(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 10, 20, 10);


		TextView textView = new TextView(activity);
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		textView.setText("密    码：");
		textView.setTextColor(LayoutUtils.BLACK);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(textView);
		
		password_edittext = new EditText(activity);
		password_edittext.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		password_edittext.setHint("字母和数字,不少于6位");
		password_edittext.setGravity(Gravity.CENTER_VERTICAL);
		password_edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		password_edittext.setSingleLine(true);
		password_edittext.setTextColor(Color.BLACK);
		password_edittext.setHintTextColor(Color.GRAY);
		password_edittext.setBackgroundDrawable(null);
		password_edittext.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		password_edittext.addTextChangedListener(new SearchWather(password_edittext));
		// The password variation masks the typed characters.
		password_edittext.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lly.addView(password_edittext);
		return lly;
	}
	/**
	 * @param activity
	 * @return lly_pass_moreonece
	 */
	public static LinearLayout lly_pass_moreonece(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 10, 20, 10);
		
		
		TextView textView = new TextView(activity);
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		// Same label text as the password row; only the row's position marks it as the repeat
		// entry.
		textView.setText("密    码：");
		textView.setTextColor(LayoutUtils.BLACK);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly.addView(textView);
		
		//第二个密码输入框
		password_moreonece_editText = new EditText(activity);
		password_moreonece_editText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		password_moreonece_editText.setHint("字母和数字,不少于6位");
		password_moreonece_editText.setGravity(Gravity.CENTER_VERTICAL);
		password_moreonece_editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		password_moreonece_editText.setSingleLine(true);
		password_moreonece_editText.setTextColor(Color.BLACK);
		password_moreonece_editText.setHintTextColor(Color.GRAY);
		password_moreonece_editText.setBackgroundDrawable(null);
		password_moreonece_editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		password_moreonece_editText.addTextChangedListener(new SearchWather(password_moreonece_editText));
		password_moreonece_editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lly.addView(password_moreonece_editText);
		return lly;
	}
	
	
	// Builds a full-width button row with the same validation and submit call as the constructor's
	// button. It creates no input fields and reads the static ones, so lly_user, lly_pass and
	// lly_pass_moreonece must have run before its button is clicked.
	public static LinearLayout lly_btn(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams((new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER);
		lly.setPadding(40, 20, 40, 0);

		Button btn = new Button(activity);
		btn.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		btn.setText("升级用户");
		btn.setTextColor(LayoutUtils.WHITE);
		btn.setGravity(Gravity.CENTER);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		// Background comes from ButtonStyle for LayoutUtils.HONGSE, the same color the constructor
		// passes to ButtonView.
		btn.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));
		lly.addView(btn);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			// Same trim-and-validate sequence as the constructor's listener; a change to the rules
			// has to be made in both places.
			String username=	username_editText.getText().toString().trim();
			String passwrod=	password_edittext.getText().toString().trim();
			String password_more=	password_moreonece_editText.getText().toString().trim();
				if ("".equals(username)) {
					ContentUrl.showToast("用户名不能为空", 1000, activity);
				} else if(username.length()>20) {
					ContentUrl.showToast("用户名不得超过20位", 1000, activity);
				}else if(username.length()<6) {
					ContentUrl.showToast("用户名不得小于6位", 1000, activity);
				}else if("".equals(passwrod)) {
					ContentUrl.showToast("密码不能为空", 1000, activity);
				}else if(passwrod.length()>32) {
					ContentUrl.showToast("密码不得超过32位", 1000, activity);
				}else if(passwrod.length()<6) {
					ContentUrl.showToast("密码不得小于6位", 1000, activity);
				}else if("".equals(password_more)) {
					ContentUrl.showToast("重复您的密码", 1000, activity);
				}else if(!password_more.equals(passwrod)) {//两次不一样
					ContentUrl.showToast("两次密码不相同", 1000, activity);
				}else {
					SDKLogin.bindRegistLogin(activity, username, passwrod);					
				}
			}
		});
		return lly;
	}
}
