/*
 * First step of password recovery: a back bar that returns to InadditionLoginLayout, an account
 * input row, and a confirm button. On confirm, the trimmed account name is checked for emptiness,
 * stored in the AppGlobalData singleton through setUsername_forget, and the content view is
 * replaced by a RetrievephoneLayout. username_enter is set by lly_accounts, which the constructor
 * calls before the button is added, so the listener finds the field set.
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

import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.SearchWather;
import com.seldenix.utils.LayoutUtils;

/**
 * 找回密码
 */
@SuppressLint({"NewApi","ViewConstructor","ShowToast"})
public class EnterAccountLayout extends LinearLayout{
	// Instance field assigned in lly_accounts; calling lly_accounts again replaces it, and the
	// confirm listener reads the latest one.
	private EditText username_enter;
	
	public EnterAccountLayout(final Activity activity) {
		super(activity);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setBackgroundColor(LayoutUtils.BEIJING);
		this.setOrientation(LinearLayout.VERTICAL);
		
		
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.setContentView(new InadditionLoginLayout(activity));
			}
		};
		addView(ActionBarView.setActionBar(activity, onClickListener, "找回密码", 5));
		addView(ActionBarView.setLine(activity));
		addView(lly_accounts(activity));
		addView(ActionBarView.setLine(activity));
		addView(ButtonView.setButtonShort(activity, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String username =username_enter.getText().toString().trim();
				// Only emptiness is checked here, with no length limits; whitespace-only input
				// trims to "" and is rejected.
				if ("".equals(username)) {
					Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT).show();
				}else {
					// The name is stored before RetrievephoneLayout is constructed, so anything
					// that layout reads from AppGlobalData already holds it.
					AppGlobalData.getInstance().setUsername_forget(username);
					activity.setContentView(new RetrievephoneLayout(activity));
				}
				
				
				
			}
		}, "确     定", LayoutUtils.HONGSE));
	}
	
	
	/**
	 * 帐号输入行
	 * @param activity
	 * @return
	 */
	public LinearLayout lly_accounts(Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setBackgroundColor(Color.parseColor("#ffffff"));
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setPadding(40, 0, 40, 0);
		
		TextView tv = new TextView(activity);
		tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv.setText("帐号");
		tv.setTextColor(LayoutUtils.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		lly.addView(tv);
		
		username_enter = new EditText(activity);
		// Width 0 with weight 1 makes the field take all the width left after the label; the
		// 10-pixel top margin moves it down within the row.
		LayoutParams layoutParams = new LayoutParams(0, GlobalVariables.resolution_height, 1);
		layoutParams.setMargins(0, 10, 0, 0);
		username_enter.setLayoutParams(layoutParams);
		username_enter.setHint("请输入您的帐号");
		username_enter.setTextColor(LayoutUtils.BLACK);
		username_enter.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		username_enter.setHintTextColor(Color.GRAY);
		username_enter.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		username_enter.addTextChangedListener(new SearchWather(username_enter));
		username_enter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
		username_enter.setBackground(null);
		lly.addView(username_enter);
		return lly;
	}
}
