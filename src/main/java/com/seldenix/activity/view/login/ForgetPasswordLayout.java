/*
 * Entry screen for forgotten passwords: a back bar that returns to InadditionLoginLayout, a
 * divider, and one icon entry that replaces the content view with RetrievepasswordLayout. Both
 * moves swap content views inside the same activity instead of finishing it.
 */
package com.seldenix.activity.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.utils.LayoutUtils;

/**
 * 找到密码界面
 */
@SuppressLint("ViewConstructor")
public class ForgetPasswordLayout extends LinearLayout {

	/**
	 * 该activity为调用对界面
	 * 
	 * @param activity
	 */
	public ForgetPasswordLayout(final Activity activity) {
		super(activity);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.setLayoutParams(layoutParams);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		this.setOrientation(LinearLayout.VERTICAL);
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setContentView(new InadditionLoginLayout(activity));
			}
		};
		this.addView(ActionBarView.setActionBar(activity, onClickListener, "忘记密码", 5));
		this.addView(BasePage.tv_xian(activity, 1));
		// main_icon builds the entry from an image name, a label and the click listener; tapping
		// it opens RetrievepasswordLayout, a different screen from the account-entry path in
		// EnterAccountLayout.
		this.addView(BasePage.main_icon(activity, "forgetPassword.png", "忘记密码", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.setContentView(new RetrievepasswordLayout(activity));
			}
		}));
	}

}
