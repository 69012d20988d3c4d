/*
 * Serializable data holder for an activity record, filled field by field through setters. The id,
 * shop, title, limit, status and content can be set but have no getter here. Other code can read
 * back only the type, the read count, the joined count and the start time.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;
import java.util.Date;

public class Activity2 implements Serializable {

	private int id; //int id
	private int type; //int 活动类型
	private Shop shop;//shop
	private int count; //read_count
	private int joined;//参加用户数
	private int limit; //活动名额
	private String title; //title
	private int status; //状态
	private Date startTime;		//start_time
	private String content; //内容
	
	public Activity2() {
		super();
	}
	
	
	public int getType() {
		return type;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setShop(Shop shop) {
		this.shop = shop;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public int getCount() {
		return count;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getJoined() {
		return joined;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setJoined(int joined) {
		this.joined = joined;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	
}
