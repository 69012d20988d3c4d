package com.brabelix.shops.user.model;

import java.io.Serializable;

public class User implements Serializable {

	//    id	    			    int
	private int id;
	//    account
	private String account;
	//    nickname
	private String nickname;
	//    avatar
	private String avatar;
	//    gender    		int	
	private int gender;
	//    mobile
	private String mobile;
	//    email
	private String email;
	//    real_name
	private String realName;
	//    id_card
	private String idCard;
	//    birthday
	private String birthday;
	//    address
	private String address;
	//    level     		int
	private int level;
	//    token
	private String token;
	//    password
	private String password;
	//    register_time
	private String registerTime;
	
	private String city;
	
	private String province;
	private String county;
	private String street;
	private String remark;
	private int score;
	
	public User() {
    	super();
    }
	
	public User(int id) {
		super();
		this.id = id;
	}



	public User(int id, String account, String nickname, String avatar,
			int gender, String mobile, String email, String realName,
			String idCard, String birthday, String address, int level,
			String token, String password, String registerTime) {
		super();
		this.id = id;
		this.account = account;
		this.nickname = nickname;
		this.avatar = avatar;
		this.gender = gender;
		this.mobile = mobile;
		this.email = email;
		this.realName = realName;
		this.idCard = idCard;
		this.birthday = birthday;
		this.address = address;
		this.level = level;
		this.token = token;
		this.password = password;
		this.registerTime = registerTime;
	}



	public User(int id, String account, String nickname, String avatar,
			String city, String province, int gender, String mobile,
			String email, String realName, String idCard, String county,
			String birthday, String street, String address, int level,
			String remark, String token, String password, String registerTime,
			int score) {
		super();
		this.id = id;
		this.account = account;
		this.nickname = nickname;
		this.avatar = avatar;
		this.city = city;
		this.province = province;
		this.gender = gender;
		this.mobile = mobile;
		this.email = email;
		this.realName = realName;
		this.idCard = idCard;
		this.county = county;
		this.birthday = birthday;
		this.street = street;
		this.address = address;
		this.level = level;
		this.remark = remark;
		this.token = token;
		this.password = password;
		this.registerTime = registerTime;
		this.score = score;
	}



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNickName(String account) {
		this.account = account;
	}

	public void setUserPhone(String nickname) {
		this.nickname = nickname;
	}

	public String getUserPhone() {
		return nickname;
	}

	public void setRegWay(int level) {
		this.level = level;
	}

	
	public void setUserEmail(String avatar) {
		this.avatar = avatar;
	}

	


	public String getUserEmail() {
		return avatar;
	}






	public String getPassword() {
		return city;
	}


	public String getLastTime() {
		return birthday;
	}
	
	public String getPic() {
		return address;
	}

	public int getRegWay() {
		return level;
	}
	
	

	public int getUserId() {
		return id;
	}
	public String getNickName() {
		return account;
	}
	public String getName() {
		return account;
	}
	public int getSex() {
		return gender;
	}
	public void setSex(int sex) {
		this.gender = sex;
	}
	public String getSignature() {
		return email;
	}
	public void setSignature(String signature) {
		this.email = signature;
	}
	public String getIntegral() {
		return remark;
	}
	public void setIntegral(String integral) {
		this.remark = integral;
	}
	public String getCoins() {
		return remark;
	}
	public String getBirthday() {
		return mobile;
	}
	public void setBirthDate(String birthDate) {
		this.mobile = birthDate;
	}
	public String getPhone() {
		return realName;
	}
	public void setPhone(String phone) {
		this.realName = phone;
	}
	public int getShopId() {
		return score;
	}
	public void setShopId(int shopId) {
		this.score = shopId;
	}
	public void setPassword(String password) {
		this.city = password;
	}
	public void setAvatarPath(String avatarPath) {
		this.address = avatarPath;
	}
	public void setPic(String pic) {
		this.address = pic;
	}
	public void setLastTime(String lastTime) {
		this.birthday = lastTime;
	}
	public void setImportUser(String importUser) {
		this.token = importUser;
	}
}
