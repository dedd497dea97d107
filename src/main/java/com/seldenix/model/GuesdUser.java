/*
 * Describes one guest account: its guest id, guest username, numeric uid and lastGest, the time
 * that AppGlobalData.saveGuestRecord stamps when the guest is recorded.
 */
package com.seldenix.model;

import com.seldenix.tool.GlobalVariables;

public class GuesdUser {
    private String gusdId;   //存放游客id
    private String guestusername;  //存放游客用户名
    private long lastGest;  
    
    private int uid;
    
    
	public long getLastGest() {
		return lastGest;
	}
	public void setLastGest(long lastGest) {
		this.lastGest = lastGest;
	}
	public String getGusdId() {
		return gusdId;
	}
	public void setGusdId(String gusdId) {
		this.gusdId = gusdId;
	}
	public String getGuestusername() {
		return guestusername;
	}
	public void setGuestusername(String guestusername) {
		this.guestusername = guestusername;
	}
	

	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		// Besides storing the uid, this also writes it to the shared GlobalVariables.uin, so the
		// guest whose uid was set last becomes the global one.
		this.uid = uid;
		GlobalVariables.uin = uid;
	}
	@Override
	public String toString() {
		return "GuesdUser [gusdId=" + gusdId + ", guestusername="
				+ guestusername + ", lastGest=" + lastGest + ", uid=" + uid
				+ "]";
	}
	
	
    	
}
