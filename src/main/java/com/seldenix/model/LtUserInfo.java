package com.seldenix.model;

/**
 * A formal account as the login history keeps it. Two records of the same username are equal, so
 * a new login replaces the older record of that account.
 */
public class LtUserInfo {
	/**
	 * equals and hashCode look only at username. pwd, uid, guestId and lastLogin are ignored, so
	 * records that differ only in those are equal.
	 */
	private String username;
	private String pwd;
	private int uid;
	private String guestId;
	private long lastLogin;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getGuestId() {
		return guestId;
	}

	public void setGuestId(String guestId) {
		this.guestId = guestId;
	}

	public long getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LtUserInfo)) {
			return false;
		}
		String other = ((LtUserInfo) o).username;
		// Two records with null usernames are equal.
		return username == null ? other == null : username.equals(other);
	}

	@Override
	public int hashCode() {
		// Must agree with equals: the same username gives the same hash, and null gives 0.
		return username == null ? 0 : username.hashCode();
	}
}
