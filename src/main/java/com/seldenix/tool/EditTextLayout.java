/*
 * An EditText fixed to single-line input as soon as it is constructed.
 */
package com.seldenix.tool;

import android.content.Context;
import android.widget.EditText;

/**
 * 单行输入框
 */
public class EditTextLayout extends EditText {
	public EditTextLayout(Context context) {
		super(context);
		setSingleLine(true);
	}
}
