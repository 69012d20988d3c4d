/*
 * Serializable group-buy record, filled in once by a sixteen-argument constructor and read through
 * getters. Two prices are kept: price68 is the group price that getPrice and getDiscountPrice
 * return, and price is the original price that only getOriginalPrice returns. The list image and
 * the first four detail images each have their own getter.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * 团购
 */
public class GroupInfo implements Serializable {

	private int id;
	private String title;
	private String introduce;
	//列表小图
	private String smallPic;
	private String pic1;
	private String pic2;
	private String pic3;
	private String pic4;
	//团购价
	private double price68;
	//原价
	private double price;
	private Shop shop;
	private String endTime;
	private int status;

	/**
	 * price68 comes before price in the argument list, so swapping them would show the original
	 * price as the group price. pic5, inventory and showLevel are not stored.
	 */
	public GroupInfo(int id, String title, String introduce, String smallPic, String pic1, String pic2,
			String pic3, String pic4, String pic5, double price68, double price, Shop shop, int inventory,
			String endTime, int showLevel, int status) {
		super();
		this.id = id;
		this.title = title;
		this.introduce = introduce;
		this.smallPic = smallPic;
		this.pic1 = pic1;
		this.pic2 = pic2;
		this.pic3 = pic3;
		this.pic4 = pic4;
		this.price68 = price68;
		this.price = price;
		this.shop = shop;
		this.endTime = endTime;
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getDescription() {
		return introduce;
	}

	public String getDesc() {
		return introduce;
	}

	/**
	 * getPic and getImage both return the small list image; the detail images are read through
	 * getCoverImage (pic1) through getImageFour (pic4).
	 */
	public String getPic() {
		return smallPic;
	}

	public String getImage() {
		return smallPic;
	}

	public String getCoverImage() {
		return pic1;
	}

	public String getImageTwo() {
		return pic2;
	}

	public String getImageThree() {
		return pic3;
	}

	public String getImageFour() {
		return pic4;
	}

	/** 团购价（下单所付） */
	public double getPrice() {
		return price68;
	}

	public double getDiscountPrice() {
		return price68;
	}

	/** 原价 */
	public double getOriginalPrice() {
		return price;
	}

	public Shop getShop() {
		return shop;
	}

	/**
	 * The end time is kept as the raw string passed in, not parsed into a date.
	 */
	public String getEndTime() {
		return endTime;
	}

	public int getStatus() {
		return status;
	}
}
