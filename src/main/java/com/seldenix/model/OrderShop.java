/*
 * Carries one payment order's strings and role details to the pay flow. Whether the player types
 * the amount depends only on is_dynamic_pay: the exact string "1" makes the order dynamic, and
 * null, "0", "true" or " 1" all make it static. Amounts and currency are kept as text, so checks
 * such as Utils.isInvalidPayNum happen where they are used.
 */
package com.seldenix.model;

/**
 * 一次支付的订单: is_dynamic_pay为"1"时由玩家输入金额
 */
public class OrderShop {
	private String order_pay;
	private String is_dynamic_pay;
	private String extra_param;
	private String subject;
	private String money_sum;
	private String currency;
	private String paySign;
	/**
	 * An int, so an order built without a role level reports 0.
	 */
	private int roleGrade;
	private String roleName;
	private String serverId;
	private String serverName;

	public String getOrder_pay() {
		return order_pay;
	}

	public void setOrder_pay(String order_pay) {
		this.order_pay = order_pay;
	}

	public String getIsDynamicPay() {
		return is_dynamic_pay;
	}

	public void setIsDynamicPay(String is_dynamic_pay) {
		this.is_dynamic_pay = is_dynamic_pay;
	}

	public boolean isDynamicPay() {
		// Putting the literal first means a null field reads as not dynamic rather than throwing.
		return "1".equals(is_dynamic_pay);
	}

	public boolean isStaticPay() {
		// Defined as the exact negation, so every order is exactly one of the two kinds.
		return !isDynamicPay();
	}

	public String getExtra_param() {
		return extra_param;
	}

	public void setExtra_param(String extra_param) {
		this.extra_param = extra_param;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMoney_sum() {
		return money_sum;
	}

	public void setMoney_sum(String money_sum) {
		this.money_sum = money_sum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPaySign() {
		return paySign;
	}

	public int getRoleGrade() {
		return roleGrade;
	}

	public void setRoleGrade(int roleGrade) {
		this.roleGrade = roleGrade;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
