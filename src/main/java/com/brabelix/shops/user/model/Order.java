package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * Serializable order record with two constructors that fill different subsets. The first sets the
 * id and the line values but leaves user, shop, address, totalPrice, state and payType at their
 * defaults. The second sets those but not the id, which then stays 0.
 */
public class Order implements Serializable {

	private int id;		//订单ID
	private String name;	//订单编号
	private Commodity commodity;//商品
	/**
	 * price is an int while unitPrice and totalPrice are doubles. Nothing here derives one from
	 * another, so totalPrice holds only what the caller passes in.
	 */
	private int price;		//商品价格
	private int count;		//数量
	private int quantity;	//购买数量
	private String orderTime;//订单创建日期
	private String remark;	//备注
	private double unitPrice;//单价
	private User user;		//用户
	private Shop shop;		//商家
	private ReceiveAddress address;//收货地址
	private double totalPrice;//总价
	private int state;		//订单状态
	private int payType;	//支付方式

	public Order() {
		super();
	}


	/**
	 * With this constructor, getShop and getAddress return null and getTotalPrice returns 0.0.
	 */
	public Order(int id, String name, Commodity commodity, int price,
			int count, int quantity, String orderTime, String remark,
			double unitPrice) {
		super();
		this.id = id;
		this.name = name;
		this.commodity = commodity;
		this.price = price;
		this.count = count;
		this.quantity = quantity;
		this.orderTime = orderTime;
		this.remark = remark;
		this.unitPrice = unitPrice;
	}

	
	/**
	 * For an order whose id is not known yet; id stays 0.
	 */
	public Order(String name, Commodity commodity, User user, int price,
			int count, int quantity, Shop shop, ReceiveAddress address,
			String orderTime, String remark, double unitPrice,
			double totalPrice, int state, int payType) {
		super();
		this.name = name;
		this.commodity = commodity;
		this.user = user;
		this.price = price;
		this.count = count;
		this.quantity = quantity;
		this.shop = shop;
		this.address = address;
		this.orderTime = orderTime;
		this.remark = remark;
		this.unitPrice = unitPrice;
		this.totalPrice = totalPrice;
		this.state = state;
		this.payType = payType;
	}


	public Commodity getCommodity() {
		return commodity;
	}

	public int getQuantity() {
		return quantity;
	}

	public Shop getShop() {
		return shop;
	}
	
	public ReceiveAddress getAddress() {
		return address;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public double getTotalPrice() {
		return totalPrice;
	}
}
