/*
 * Screen-size helpers that read the display width and height and scale them into layout sizes,
 * taking the landscape branch when width exceeds height. There are also a bordered white button
 * background and a toast shortcut.
 */
package com.seldenix.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.seldenix.utils.LayoutUtils;

/**
 * 屏幕尺寸与布局尺寸工具
 */
public class ContentUrl {

	// 设置按钮背景
	public static Drawable getButtonBackgroun() {
		GradientDrawable bAnswer = new GradientDrawable();
		bAnswer.setShape(GradientDrawable.RECTANGLE);
		bAnswer.setStroke(1, LayoutUtils.GRAY);
		bAnswer.setColor(LayoutUtils.WHITE);
		return bAnswer;
	}
	
	/**
	 * 获取当前屏幕的宽度
	 * @param activity
	 * @return
	 */
	public static int displayWidth(Activity activity) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		return width;
	}
	/**
	 * 获取当前屏幕的高度
	 * @param activity
	 * @return
	 */
	public static int displayHeight(Activity activity) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int height = display.getHeight();
		return height;
	}
	

	/**
	 * These equal Android's LayoutParams MATCH_PARENT (-1) and WRAP_CONTENT (-2) values.
	 */
	public static final int match_parent = -1;

	public static final int wrap_content = -2;

	public static int layout_width(Activity activity) {
		int layoutwidth;
		if (displayWidth(activity)> displayHeight(activity)) {
			// Adding 0.5 before the int cast rounds: a 1920-wide landscape screen gives 960.5,
			// cast to 960, and a 1080-wide portrait one gives 151.2 + 0.5, cast to 151.
			layoutwidth = (int)((0.5f * displayWidth(activity))+0.5f);
		} else {
			layoutwidth = (int)((0.14f * displayWidth(activity))+0.5f);
		}
		return layoutwidth;

	}

	public static int layout_height(Activity activity) {
		int layoutheight;
		if (displayWidth(activity) > displayHeight(activity)) {
			// Landscape height is also derived from the width, so 1920x1080 gives 960 here, the
			// same as layout_width.
			layoutheight = (int)((0.5f * displayWidth(activity))+0.5f);
		} else {
			layoutheight = (int)((0.14f * displayHeight(activity))+0.5f);
		}
		return layoutheight;
	}

	public static int control_gap_height(Activity activity, int hbei) {
		// The argument is in thousandths of a base. On a 1920x1080 landscape screen the base is
		// 0.6 × 1080 + 0.5 = 648.5, and 50 gives 0.05 × 648.5 = 32.4, cast to 32.
		float temp = (float) (hbei * 0.001);
		int control_gap_height;
		if (displayWidth(activity) > displayHeight(activity)) {
			control_gap_height =  (int)(temp* ((0.6f * displayHeight(activity))+0.5f));
		} else {
			control_gap_height = (int)(temp* ((0.45f * displayWidth(activity))+0.5f));
		}
		return control_gap_height;
	}
	
	public static int control_gap_width(Activity activity, int wigh) {
		// Same thousandths scaling as control_gap_height, but landscape uses 0.6 of the width and
		// portrait uses 0.65 of the height.
		float temp = (float) (wigh * 0.001);
		int control_gap_width;
		if (displayWidth(activity) > displayHeight(activity)) {
			control_gap_width =  (int)(temp* ((0.6f * displayWidth(activity))+0.5f));
		} else {
			control_gap_width = (int)(temp* ((0.65f * displayHeight(activity))+0.5f));
		}
		return control_gap_width;
	}
	
	public static void showToast(String str, int duration, Activity activity) {
		Toast.makeText(activity, str, duration).show();
	}
}
