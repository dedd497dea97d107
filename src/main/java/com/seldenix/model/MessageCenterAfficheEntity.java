/*
 * Holds a notice's title, content and time as strings; only the title can be read back, while
 * content and time have setters only.
 */
package com.seldenix.model;

/**
 * 系统公告
 */
public class MessageCenterAfficheEntity {
	private String title;
	private String content;
	private String time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
