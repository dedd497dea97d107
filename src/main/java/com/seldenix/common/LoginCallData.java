package com.seldenix.common;

/**
 * What a successful login hands to the game: the user id, the session token and the optional ext id.
 */
public class LoginCallData {
	/**
	 * Plain holder. Nothing is validated, and any field left unset stays null.
	 */
	private String userId;
	private String token;
	private String extId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}
}
