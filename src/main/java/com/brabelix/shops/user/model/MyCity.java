package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * Serializable region id and name pair, created empty and filled through its setters.
 */
public class MyCity implements Serializable {

	private int regionId;
	private String regionName;
	
	public int getRegionId() {
		return regionId;
	}
	
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	
	public String getRegionName() {
		return regionName;
	}

	@Override
	public String toString() {
		// Prints both values under underscored labels, e.g. MyCity [region_id=5, region_name=...].
		return "MyCity [region_id=" + regionId + ", region_name=" + regionName
				+ "]";
	}
	
}
