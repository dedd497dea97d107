/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger implements ICharger {

	/** Makes the order here (there is no aggregator server), tells the game its id, then goes on. */
	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder(UUID.randomUUID().toString().replace("-", ""));
		if (payInfo.payCallback != null) {
			payInfo.payCallback.onOderNo(order.orderId);
		}
		doAfter.afterSuccess(order);
	}
}
