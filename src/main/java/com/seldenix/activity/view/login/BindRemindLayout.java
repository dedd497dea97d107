/*
 * Shows a notice that the current account is a guest account and should be upgraded: a back bar, a
 * message row between two dividers, and an upgrade button. Back finishes the activity, while the
 * button replaces the activity's content view with a new BindRegistLayout inside the same
 * activity.
 */
package com.seldenix.activity.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.activity.view.BasePage;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

@SuppressLint({ "NewApi","ViewConstructor" })
public class BindRemindLayout extends LinearLayout {

	public BindRemindLayout(final Activity activity) {
		super(activity);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);
		this.setLayoutParams(GlobalVariables.set_KuanGao());
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		};
		addView(ActionBarView.setActionBar(activity, onClickListener, "升级用户", 5));//Actionview
		addView(BasePage.tv_xian(activity, 2));
		addView(lly_GaoShi(activity));
		addView(BasePage.tv_xian(activity, 2));
		addView(ButtonView.setButtonShort(activity, new OnClickListener() {//升级账号
			@Override
			public void onClick(View v) {
				// Because the content view is swapped rather than a new activity started, Back on
				// the registration form (which calls finish) closes this activity too instead of
				// returning to this notice.
				activity.setContentView(new BindRegistLayout(activity));
			}
		}, "升级账号", LayoutUtils.HONGSE));
	}


	public LinearLayout lly_GaoShi(Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		// The container has a fixed height of resolution_height, and the text wraps inside it,
		// centered vertically.
		lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, GlobalVariables.resolution_height));
		lly.setOrientation(LinearLayout.VERTICAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setPadding(20, 0, 20, 0);
		
		TextView tv = new TextView(activity);
		tv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		tv.setText("您现在使用的帐号为游客账号，容易遗失，请尽快升级为帐号");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(LayoutUtils.BLACK);
		// At most two lines are shown, so a longer message is cut off at this width.
		tv.setMaxLines(2);
		lly.addView(tv);
		return lly;
	}
}
