/*
 * Holds process-wide state: the logged-in user and login flag, a location fix and its upload flag,
 * push ids and flags, the chosen area and city, a map route item, and pushed commodity data. Many
 * accessors are extra names for the same field, so isLoggedIn and isLogin, or getLatitude,
 * getLocationX and getCoorX, always agree. Only setUser and the methods that call it write outside
 * memory: they store the account and password in the private "user" preferences, or clear them on
 * logout. Every other value is lost when the process ends.
 */
package com.brabelix.shops.user.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局状态：登录用户、定位、区域、推送信息等
 */
public class MyApplication extends Application {

	private User user;
	/**
	 * The login flag is separate from user: setUser never changes it, and only setLoggedIn and
	 * logout do.
	 */
	private boolean loggedIn = false;

	private boolean located = false;
	private double latitude;
	private double longitude;
	/**
	 * Kept as Object, so the type is fixed only by the cast made where getLocationResult is
	 * assigned.
	 */
	private Object locationResult;	//腾讯定位结果
	/**
	 * No setter exists, so callers change this list in place.
	 */
	private List poiList = new ArrayList();
	private boolean locationUploaded = false;

	private String pushUserId;
	private String channelId;
	private boolean pushBound = false;
	private boolean pushInfoUploaded = false;

	private boolean areaChanged = false;
	private int areaId;
	private int firstAreaId;	//商圈
	private int secondAreaId;	//地铁
	private String city;

	private Object routeItem;	//路线图中的店铺标注
	private List pushUsers;
	private Commodity pushCommodity;

	// ---------- 登录用户 ----------

	/** 当前用户（ContextWrapper已有getUser()，故只用此名） */
	public User getCurrentUser() {
		return user;
	}

	/**
	 * 设置当前用户，同时保存账号（手机，没有时用邮箱）和密码（User的password）供下次启动后台登录
	 */
	public void setUser(User user) {
		this.user = user;
		SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
		// A null user clears every key in the "user" preferences, which removes the saved account
		// and password.
		if (user == null) {
			editor.clear();
		} else {
			String username = user.getUserPhone();	//user_phone
			// A null or empty phone number falls back to the email, so a user with no phone is
			// saved under the email.
			if (username == null || username.length() == 0) {
				username = user.getUserEmail();	//user_email
			}
			editor.putString("username", username);
			editor.putString("password", user.getPassword());
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public void saveUser(User user) {
		setUser(user);
	}

	public void saveSession(User user) {
		setUser(user);
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public boolean isLogin() {
		return isLoggedIn();
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * Clears the flag first, then the user and its saved preferences.
	 */
	public void logout() {
		setLoggedIn(false);
		setUser(null);
	}

	public void clearUser() {
		logout();
	}

	// ---------- 定位 ----------

	public boolean isLocated() {
		return located;
	}

	public boolean hasLocation() {
		return isLocated();
	}

	public boolean isLocateEnabled() {
		return isLocated();
	}

	public boolean isNetworkConnected() {
		return isLocated();
	}

	/**
	 * The inverse of isLocated, so a fresh application reports the location as unknown.
	 */
	public boolean isLocationUnknown() {
		return !isLocated();
	}

	public void setLocated(boolean located) {
		this.located = located;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * X maps to latitude and Y to longitude, here and in getCoorX and getCoorY.
	 */
	public double getLocationX() {
		return latitude;
	}

	public double getLocationY() {
		return longitude;
	}

	public double getCoorX() {
		return latitude;
	}

	public double getCoorY() {
		return longitude;
	}

	@SuppressWarnings("unchecked")
	public <T> T getLocationResult() {
		// The unchecked cast only fails, with ClassCastException, where the caller assigns the
		// result to a different type.
		return (T) locationResult;
	}

	public <T> T getLocationDetail() {
		return getLocationResult();
	}

	public void setLocationResult(Object locationResult) {
		this.locationResult = locationResult;
	}

	public void setLocation(Object locationResult) {
		setLocationResult(locationResult);
	}

	public List getPoiList() {
		return poiList;
	}

	public boolean isLocationUploaded() {
		return locationUploaded;
	}

	public boolean isLocationUpdated() {
		return isLocationUploaded();
	}

	public boolean isLocationSent() {
		return isLocationUploaded();
	}

	public void setLocationUploaded(boolean locationUploaded) {
		this.locationUploaded = locationUploaded;
	}

	public void setLocationUpdated(boolean locationUploaded) {
		setLocationUploaded(locationUploaded);
	}

	public void setLocationSent(boolean locationUploaded) {
		setLocationUploaded(locationUploaded);
	}

	// ---------- 推送 ----------

	public String getPushId() {
		return pushUserId;
	}

	public void setPushUserId(String pushUserId) {
		this.pushUserId = pushUserId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * Reports the pushBound flag, not whether pushUserId or channelId is set.
	 */
	public boolean hasPushInfo() {
		return pushBound;
	}

	public void setPushBound(boolean pushBound) {
		this.pushBound = pushBound;
	}

	public boolean isPushInfoUploaded() {
		return pushInfoUploaded;
	}

	public boolean isPushInfoSent() {
		return isPushInfoUploaded();
	}

	public void setPushInfoUploaded(boolean pushInfoUploaded) {
		this.pushInfoUploaded = pushInfoUploaded;
	}

	public void setPushInfoSent(boolean pushInfoUploaded) {
		setPushInfoUploaded(pushInfoUploaded);
	}

	// ---------- 区域 ----------

	public boolean isAreaChanged() {
		return areaChanged;
	}

	public boolean isAreaSelected() {
		return isAreaChanged();
	}

	public boolean isCityMode() {
		return isAreaChanged();
	}

	public void setAreaChanged(boolean areaChanged) {
		this.areaChanged = areaChanged;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	/**
	 * The first area id is the business district (商圈) and the second, returned by getSubwayAreaId,
	 * is the subway area.
	 */
	public int getBusinessAreaId() {
		return firstAreaId;
	}

	public void setFirstAreaId(int firstAreaId) {
		this.firstAreaId = firstAreaId;
	}

	public int getSubwayAreaId() {
		return secondAreaId;
	}

	public void setSecondAreaId(int secondAreaId) {
		this.secondAreaId = secondAreaId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	// ---------- 路线图标注 ----------

	@SuppressWarnings("unchecked")
	public <T> T getShopItem() {
		// Returns the single stored route item cast to whatever type the caller assigns.
		return (T) routeItem;
	}

	public void setRouteItem(Object routeItem) {
		this.routeItem = routeItem;
	}

	public void setOverlayItem(Object routeItem) {
		setRouteItem(routeItem);
	}

	public void addOverlayItem(Object routeItem) {
		// Like setOverlayItem and addOverlay, this replaces the one stored item rather than adding
		// to a collection.
		setRouteItem(routeItem);
	}

	public void addOverlay(Object routeItem) {
		setRouteItem(routeItem);
	}

	// ---------- 推送商品 ----------

	public List getPushUsers() {
		// Null until setPushUsers is called.
		return pushUsers;
	}

	public void setPushUsers(List pushUsers) {
		this.pushUsers = pushUsers;
	}

	public Commodity getPushCommodity() {
		return pushCommodity;
	}

	public void saveCommodity(Commodity pushCommodity) {
		// Unlike saveUser, this keeps the commodity only in memory.
		this.pushCommodity = pushCommodity;
	}
}
