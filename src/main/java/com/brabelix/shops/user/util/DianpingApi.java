/*
 * Queries a business-search endpoint with URL-encoded GET parameters and turns each returned
 * business into a Shop whose last argument is 1. A non-200 status, a status field other than OK,
 * or any exception (logged) gives null. A successful reply with an empty array gives an empty
 * list. fetchShops and getBusinesses are aliases.
 */
package com.brabelix.shops.user.util;

import android.util.Log;

import com.brabelix.shops.user.model.Shop;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 大众点评商户搜索：以 GET 参数请求 find_businesses，把返回的商户转换成 Shop（distance 为 1，
 * 表示点评商户）；失败返回 null
 */
public final class DianpingApi {

	private DianpingApi() {
	}

	public static List<Shop> requestBusinesses(String url, Map params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder query = new StringBuilder();
			if (params != null) {
				for (Object o : params.entrySet()) {
					Map.Entry e = (Map.Entry) o;
					// Pairs are joined with & in the map's iteration order; a null value is sent
					// as an empty string.
					query.append(query.length() == 0 ? "" : "&")
							.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
				}
			}
			// The ? is always added, so null or empty params give a URL ending in ?.
			conn = (HttpURLConnection) new URL(HttpUtil.resolve(url) + "?" + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			JSONObject json = new JSONObject(HttpUtil.read(conn.getInputStream()));
			if (!"OK".equals(json.optString("status"))) {
				return null;
			}
			// getJSONArray throws when businesses is missing, and the catch turns that into null.
			JSONArray businesses = json.getJSONArray("businesses");
			List<Shop> shops = new ArrayList<Shop>();
			for (int i = 0; i < businesses.length(); i++) {
				JSONObject b = businesses.getJSONObject(i);
				String name = b.getString("name");
				String branch = b.optString("branch_name");
				// optString returns an empty string for a missing branch_name, so only a real
				// branch adds a suffix, as in Name(East).
				if (branch.length() > 0) {
					name = name + "(" + branch + ")";
				}
				// join quotes each string and the quotes are then stripped, so ["a","b"] becomes
				// a,b; a missing array gives an empty string.
				JSONArray categories = b.optJSONArray("categories");
				// 名称, 地址, 经度, 纬度, 点评数, 城市, 电话, 评分, 距离, 商户页, 图片, 小图, 分类, 1 = 点评商户
				shops.add(new Shop(name, b.optString("address"), b.optDouble("longitude"), b.optDouble("latitude"),
						b.optInt("review_count"), b.optString("city"), b.optString("telephone"),
						b.optDouble("avg_rating"), b.optInt("distance"), b.optString("business_url"),
						b.optString("photo_url"), b.optString("s_photo_url"),
						categories == null ? "" : categories.join(",").replace("\"", ""), 1));
			}
			return shops;
		} catch (Exception e) {
			Log.e("DianpingApi", url + ": " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static List<Shop> fetchShops(String url, Map<String, String> params) {
		return requestBusinesses(url, params);
	}

	public static List<Shop> getBusinesses(String url, Map<String, String> params) {
		return requestBusinesses(url, params);
	}
}
