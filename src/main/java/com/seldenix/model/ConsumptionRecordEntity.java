/*
 * Plain data holder for one consumption record: finished flag, order id, time, platform and
 * amount, all kept as strings, each with a getter and setter and no checks or conversion.
 */
package com.seldenix.model;

public class ConsumptionRecordEntity {
	/**
	 * Kept as a string rather than a boolean; nothing here interprets its value.
	 */
	private String is_finished;
	private String order_id;
	private String comsumption_time;
	private String platform;
	private String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getComsumption_time() {
		return comsumption_time;
	}

	public void setComsumption_time(String comsumption_time) {
		this.comsumption_time = comsumption_time;
	}

	public String getIs_finished() {
		return is_finished;
	}

	public void setIs_finished(String is_finished) {
		this.is_finished = is_finished;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

}
