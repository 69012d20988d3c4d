package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * 团购订单（排行榜一行）
 */
public class GroupOrder implements Serializable {

	private int orderId;
	private String orderNo;
	private String mobile;
	//手机尾号
	private int mobileMantissa;
	private String createTime;
	private String note;
	private int status;

	public GroupOrder(int orderId, String orderNo, String mobile, int mobileMantissa, String createTime,
			String note, int status) {
		super();
		this.orderId = orderId;
		this.orderNo = orderNo;
		this.mobile = mobile;
		this.mobileMantissa = mobileMantissa;
		this.createTime = createTime;
		this.note = note;
		this.status = status;
	}

	public int getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getMobile() {
		return mobile;
	}

	/** 排行用的手机尾号 */
	public int getAmount() {
		return mobileMantissa;
	}

	public String getTime() {
		return createTime;
	}

	public String getNote() {
		return note;
	}

	public int getStatus() {
		return status;
	}
}
