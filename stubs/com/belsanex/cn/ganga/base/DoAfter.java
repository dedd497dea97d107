/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.base;

public interface DoAfter {
	void afterSuccess(SFOrder order);

	void afterFailed(String orderId, Exception e);
}
