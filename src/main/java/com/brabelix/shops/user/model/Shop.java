/*
 * Serializable shop record with three constructors that fill separate field groups. One sets only
 * the id, one sets the core listing fields, and one sets location, sales, manager, remark and tag
 * values. Fields a constructor skips stay null, 0 or 0.0 until a setter changes them, and not
 * every field has a setter.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class Shop implements Serializable {

	private int id;//id	    			    int
	private String name;//name
	private String address;//address
	private String phone;//phone
	private String logo;//logo
	private String intro;//intro
	private String businessTime;//business_time
	private String license;//license
	private String category;//Category
	private int status;//status		int
	private int evaluationCount;//evaluation_count		int 
	private String province;//province
	private String city;//city
	private double longitude;//longitude
	private double latitude;//latitude
	private double score;//score
	private String createTime;//create_time
	private int level;//level
	/**
	 * Stored as a whole number, with no unit conversion in this class.
	 */
	private int distance;//distance
	
	private int sales;		//sales 		销售总额
	private String county;	//county		县
	private String street;	//street 		街
	private int favoriteCount;//favorite_count 喜欢数
	private String manager;//manager			店主
	private String manager2;//manager2			店主
	private String remark;//remark			备注
	private String tag;//tag				标签
	
	public Shop() {
		super();
	}

	
	/**
	 * Builds a reference that holds only the id; every other field keeps its default value.
	 */
	public Shop(int id) {
		super();
		this.id = id;
	}


	/**
	 * Sets these nineteen fields. sales, county, street, favoriteCount, manager, manager2, remark
	 * and tag stay at their defaults.
	 */
	public Shop(int id, String name, String address, String phone, String logo,
			String intro, String businessTime, String license,
			String category, int status, int evaluationCount, String province,
			String city, double longitude, double latitude, double score,
			String createTime, int level, int distance) {
		super();
		this.id = id;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.logo = logo;
		this.intro = intro;
		this.businessTime = businessTime;
		this.license = license;
		this.category = category;
		this.status = status;
		this.evaluationCount = evaluationCount;
		this.province = province;
		this.city = city;
		this.longitude = longitude;
		this.latitude = latitude;
		this.score = score;
		this.createTime = createTime;
		this.level = level;
		this.distance = distance;
	}


	/**
	 * Sets no id, so getId and getShopId return 0. name, address, phone, logo, intro,
	 * businessTime, license, category, status, evaluationCount, createTime and level stay unset.
	 */
	public Shop(String province, String city, double longitude, double latitude,
			int sales, String county, String street, double score,
			int favoriteCount, String manager, String manager2, String remark,
			String tag, int distance) {
		super();
		this.province = province;
		this.city = city;
		this.longitude = longitude;
		this.latitude = latitude;
		this.sales = sales;
		this.county = county;
		this.street = street;
		this.score = score;
		this.favoriteCount = favoriteCount;
		this.manager = manager;
		this.manager2 = manager2;
		this.remark = remark;
		this.tag = tag;
		this.distance = distance;
	}

	public int getLevel() {
		return level;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getId() {
		return id;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public String getName() {
		return name;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getAddress() {
		return address;
	}


	public void setLogo(String logo) {
		this.logo = logo;
	}


	public String getPhone() {
		return phone;
	}


	public void setIntro(String intro) {
		this.intro = intro;
	}


	public String getLogo() {
		return logo;
	}


	public void setBusinessTime(String businessTime) {
		this.businessTime = businessTime;
	}


	public String getIntro() {
		return intro;
	}


	public void setLicense(String license) {
		this.license = license;
	}


	public String getBusinessTime() {
		return businessTime;
	}


	public void setProvince(String province) {
		this.province = province;
	}


	public String getCategory() {
		return license;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public String getProvince() {
		return province;
	}


	public String getCity() {
		return city;
	}


	public double getLongitude() {
		return longitude;
	}


	public double getLatitude() {
		return latitude;
	}


	public double getScore() {
		return score;
	}


	public String getCreateTime() {
		return createTime;
	}


	public int getFavoriteCount() {
		return favoriteCount;
	}


	public String getManager() {
		return manager;
	}


	public String getRemark() {
		return remark;
	}


	public int getDistance() {
		return distance;
	}

	

	/**
	 * Returns the same id as getId.
	 */
	public int getShopId() {
		return id;
	}

	public String getPic() {
		return phone;
	}

	public void setPic1(String pic1) {
		this.phone = pic1;
	}

	public void setPic2(String pic2) {
		this.logo = pic2;
	}

	public void setPic3(String pic3) {
		this.intro = pic3;
	}

	public void setPic4(String pic4) {
		this.businessTime = pic4;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
