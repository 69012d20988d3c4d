/*
 * Serializable user profile covering contact details, login password, push ids, points and an
 * associated shop id. Three constructors fill different sets: the id only; fifteen profile fields,
 * leaving password, mikey, createTime, lastIp, integral and shopId unset; and all twenty-one
 * fields. Several accessors are aliases that read or write the same field.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class User implements Serializable {

	//    id	    			    int
	private int id;
	//    nickname
	private String nickname;
	//    user_phone
	private String userPhone;
	//    user_email
	private String userEmail;
	//    sex    		int	
	private int sex;
	//    birth_date
	private String birthDate;
	//    signature
	private String signature;
	//    phone
	private String phone;
	//    email
	private String email;
	//    lasttime
	private String lastTime;
	//    pic
	private String pic;
	//    reg_way     		int
	private int regWay;
	//    import_user
	private String importUser;
	//    push_id
	private String pushId;
	//    channelId
	private String channelId;
	
	/**
	 * Read by MyPushMessageReceiver.onBind for the push-info upload. It is null for users built
	 * with the id-only or fifteen-argument constructor unless setPassword is called.
	 */
	private String password;
	
	private String mikey;
	private String createTime;
	private String lastIp;
	/**
	 * Kept as a String; getIntegral and getCoins both return it.
	 */
	private String integral;
	/**
	 * Stays 0 unless the full constructor or setShopId sets it.
	 */
	private int shopId;
	
	public User() {
    	super();
    }
	
	public User(int id) {
		super();
		this.id = id;
	}



	public User(int id, String nickname, String userPhone, String userEmail,
			int sex, String birthDate, String signature, String phone,
			String email, String lastTime, String pic, int regWay,
			String importUser, String pushId, String channelId) {
		super();
		this.id = id;
		this.nickname = nickname;
		this.userPhone = userPhone;
		this.userEmail = userEmail;
		this.sex = sex;
		this.birthDate = birthDate;
		this.signature = signature;
		this.phone = phone;
		this.email = email;
		this.lastTime = lastTime;
		this.pic = pic;
		this.regWay = regWay;
		this.importUser = importUser;
		this.pushId = pushId;
		this.channelId = channelId;
	}



	public User(int id, String nickname, String userPhone, String userEmail,
			String password, String mikey, int sex, String birthDate,
			String signature, String phone, String email, String createTime,
			String lastTime, String lastIp, String pic, int regWay,
			String integral, String importUser, String pushId, String channelId,
			int shopId) {
		super();
		this.id = id;
		this.nickname = nickname;
		this.userPhone = userPhone;
		this.userEmail = userEmail;
		this.password = password;
		this.mikey = mikey;
		this.sex = sex;
		this.birthDate = birthDate;
		this.signature = signature;
		this.phone = phone;
		this.email = email;
		this.createTime = createTime;
		this.lastTime = lastTime;
		this.lastIp = lastIp;
		this.pic = pic;
		this.regWay = regWay;
		this.integral = integral;
		this.importUser = importUser;
		this.pushId = pushId;
		this.channelId = channelId;
		this.shopId = shopId;
	}



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Writes nickname, which getNickName and getName both return.
	 */
	public void setNickName(String nickname) {
		this.nickname = nickname;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setRegWay(int regWay) {
		this.regWay = regWay;
	}

	
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	


	public String getUserEmail() {
		return userEmail;
	}






	public String getPassword() {
		return password;
	}


	public String getLastTime() {
		return lastTime;
	}
	
	public String getPic() {
		return pic;
	}

	public int getRegWay() {
		return regWay;
	}
	
	

	/**
	 * Returns the same id as getId.
	 */
	public int getUserId() {
		return id;
	}
	public String getNickName() {
		return nickname;
	}
	public String getName() {
		return nickname;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public String getCoins() {
		return integral;
	}
	/**
	 * Returns birthDate, the field written by setBirthDate.
	 */
	public String getBirthday() {
		return birthDate;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * Writes pic, the same field as setPic, so the last of the two calls wins.
	 */
	public void setAvatarPath(String avatarPath) {
		this.pic = avatarPath;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public void setImportUser(String importUser) {
		this.importUser = importUser;
	}
}
