/*
 * Reads and writes the floating ball's saved x, y and screen side in a private SharedPreferences
 * file; before anything is saved they read as 0, 0 and left.
 */
package com.seldenix.activity.view.floatview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 悬浮球的位置, 保存在Config指定的preferences中
 */
public class PreferebceManager {
	private final SharedPreferences pref;

	public PreferebceManager(Context context) {
		pref = context.getSharedPreferences(Config.PERFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public float getFloatX() {
		return pref.getFloat(Config.PREF_KEY_FLOAT_X, 0);
	}

	public float getFloatY() {
		return pref.getFloat(Config.PREF_KEY_FLOAT_Y, 0);
	}

	public boolean isDisplayRight() {
		return pref.getBoolean(Config.PREF_KEY_IS_RIGHT, false);
	}

	public void setFloatPlace(float x, float y, boolean isRight) {
		// The ints from FloatManager are stored as floats, and commit writes all three values
		// together before returning.
		pref.edit().putFloat(Config.PREF_KEY_FLOAT_X, x).putFloat(Config.PREF_KEY_FLOAT_Y, y)
				.putBoolean(Config.PREF_KEY_IS_RIGHT, isRight).commit();
	}
}
