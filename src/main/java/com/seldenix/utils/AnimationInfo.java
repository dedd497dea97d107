/*
 * Slides one view out and another in horizontally, then swaps the activity's content view once the
 * slide is over. switchPage attaches the entering animation to v2 and the leaving one to v1. A
 * Handler message delayed by GlobalVariables.animationTime, the same duration every animation
 * uses, then calls setContentView(v2). The four builders each return a TranslateAnimation that
 * moves by one width of the view itself with a decelerating interpolator.
 */
package com.seldenix.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.seldenix.tool.GlobalVariables;

public class AnimationInfo {
	/**
	 * 负责实现横移切换
	 * 
	 * @param v1
	 * @param v2
	 * @param act
	 * @param isLeft
	 */
	public static void switchPage(final View v1, final View v2, final Activity act, boolean isLeft) {
		Animation animation1;
		Animation animation2;
		// isLeft true brings v2 in from the left while v1 leaves to the right; false mirrors both.
		if (isLeft) {
			animation1 = is_left1();
			animation2 = is_left2();
			v2.setAnimation(animation1);
			v1.setAnimation(animation2);
		} else {
			animation1 = is_right1();
			animation2 = is_right2();
			v2.setAnimation(animation1);
			v1.setAnimation(animation2);
		}
		// The no-argument Handler binds to the calling thread's Looper, so switchPage must be
		// called from a thread that has one, such as the main thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 转跳下一执行者
				case 0:
					act.setContentView(v2);
					break;
				}
			}
		};
		// Waiting the animation's own duration lets the slide play out before v2 becomes the
		// content view; what 0 is the only message handled.
		handler.sendEmptyMessageDelayed(0, GlobalVariables.animationTime);
	}

	/**
	 * 动画：从左边入
	 * 
	 * @return
	 */
	public static Animation is_left1() {
		// Starts at -1.0 of its own width, one full width to the left, and ends at 0; Y stays
		// fixed.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(GlobalVariables.animationTime);
		return animation;
	}

	/**
	 * 动画：从右边出
	 * 
	 * @return
	 */
	public static Animation is_left2() {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(GlobalVariables.animationTime);
		return animation;
	}

	/**
	 * 动画：从右边入
	 * 
	 * @return
	 */
	public static Animation is_right1() {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(GlobalVariables.animationTime);
		return animation;
	}

	/**
	 * 动画：从左边出
	 * 
	 * @return
	 */
	public static Animation is_right2() {
		// Moves from 0 to -1.0 of its own width, ending one width off to the left.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(GlobalVariables.animationTime);
		return animation;
	}

	/**
	 * 未实现，返回null
	 * @return
	 */
	public static Animation backPageAnimation(){
		return null;
	}
	
	/**
	 * 未实现，返回null
	 * @return
	 */
	public static Animation goToPageAnimation(){
		return null;
	}
}
