/*
 * Immutable description of a payment option: a platform name plus its normal and selected icon
 * strings, all set once by the constructor.
 */
package com.seldenix.model;

public class PayPlatformVO {
	private String platform;
	private String icon;
	private String selectIcon;
	
	public PayPlatformVO(String platform, String icon ,String selectIcon){
		this.platform = platform;
		this.icon = icon;
		this.selectIcon = selectIcon;
    }

	public String getPlatform() {
		return platform;
	}

	public String getIcon() {
		return icon;
	}

	public String getSelectIcon() {
		return selectIcon;
	}

}
