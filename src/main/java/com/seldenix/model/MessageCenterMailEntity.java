/*
 * Holds one message's id, title, content and time as strings; id, title and content have getters
 * and setters, while time has a setter only.
 */
package com.seldenix.model;

/**
 * 我的消息
 */
public class MessageCenterMailEntity {
	private String id;
	private String title;
	private String content;
	private String time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
