/*
 * Pulls just the resultStatus value out of a semicolon-separated result string, leaving it null
 * for null input or when no such part exists.
 */
package com.seldenix.tool;

/**
 * 支付宝返回的结果: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus=")) {
				// Braces are stripped, so the part resultStatus={123} gives 123; if the part
				// appears twice, the later one wins.
				resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
