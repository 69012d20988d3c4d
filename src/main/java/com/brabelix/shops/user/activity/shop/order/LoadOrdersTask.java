/*
 * Loads the first page of the shop's orders for the current state on a background thread, both
 * from onCreate and after returning from order details. It always requests page "1" and leaves
 * activity.pageNo alone. A non-empty page is flattened into string maps, put in newOrders and
 * announced with message 529, which makes OrderHandler replace orders and build a fresh adapter.
 * An empty page, a null response and a JSON error all send 528, which dismisses the loading dialog
 * and shows the no-orders toast.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
class LoadOrdersTask implements Runnable {
	final MyOrderActivity activity; //MyOrderActivity对象

	LoadOrdersTask(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		Log.i("====================", "执行");
		
		// Form fields match RefreshOrdersTask and LoadMoreOrdersTask, except that the page is
		// fixed at "1".
		List post = new ArrayList();
		post.add(new BasicNameValuePair("device","1")); //客户端app
		post.add(new BasicNameValuePair("shop_id",activity.shop.getId()+"")); //要订单的shopId
		post.add(new BasicNameValuePair("user_id",activity.user.getId()+"")); //userId
		post.add(new BasicNameValuePair("password",activity.user.getPassword())); //密码
		post.add(new BasicNameValuePair("state",activity.state)); //订单的状态
		post.add(new BasicNameValuePair("pageNo","1")); //默认 第一页
		String URL = "http://203.0.113.10/68shops/order/getOrderByShop";
		String json = HttpUtil.post(URL, post);
		if(json != null){
			Log.i("===data===", json);
			try {
				JSONObject jobj = new JSONObject(json); //解析列表
				
				JSONArray dataArray = jobj.getJSONArray("data");
				Log.i("dataArray", dataArray.length() + "");
				// An empty page is reported with the same code as a failure, so the user sees the
				// same toast either way.
				if(dataArray.length() == 0) {
					//没有数据
					activity.handler.sendEmptyMessage(528); 
				} else {
					// Collected locally so that a JSONException in any record drops the whole page
					// and leaves newOrders unchanged.
					List loaded = new ArrayList();
					for(int i=0;i<dataArray.length();i++){
						JSONObject temp = dataArray.getJSONObject(i);
						Map map = new HashMap();
						
						//订单相关数据
						String order_id = temp.getString("id"); //订单ID
						String order_no = temp.getString("order_no"); //订单编号
						String order_date = temp.getString("date"); //下单时间
						String order_num = temp.getString("num"); //数量
						// getString throws for a missing key and returns numeric values as text.
						String order_state = temp.getString("state"); //订单状态
						
						JSONObject commodityObj = temp.getJSONObject("commodity");
						JSONObject shopObj = temp.getJSONObject("shop");
						
						//订单中某商品的数据
						String commodity_id = commodityObj.getString("id"); //商品ID
						String commodity_name = commodityObj.getString("commodity"); //商品名称
						String commdity_discount_price = commodityObj.getString("discount_price"); //折扣价
						String commodity_introduce = commodityObj.getString("introduce"); //商品简介
						String commodity_pic = commodityObj.getString("pic"); //商品图片
						
						String shop_name = shopObj.getString("name");
						
						//订单收货人数据 
						JSONObject address = temp.getJSONObject("receiveAddress");
						String province_name = address.getJSONObject("province").getString("region_name"); //省
						String city_name = address.getJSONObject("city").getString("region_name"); //市
						String county_name = address.getJSONObject("county").getString("region_name"); //区县
						String receive_name = address.getString("receive_name"); //收货人名称
						String receive_address_fulladdress = address.getString("full_address"); //详细地址
						String receive_mobile = address.getString("mobile"); //收货人电话
						
						map.put("order_id", order_id); //订单ID
						map.put("order_no", order_no); //订单编号
						map.put("order_date",order_date); //下单时间
						map.put("order_num", order_num); //购买数量
						map.put("order_state", order_state); //订单状态
						
						map.put("order_commodity_id", commodity_id); //订单商品ID
						map.put("order_commodity_name", commodity_name); //名称
						map.put("order_commodity_price", commdity_discount_price); //折扣价
						map.put("order_commodity_introduce", commodity_introduce); //简介
						map.put("order_commodity_pic", commodity_pic); //图片
						
						map.put("order_shop_name", shop_name); //商家名字
						
						// Joins the province, city and county region names and the full address
						// with single spaces, e.g. "P C D X".
						map.put("order_address", province_name+" "+city_name+" "+county_name+" "+receive_address_fulladdress); //收货地址
						map.put("order_receive_name", receive_name); //收货人名
						map.put("order_receive_mobile", receive_mobile); //收货人电话
						
						loaded.add(map); //添加设置数据，到订单列表中
					}
					// newOrders must be filled before the message is sent, since the handler reads
					// it as soon as 529 is handled on the main thread.
					activity.newOrders.addAll(loaded);
					activity.handler.sendEmptyMessage(529); //订单列表成功
					return;
				}
				
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(528); //解析成列表失败
				return;
			}
			
		}else{
			activity.handler.sendEmptyMessage(528); //请求服务器失败
			return;
		}
	}

}
