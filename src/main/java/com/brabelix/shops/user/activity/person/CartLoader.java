/*
 * Runs on a worker thread to load the cart. It posts the owning CartActivity's user id and token
 * to the cart endpoint and turns each element of the response's "data" array into a map. Each map
 * holds the cart row id, the quantity and a Commodity built around its nested Shop, and is
 * appended to the activity's cartItems list. The activity's handler then gets 0x40 once every row
 * has been added, or 0x41 when the post returns null or any expected field is absent or mistyped.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

// 子线程 ---- 加载购物车当前用户数据  
class CartLoader implements Runnable {


	/**
	 * The activity whose userId, token, cartItems and handler this task uses; cartItems is
	 * appended to from this background thread, and the outcome reaches the UI only through the
	 * handler message.
	 */
	final CartActivity cartActivity;
	
	
	// 构造函数
	CartLoader(CartActivity param) {
		this.cartActivity = param;
	}
	
	
	// 子线程run方法 ---- 请求服务器端购物车数据并保存,完成后发送消息 0x40,无返回数据时发送 0x41
	@Override
	public void run() {
		// 生成购物车请求任务
		List params = new ArrayList();// 请求数据存储集合
		// 为请求集合添加数据
		params.add(new BasicNameValuePair("device", "1"));// 设备标识
		// The id is concatenated with "" to get the String the pair needs, so a user id of 0 goes
		// out as "0"; the token is sent under the key "password".
		params.add(new BasicNameValuePair("user_id", cartActivity.userId + ""));// 用户id
		params.add(new BasicNameValuePair("password", cartActivity.token));// 用户密码
		// 发送数据
		String data = HttpUtil.post("http://203.0.113.10/68shops/cart/User_Cart", params);
		// 有返回数据...
		if(data != null) {
			// 解析JSON数据,保存到当前存储容器对象中
			try {
				// 转化为JSON数组
				JSONArray jsonArray = new JSONObject(data).getJSONArray("data");
				// 遍历保存所有数据
				for(int i = 0; i < jsonArray.length(); ++i) {
					// 构造一条数据对象
					JSONObject item = jsonArray.getJSONObject(i);
					// 构造hashmap,用于存储数据
					Map map = new HashMap();
					// 提取返回数据属性
					int id = item.getInt("id");// 获取购物车id
					// Every get call in this loop throws JSONException when its key is missing or
					// of the wrong type. That ends the loop early, so rows already appended stay
					// in cartItems while 0x41 is sent.
					int num = item.getInt("num");// 购物车此订单商品总数
					
					// 提取返回的商品数据                                          
					JSONObject commodityItem = item.getJSONObject("commodity");
					// The shop record sits inside the commodity record, not directly in the cart
					// row.
					JSONObject shopItem = commodityItem.getJSONObject("shop");
					// 构造 Shop 商店对象
					Shop shopObj = new Shop(shopItem.getInt("id"), 
							 shopItem.getString("contact"), 
							 shopItem.getString("note"), 
							 shopItem.getString("pic1"), 
							 shopItem.getString("pic2"), 
							 shopItem.getString("pic3"), 
							 shopItem.getString("pic4"), 
							 shopItem.getString("phone"), 
							 shopItem.getString("createtime"), 
							 shopItem.getInt("state"), 
							 shopItem.getInt("custom"), 
							 shopItem.getString("name"), 
							 shopItem.getString("address"), 
							 shopItem.getDouble("coor_x"),
							 shopItem.getDouble("coor_y"), 
							 shopItem.getDouble("avg_rating"),
							 shopItem.getString("integral"), 
							 shopItem.getInt("level"), 0);
					// 构造 Commodity 商品对象
					Commodity commodityObj = new Commodity(commodityItem.getInt("id"), shopObj,
															 commodityItem.getString("commodity"), 
															 commodityItem.getString("introduce"), 
															 commodityItem.getDouble("price"),
															 commodityItem.getDouble("discount_price"),
															 commodityItem.getString("pic"), 
															 commodityItem.getInt("status"), 
															 commodityItem.getInt("inventory"),
															 commodityItem.getInt("sales"), 
															 commodityItem.getString("add_time"), 
															 commodityItem.getInt("integral_ratio"));
					// 封装成map
					map.put("id", id);
					// id and num are autoboxed to Integer, so readers of cartItems find Integer
					// values under "id" and "num" and a Commodity under "commodity".
					map.put("num", num);
					map.put("commodity", commodityObj);
					// 将本次循环解析的数据封装好,加入到相应集合容器中
					cartActivity.cartItems.add(map);
				}
				// 发送消息通知UI完成更新
				cartActivity.handler.sendEmptyMessage(0x40);
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure sends the same 0x41 as a network failure, so the handler cannot
				// tell the two apart.
				cartActivity.handler.sendEmptyMessage(0x41);
			}
		
		}
		// 网络异常
		else {
			// Reached only when HttpUtil.post returns null.
			cartActivity.handler.sendEmptyMessage(0x41);
		}
	}
	
}
