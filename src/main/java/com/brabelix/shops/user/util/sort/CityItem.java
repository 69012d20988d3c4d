package com.brabelix.shops.user.util.sort;

/**
 * A city of the city picker: its area id, its name and the letter it is filed under (A to Z, or
 * "#").
 */
public class CityItem {

	private int areaId;
	private String name;
	private String letter;

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
