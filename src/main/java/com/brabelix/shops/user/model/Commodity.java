/*
 * Serializable product record that refers to its owning Shop. All values except discountRate are
 * fixed by the full constructor and then only read. discountRate is the only field with a setter.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class Commodity implements Serializable {

	//id	    int
	private int id;
//	所属商铺
	private Shop shop;
	//commodity
	private String commodity;
	//introduce
	private String introduce;
	//price    double	
	private double price;
	//discount_price	double
	private double discountPrice;
	//pic
	private String pic;
	//status	int
	private int status;
	//inventory 	int
	private int inventory;
	//sales	int
	private int sales;
	//add_time
	private String addTime;
	//position int
	private int position;

	public Commodity() {
		super();
	}
	


	/**
	 * Sets every field except discountRate, which no constructor touches.
	 */
	public Commodity(int id, Shop shop, String commodity, String introduce,
			double price, double discountPrice, String pic, int status,
			int inventory, int sales, String addTime, int position) {
		super();
		this.id = id;
		this.shop = shop;
		this.commodity = commodity;
		this.introduce = introduce;
		this.price = price;
		this.discountPrice = discountPrice;
		this.pic = pic;
		this.status = status;
		this.inventory = inventory;
		this.sales = sales;
		this.addTime = addTime;
		this.position = position;
	}



	public int getId() {
		return id;
	}

	public Shop getShop() {
		return shop;
	}

	public String getCommodity() {
		return commodity;
	}

	public String getIntroduce() {
		return introduce;
	}

	public double getPrice() {
		return price;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public String getPic() {
		return pic;
	}

	public int getSales() {
		return sales;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public String toString() {
		// Nests the shop's own text through string concatenation. position and discountRate are
		// not included, although the object holds them.
		return "Commodity [id=" + id + ", shop=" + shop + ", commodity="
				+ commodity + ", introduce=" + introduce + ", price=" + price
				+ ", discount_price=" + discountPrice + ", pic=" + pic
				+ ", status=" + status + ", inventory=" + inventory
				+ ", sales=" + sales + ", add_time=" + addTime + "]";
	}


	/**
	 * Returns the same commodity field as getCommodity.
	 */
	public String getTitle() {
		return commodity;
	}

	/** B币最多可抵扣的比例（本次最多使用 price*discountRate 个） */
	private double discountRate;

	public double getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}
}
