/*
 * Shows and hides a progress dialog with a fixed waiting message. A null dialog is first replaced
 * by a new, unshown one, so dismissing null does nothing.
 */
package com.seldenix.tool;

import android.app.Activity;
import android.app.ProgressDialog;

public class Dialog_styles {
	/** 传入null时新建一个，返回显示的对话框以便之后关闭 */
	public static ProgressDialog Dialog_show(ProgressDialog dialog, Activity activity) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
		}
		dialog.setMessage("请稍等..");
		dialog.show();
		return dialog;
	}

	public static void Dialog_dismiss(ProgressDialog dialog, Activity activity) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
		}
		dialog.dismiss();
	}
}
