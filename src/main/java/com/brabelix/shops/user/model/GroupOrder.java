/*
 * Holds one ranking row as a phone number and its tail digits: getAmount returns the tail digits
 * used for ranking, and getTime returns the phone number shown.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * 团购订单（排行榜一行）
 */
public class GroupOrder implements Serializable {

	private String mobile;
	//手机尾号
	private int mobileMantissa;

	public GroupOrder(int orderId, String orderNo, String mobile, int mobileMantissa, String createTime,
			String note, int status) {
		super();
		this.mobile = mobile;
		this.mobileMantissa = mobileMantissa;
	}

	/** 排行用的手机尾号 */
	public int getAmount() {
		return mobileMantissa;
	}

	/** 排行显示的手机号 */
	public String getTime() {
		return mobile;
	}
}
