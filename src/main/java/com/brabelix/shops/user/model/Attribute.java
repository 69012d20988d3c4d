/*
 * Serializable id, name and value triple for a commodity parameter, set once by the constructor
 * and only read afterward.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * 商品参数
 */
public class Attribute implements Serializable {

	private int id;
	private String name;
	private String value;

	public Attribute(int id, String name, String value) {
		super();
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
