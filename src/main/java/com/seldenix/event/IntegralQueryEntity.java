/*
 * A plain holder of two strings, balance and time, each with a getter and setter that do no
 * checking.
 */
package com.seldenix.event;

/**
 * 积分记录: 充值金额与时间
 */
public class IntegralQueryEntity {
	private String balance;
	private String time;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
