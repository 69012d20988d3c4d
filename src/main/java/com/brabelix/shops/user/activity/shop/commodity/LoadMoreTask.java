/*
 * Worker-thread job started by PullToRefreshListener.onLoadMore to fetch the page named by
 * activity.pageNo, which onLoadMore has already advanced. Parsed commodities are staged in
 * activity.commodityList, and 339 tells ListHandler to append them. On a null response or any
 * JSONException the page number is stepped back and 336 is posted. Request parameters and JSON
 * parsing match LoadFirstPageTask.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 加载更多数据线程
 *
 */
class LoadMoreTask implements Runnable {
	
	/** 持有外部类引用 */
	private final CommodityListActivity activity;
	
	LoadMoreTask(CommodityListActivity activity) {
		this.activity = activity;
	}
	
	/** 加载当前页码的数据 */
	@Override
	public void run() {
		String url = "http://203.0.113.1/68shops/commodity/paging";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// flag 1 selects the per-module endpoint and the extra module_id parameter.
		if (activity.flag == 1) {
			url = "http://203.0.113.1/68shops/commodity/shop_commo_module";
			params.add(new BasicNameValuePair("module_id", activity.moduleId + ""));
		}
		params.add(new BasicNameValuePair("arrangement", "0"));
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id", activity.shopId + ""));
		params.add(new BasicNameValuePair("pageNo", activity.pageNo + ""));
		String data = HttpUtil.request(url, params);
		if (data != null) {
			try {
				JSONArray array = new JSONArray(data);
				// Parsing into a local list first means that a failure on a later entry adds
				// nothing to the staging list.
				List<Commodity> parsed = new ArrayList<Commodity>();

				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					JSONObject shopJSONObject = jsonObject.getJSONObject("shop");
					Shop shop = new Shop(
							shopJSONObject.getInt("id"), 
							shopJSONObject.getString("contact"),
							shopJSONObject.getString("note"), 
							shopJSONObject.getString("pic1"), 
							shopJSONObject.getString("pic2"),
							shopJSONObject.getString("pic3"), 
							shopJSONObject.getString("pic4"), 
							shopJSONObject.getString("phone"),
							shopJSONObject.getString("createtime"), 
							shopJSONObject.getInt("state"), 
							shopJSONObject.getInt("custom"),
							shopJSONObject.getString("name"),
							shopJSONObject.getString("address"), 
							shopJSONObject.getDouble("coor_x"), 
							shopJSONObject.getDouble("coor_y"), 
							shopJSONObject.getDouble("avg_rating"), 
							shopJSONObject.getString("integral"), 
							shopJSONObject.getInt("level"),
							0
					);
					Commodity commodity = new Commodity(jsonObject.getInt("id"), shop,
							jsonObject.getString("commodity"), jsonObject.getString("introduce"),
							jsonObject.getDouble("price"), jsonObject.getDouble("discount_price"),
							jsonObject.getString("pic"), jsonObject.getInt("status"), jsonObject.getInt("inventory"),
							jsonObject.getInt("sales"), jsonObject.getString("add_time"), jsonObject.getInt("integral_ratio"));
					parsed.add(commodity);
				}
				// An empty JSON array still posts 339; ListHandler then appends nothing and just
				// ends the load-more state.
				activity.commodityList.addAll(parsed);
				//装载更多完成
				activity.handler.sendEmptyMessage(339);
			} catch (JSONException e) {
				e.printStackTrace();
				// Undoes the increment made in onLoadMore: a failed request for page 3 returns
				// pageNo to 2, so the next pull asks for page 3 again.
				activity.pageNo--;
				activity.handler.sendEmptyMessage(336);
			}
		} else {
			// The same step back applies when HttpUtil.request returns no response.
			activity.pageNo--;
			activity.handler.sendEmptyMessage(336);
		}

	}

}
