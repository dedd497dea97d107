/*
 * Screen measurements and small drawing helpers for the floating views, reached through one lazily
 * created shared instance. setDevSize and getPhoneSize both write into the same x and y fields and
 * return the instance, so a caller reads getX and getY straight after the call it needs, before
 * another call overwrites them.
 */
package com.seldenix.activity.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;

import com.seldenix.protocols.ProtocolConfigs;

/**
 * 屏幕尺寸与悬浮窗的公共方法; setDevSize与getPhoneSize的结果用getX()/getY()读取
 */
public class Global {
	private static Global instance;
	private int x;
	private int y;

	public static Global getInstance() {
		if (instance == null) {
			instance = new Global();
		}
		return instance;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** 悬浮球与悬浮栏的大小: 屏幕短边的1/8 */
	public Global setDevSize(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Uses the short side so the size stays the same in either orientation; e.g. a 1080x1920
		// screen gives 1080 / 8 = 135 pixels for both.
		x = y = Math.min(dm.widthPixels, dm.heightPixels) / 8;
		return this;
	}

	/** 屏幕宽高 */
	public Global getPhoneSize(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		x = dm.widthPixels;
		y = dm.heightPixels;
		return this;
	}

	/** 是否横屏 */
	public boolean isScreenChange(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// A square screen counts as portrait, since width must be strictly greater.
		return dm.widthPixels > dm.heightPixels;
	}

	public Drawable getButtonStyleRadius(int color, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		return drawable;
	}

	public float px2dip(Context context, float pxValue) {
		// Divides by the display density; e.g. 90 px at density 3 is 30 dip.
		return pxValue / context.getResources().getDisplayMetrics().density;
	}

	/** ContainerActivity的网页界面 */
	public static Intent getWebIntent(boolean isLandPage, String url) {
		// The action string and the extras are what the receiving screen reads; isLandPage travels
		// under screen_orientation.
		Intent intent = new Intent("WEB_INTENT");
		intent.putExtra("function_code", ProtocolConfigs.FUNC_HELP);
		intent.putExtra("request_url", url);
		intent.putExtra("screen_orientation", isLandPage);
		return intent;
	}
}
