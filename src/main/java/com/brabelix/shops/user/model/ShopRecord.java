/*
 * Mutable bean for one shop points-ledger entry, with the same fields as IntegralRecord but a Shop
 * in place of the User. The no-argument constructor leaves every field at 0 or null until its
 * setter runs, and each accessor keeps its field's name.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 店铺积分（B币）流水
 */
public class ShopRecord implements Serializable {

	private int recordId;
	private Shop shop;
	/**
	 * setType accepts any int; no range is enforced here.
	 */
	private int type;
	private int cause;
	private int num;
	private int source;
	private String ip;
	private int total;
	private Date time;
	private String note;

	/**
	 * Leaves numbers at 0 and references at null until the setters fill them.
	 */
	public ShopRecord() {
		super();
	}

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCause() {
		return cause;
	}

	public void setCause(int cause) {
		this.cause = cause;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
