package com.brabelix.shops.user.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable record with an id, a name, an owning User, a category held as an Envelope object,
 * start and end times and a count. Values are fixed by the constructor, and only the category,
 * count and name can be read back.
 */
public class Envelope2 implements Serializable {

	//id    	    int
	//唯一ID
	private int id;
	//name
	//红包名称
	private String name;
	//user
	//红包所有者
	private User user;
	//category
	//红包类型
	private Envelope category;
	//startTime
	//开始时间
	private Date startTime;
	//endTime
	//结束时间
	private Date endTime;
	//count  int
	private int count;

	public Envelope2() {
		super();
	}


	public Envelope2(int id, String name, User user, Envelope category,
			Date startTime, Date endTime, int count) {
		super();
		this.id = id;
		this.name = name;
		this.user = user;
		this.category = category;
		this.startTime = startTime;
		this.endTime = endTime;
		this.count = count;
	}


	public Envelope getCategory() {
		return category;
	}

	public int getCount() {
		return count;
	}
	
	public String getName() {
		return name;
	}

}
