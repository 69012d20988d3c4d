/*
 * Serializable area entry with id, name, level and parent id, plus a logo, pinyin and firstPinyin,
 * filled through the seven-argument constructor. Only the id and name have getters.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class CityModel implements Serializable {
	 
	//area_id	int
	private int areaId;
	//area_name
	private String areaName;
	//level	int
//	等级
	private int level;
	//parent_id	int
//	上级ID
	private int parentId;
	
	//logo logo图片
	private String logo;
	
	//pinyin pinyin
	private String pinyin;
	
	//first_pinyin
	private String firstPinyin;
	
	public CityModel() {
		super();
	}

	
	public CityModel(int areaId, String areaName, int level, int parentId,
			String logo, String pinyin, String firstPinyin) {
		super();
		this.areaId = areaId;
		this.areaName = areaName;
		this.level = level;
		this.parentId = parentId;
		this.logo = logo;
		this.pinyin = pinyin;
		this.firstPinyin = firstPinyin;
	}


	public int getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	@Override
	public String toString() {
		// Every field, including logo and the two pinyin values, appears only here, labelled with
		// underscored names such as area_id and first_pinyin.
		return "CityModel [area_id=" + areaId + ", area_name=" + areaName
				+ ", level=" + level + ", parent_id=" + parentId + ", logo="
				+ logo + ", pinyin=" + pinyin + ", first_pinyin="
				+ firstPinyin + "]";
	}



}
