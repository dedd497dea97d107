/*
 * A TextWatcher that deletes every character missing from its allowed string after each edit; the
 * public constructor takes the set from SDKConstants.TEXTWATCH.
 */
package com.seldenix.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.seldenix.gamecenter.SDKConstants;

/**
 * 输入框只保留允许的字符: 字母，数字，下划线，@，.
 */
public class SearchWather implements TextWatcher {
	private final String allowed;

	public SearchWather(EditText editText) {
		this(editText, SDKConstants.TEXTWATCH);
	}

	protected SearchWather(EditText editText, String allowed) {
		this.allowed = allowed;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Walking backwards keeps a deletion from shifting indexes that are still to be checked;
		// e.g. "a#b#" loses index 3 and then index 1. Each delete calls afterTextChanged again,
		// and that nested pass finds nothing left to remove.
		for (int i = s.length() - 1; i >= 0; i--) {
			if (allowed.indexOf(s.charAt(i)) < 0) {
				s.delete(i, i + 1);
			}
		}
	}
}
