/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/** One payment as the game asked for it; unitPrice is in fen. */
public class PayInfo {
	public int unitPrice;
	public String itemName;
	public int defaultCount;
	public String callBackInfo;
	public String callBackUrl;
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
}
