package com.seldenix.tool;

import android.app.Activity;
import android.app.ProgressDialog;

public class Dialog_styles {
	public static void Dialog_show(ProgressDialog dialog, Activity activity) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
		}
		dialog.setMessage("请稍等..");
		dialog.show();
	}

	public static void Dialog_dismiss(ProgressDialog dialog, Activity activity) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
		}
		dialog.dismiss();
	}
}
