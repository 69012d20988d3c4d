package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * Serializable delivery address whose province, city and county are City objects rather than plain
 * names. It also holds a contact name, full address text, postal code, mobile and phone numbers,
 * and an int default marker.
 */
public class ReceiveAddress implements Serializable {

	//is_default	int
	private int isDefault=0;
	//id	    int
	private int id;
	//receive_name
	private String receiveName;
	//province
	private City province;
	//city
	private City city;
	//county
	private City county;
	//full_address
	private String fullAddress;
	//postal_code
	private String postalCode;
	//mobile
	private String mobile;
	//phone
	private String phone;
	
	
	public ReceiveAddress() {
		super();
	}


	public ReceiveAddress(int id, String receiveName, City province, City city,
			City county, String fullAddress, String postalCode, String mobile,
			String phone, int isDefault) {
		super();
		this.id = id;
		this.receiveName = receiveName;
		this.province = province;
		this.city = city;
		this.county = county;
		this.fullAddress = fullAddress;
		this.postalCode = postalCode;
		this.mobile = mobile;
		this.phone = phone;
		this.isDefault = isDefault;
	}


	public int getId() {
		return id;
	}


	public String getReceiveName() {
		return receiveName;
	}


	public City getProvince() {
		return province;
	}


	public City getCity() {
		return city;
	}


	public City getCounty() {
		return county;
	}


	public String getFullAddress() {
		return fullAddress;
	}


	public String getMobile() {
		return mobile;
	}


	public String getPhone() {
		return phone;
	}


	public int getIsDefault() {
		return isDefault;
	}


	@Override
	public String toString() {
		// The three City fields print in their own "City [...]" form. postalCode appears only
		// here, since it has no getter.
		return "ReceiveAddress [id=" + id + ", receive_name=" + receiveName
				+ ", province=" + province + ", city=" + city + ", county="
				+ county + ", full_address=" + fullAddress + ", postal_code="
				+ postalCode + ", mobile=" + mobile + ", phone=" + phone
				+ ", is_default=" + isDefault + "]";
	}
	
}
