/*
 * Builds the screen for choosing how to recover a password: a title bar whose back action swaps
 * the content view to ForgetPasswordLayout, a 2-pixel grey divider, and one icon entry that opens
 * EnterAccountLayout for recovery through a phone.
 */
package com.seldenix.activity.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.utils.LayoutUtils;

/**
 * 描述：找回密码界面
 */
@SuppressLint("ViewConstructor")
public class RetrievepasswordLayout extends LinearLayout{
	public RetrievepasswordLayout(final Activity activity){
		super(activity);
		android.widget.LinearLayout.LayoutParams layoutParams= new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layoutParams);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		this.setOrientation(LinearLayout.VERTICAL);

		OnClickListener clickForgot = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.setContentView(new ForgetPasswordLayout(activity));
			}
		};
		this.addView(ActionBarView.setActionBar(activity,clickForgot,"找回方式",5));

		// A plain View 2 px tall, filled with #cccccc, acts as the divider under the title bar.
		View fen_xian=new View(activity);
		fen_xian.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,2));
		fen_xian.setBackgroundColor(Color.parseColor("#cccccc"));
		this.addView(fen_xian);

		// 通过手机找回密码
		OnClickListener Find_accountBackPassword = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation replaces the activity's whole content view, so going back depends on
				// the title bar handler rather than a back stack.
				activity.setContentView(new EnterAccountLayout(activity));
			}
		};
		this.addView(BasePage.main_icon(activity,"sdk_mibaoguanli_2.png","通过手机找回密码", Find_accountBackPassword));
	}
}
