/*
 * A SearchWather whose allowed characters are GlobalVariables.DIGITSNUM.
 */
package com.seldenix.tool;

import android.widget.EditText;

/**
 * 输入框只保留数字
 */
public class NumWatch extends SearchWather {
	public NumWatch(EditText editText) {
		super(editText, GlobalVariables.DIGITSNUM);
	}
}
