/*
 * Serializable red envelope record, filled in once by its constructor and read through getters.
 * Several getters come in pairs that return the same field: getImagePath and getPicture, getTitle
 * and getName, getContent and getDescription, getCreateTime and getStartDate, getEndTime and
 * getEndDate, getMoney and getAmount, getNum and getQuantity.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 红包
 */
public class Envelope implements Serializable {

	private int id;
	private int shopId;
	//红包图片
	private String pic;
	private String title;
	private String content;
	private Date createTime;
	private Date endTime;
	//红包金额
	private double money;
	//数量
	private int num;
	//已领取数量
	private int getnum;

	/**
	 * Only the arguments that match a field are kept; commodityId and state are not stored.
	 */
	public Envelope(int id, int shopId, int commodityId, String pic, String title, String content,
			Date createTime, Date endTime, double money, int num, int state, int getnum) {
		super();
		this.id = id;
		this.shopId = shopId;
		this.pic = pic;
		this.title = title;
		this.content = content;
		this.createTime = createTime;
		this.endTime = endTime;
		this.money = money;
		this.num = num;
		this.getnum = getnum;
	}

	public int getId() {
		return id;
	}

	public int getShopId() {
		return shopId;
	}

	public String getImagePath() {
		return pic;
	}

	public String getPicture() {
		return pic;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * The start date is the creation time.
	 */
	public Date getStartDate() {
		return createTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public Date getEndDate() {
		return endTime;
	}

	public double getMoney() {
		return money;
	}

	public double getAmount() {
		return money;
	}

	public int getNum() {
		return num;
	}

	public int getQuantity() {
		return num;
	}

	/**
	 * Returns the claimed count, as opposed to getNum, which returns the total count.
	 */
	public int getGetNum() {
		return getnum;
	}
}
