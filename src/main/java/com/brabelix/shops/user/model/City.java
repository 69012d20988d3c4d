/*
 * Serializable region entry in a hierarchy, with its own id, name and level plus the id of its
 * parent region, so regions link upward through parentId.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class City implements Serializable {
	
	//region_id	int
//	区域ID
	private int regionId;
	//region_name
//	区域名称
	private String regionName;
	//level	int
//	等级
	private int level;
	//parent_id	int
//	上级ID
	private int parentId;
	
	public City() {
		super();
	}

	public City(int regionId, String regionName, int level, int parentId) {
		this.regionId = regionId;
		this.regionName = regionName;
		this.level = level;
		this.parentId = parentId;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	@Override
	public String toString() {
		return "City [region_id=" + regionId + ", region_name=" + regionName
				+ ", level=" + level + ", parent_id=" + parentId + "]";
	}


	/**
	 * Returns the same regionName as getRegionName.
	 */
	public String getName() {
		return regionName;
	}
}
