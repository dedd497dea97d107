/*
 * Stand-in for Alipay's payment SDK, a billing service that can't be had here. It answers unpaid
 * (resultStatus 6001, cancelled by the user); only a test's own call to setPaid makes it answer
 * paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean paid = false;

	public PayTask(Activity activity) {
	}

	/** For tests only: whether the next payments answer paid. */
	public static void setPaid(boolean paid) {
		PayTask.paid = paid;
	}

	/**
	 * Answers at once with no payment screen, unlike Alipay's, which blocks until the user
	 * finishes paying.
	 */
	public String pay(String orderInfo) {
		String status = paid ? "9000" : "6001";
		return "resultStatus={" + status + "};memo={" + (paid ? "" : "用户取消") + "};result={" + (paid ? orderInfo : "") + "}";
	}
}
