/*
 * Serializable shop category, filled in once by the constructor and read through getters.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * 店铺分类
 */
public class Category implements Serializable {

	private int baseId;
	private String name;
	private int level;
	private String logo;

	public Category(int baseId, String name, int level, int parentId, String logo) {
		super();
		this.baseId = baseId;
		this.name = name;
		this.level = level;
		this.logo = logo;
	}

	public int getBaseId() {
		return baseId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the numeric baseId, not the name; getSubtitle is the getter that returns the name.
	 */
	public int getTitle() {
		return baseId;
	}

	public String getSubtitle() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public String getLogo() {
		return logo;
	}
}
