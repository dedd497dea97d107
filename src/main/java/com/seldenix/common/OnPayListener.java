/*
 * Receives the payment result data once a payment flow reports back.
 */
package com.seldenix.common;

public interface OnPayListener {
	public void onPayResult(PayCallData data);
}
