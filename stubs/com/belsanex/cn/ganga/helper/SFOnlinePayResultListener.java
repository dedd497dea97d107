/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onOderNo(String orderNo);

	void onSuccess(String result);

	void onFailed(String result);
}
