/*
 * Holds one user points-ledger entry. The constructor fills every field and there are no setters.
 * Some getters return the same field under a second name, so callers may use either one.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户积分（B币）流水
 */
public class IntegralRecord implements Serializable {

	private int recordId;
	private User user;
	//0 收入，1 支出
	private int type;
	//业务类型
	private int cause;
	private int num;
	//对方 id
	private int source;
	private String ip;
	private int total;
	private Date time;
	private String note;

	public IntegralRecord(int recordId, User user, int type, int cause, int num, int source, String ip,
			int total, Date time, String note) {
		super();
		this.recordId = recordId;
		this.user = user;
		this.type = type;
		this.cause = cause;
		this.num = num;
		this.source = source;
		this.ip = ip;
		this.total = total;
		this.time = time;
		this.note = note;
	}

	public int getRecordId() {
		return recordId;
	}

	public User getUser() {
		return user;
	}

	public int getType() {
		return type;
	}

	/**
	 * Alias of getType; both read the type field.
	 */
	public int getDirection() {
		return type;
	}

	/**
	 * Returns the business-type code stored in cause.
	 */
	public int getReason() {
		return cause;
	}

	public int getAmount() {
		return num;
	}

	/**
	 * Returns the counterpart id stored in source.
	 */
	public int getTargetId() {
		return source;
	}

	public String getIp() {
		return ip;
	}

	public int getTotal() {
		return total;
	}

	public Date getTime() {
		return time;
	}

	/**
	 * Alias of getTime; both return the same Date field.
	 */
	public Date getCreateTime() {
		return time;
	}

	public String getRemark() {
		return note;
	}
}
