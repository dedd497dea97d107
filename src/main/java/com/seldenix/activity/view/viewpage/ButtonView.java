/*
 * Static factories that each create a Button showing the given text in white, with a background
 * from ButtonStyle.getButtonStyle(Color) and the given click listener. The variants differ only in
 * their LinearLayout params. The long, alone and num buttons fill the width minus
 * ContentUrl-scaled side margins. The long button also carries weight 1, and the num button adds a
 * bottom margin. The short button's width is derived from the screen width; it is centered and
 * sets its own text size. Every variant casts the context to Activity.
 */
package com.seldenix.activity.view.viewpage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldenix.activity.view.floatview.Global;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.Utils;

/**
 * View.setBackground(Drawable), used by every factory, exists only from API 16, which is
 * JELLY_BEAN.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ButtonView {
	
	/**
	 * 长按钮
	 * @param mContext
	 * @param itemClick
	 * @param btnContent
	 * @param Color
	 * @return
	 */
	public static Button setButtonLong(Context mContext,View.OnClickListener itemClick,String btnContent,int Color){
		
		// The params below use resolution_height as a fixed pixel height. A weight of 1 lets the
		// parent LinearLayout hand this button a share of leftover space along its orientation,
		// the only difference from setButtonAlone.
		Activity activity = (Activity)mContext;
		Button accountRegist_btn = new Button(activity);
		// 按钮属性设置
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height,1);
		// Margins are scaled from the activity by ContentUrl: 25 for the top and 100 for each
		// side.
		layoutParams2.topMargin = ContentUrl.control_gap_width(activity, 25);
		layoutParams2.leftMargin=ContentUrl.control_gap_height(activity, 100);
		layoutParams2.rightMargin=ContentUrl.control_gap_height(activity, 100);
		
		accountRegist_btn.setLayoutParams(layoutParams2);
		accountRegist_btn.setText(btnContent);
		accountRegist_btn.setBackground(ButtonStyle.getButtonStyle(Color));
		accountRegist_btn.setTextColor(LayoutUtils.WHITE);
		
		accountRegist_btn.setOnClickListener(itemClick);
		return accountRegist_btn;
	}
	
	/**
	 * 短按钮
	 * @param mContext
	 * @param itemClick
	 * @param btnContent
	 * @param Color
	 * @return
	 */
	public static Button setButtonShort(Context mContext,View.OnClickListener itemClick,String btnContent,int Color){
		Activity activity = (Activity)mContext;
		Button accountRegist_btn = new Button(activity);
		// 按钮属性设置
		LinearLayout.LayoutParams layoutParams=null;
		// When isScreenChange returns true, the width is half of getX(), for example 1080 gives
		// 540. Otherwise it is 80% truncated by the int cast, so 1081 gives 864.8, which becomes
		// 864.
		if (Global.getInstance().isScreenChange((Activity) mContext)) {
			layoutParams = new LinearLayout.LayoutParams(Global.getInstance().getPhoneSize((Activity) mContext).getX()/2, GlobalVariables.resolution_height);
		}else {
				layoutParams = new LinearLayout.LayoutParams((int)(Global.getInstance().getPhoneSize((Activity) mContext).getX()*0.8), GlobalVariables.resolution_height);
		}
		// The top margin is 45dp through dip2px, unlike the ContentUrl-scaled margins of the other
		// variants. The centering gravity takes effect only inside a vertical LinearLayout.
		layoutParams.topMargin = Utils.dip2px(activity, 45);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		accountRegist_btn.setLayoutParams(layoutParams);
		accountRegist_btn.setText(btnContent);
		// This is the only variant that sets an explicit text size, in raw pixels from
		// AppGlobalData; the others keep the Button default.
		accountRegist_btn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		accountRegist_btn.setBackground(ButtonStyle.getButtonStyle(Color));
		accountRegist_btn.setTextColor(LayoutUtils.WHITE);
		accountRegist_btn.setOnClickListener(itemClick);
		return accountRegist_btn;
	}
	
	/**
	 * 获取单独按钮
	 * @param mContext
	 * @param itemClick
	 * @param btnContent
	 * @param Color
	 * @return
	 */
	public static Button setButtonAlone(Context mContext,View.OnClickListener itemClick,String btnContent,int Color){
		
		Activity activity = (Activity)mContext;
		Button accountRegist_btn = new Button(activity);
		// 按钮属性设置
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height);
		layoutParams2.topMargin = ContentUrl.control_gap_width(activity, 25);
		layoutParams2.leftMargin=ContentUrl.control_gap_height(activity, 100);
		layoutParams2.rightMargin=ContentUrl.control_gap_height(activity, 100);
		
		accountRegist_btn.setLayoutParams(layoutParams2);
		accountRegist_btn.setText(btnContent);
		accountRegist_btn.setBackground(ButtonStyle.getButtonStyle(Color));
		accountRegist_btn.setTextColor(LayoutUtils.WHITE);
		
		accountRegist_btn.setOnClickListener(itemClick);
		return accountRegist_btn;
	}
	
	/**
	 * 带底部间隔的按钮
	 * @param mContext
	 * @param itemClick
	 * @param btnContent
	 * @param Color
	 * @return
	 */
	public static Button setButtonNum(Context mContext,View.OnClickListener itemClick,String btnContent,int Color){
		
		Activity activity = (Activity)mContext;
		Button accountRegist_btn = new Button(activity);
		// 按钮属性设置
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height);
		layoutParams2.topMargin = ContentUrl.control_gap_width(activity, 25);
		layoutParams2.leftMargin=ContentUrl.control_gap_height(activity, 100);
		layoutParams2.rightMargin=ContentUrl.control_gap_height(activity, 100);
		// The bottom gap matches the top gap, so a following view is separated from this button by
		// the same spacing as the view above it.
		layoutParams2.bottomMargin = ContentUrl.control_gap_width(activity, 25);
		
		accountRegist_btn.setLayoutParams(layoutParams2);
		accountRegist_btn.setText(btnContent);
		accountRegist_btn.setBackground(ButtonStyle.getButtonStyle(Color));
		accountRegist_btn.setTextColor(LayoutUtils.WHITE);
		
		accountRegist_btn.setOnClickListener(itemClick);
		return accountRegist_btn;
	}
}
