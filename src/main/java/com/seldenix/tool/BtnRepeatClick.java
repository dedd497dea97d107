/*
 * Treats a click less than one second after the last accepted click as a repeat; repeats do not
 * move that timestamp.
 */
package com.seldenix.tool;

public class BtnRepeatClick {
	private static long lastClickTime;
	/**
	 * 判断是否重复点击
	 *
	 * @return
	 */
	public static boolean isRepeatClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if ( 0 < timeD && timeD < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
