/*
 * Fetches one page of a shop's records on a background thread and reports the outcome through the
 * activity's handler. It sends pageNo, the shop id, type, year and month as form parameters. A
 * success response's shopRecords array is parsed into ShopRecord objects, added to pendingRecords,
 * and then 529 is sent. A null response, a non-success status or a JSONException sends 528.
 * Filters and pageNo are read when run begins, so callers set them before starting the thread.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.util.Log;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.ShopRecord;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IntegralRecordLoader implements Runnable{
	
	final IntegralRecordActivity activity;
	
	IntegralRecordLoader(IntegralRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List parameters = new ArrayList();
		parameters.add(new BasicNameValuePair("device", "1"));
		parameters.add(new BasicNameValuePair("pageNo", String.valueOf(activity.pageNo)));
		// activity.shop must be set, because its id is read here and again for the log below.
		parameters.add(new BasicNameValuePair("shop_id", ""+activity.shop.getId()));
		//0--收入,1--支出
		parameters.add(new BasicNameValuePair("type", String.valueOf(activity.recordType)));
		// Year and month are sent as -1 when no date filter is chosen, in the same way as type.
		parameters.add(new BasicNameValuePair("year", String.valueOf(activity.year)));
		parameters.add(new BasicNameValuePair("month", String.valueOf(activity.month)));
		Log.i("shop_id", ""+activity.shop.getId());
		String jsonResult = HttpUtil.request("http://203.0.113.2/mall/integral_record/getShopIntegralRecord", parameters);
		// A null result from HttpUtil.request is reported as a failed load.
		if(jsonResult!=null){
			try{
				Log.i("---loadList---",jsonResult);
				JSONObject jsonObject = new JSONObject(jsonResult);
				// A missing status key makes getString throw JSONException, which the catch below
				// reports as 528.
				if(jsonObject.getString("status").equals("success")){
					JSONArray shopModulesJson = jsonObject.getJSONArray("shopRecords");
					// Records are collected in a local list first, so a JSONException part way
					// through adds nothing to pendingRecords.
					List<ShopRecord> loaded = new ArrayList<ShopRecord>();
					for(int i=0;i<shopModulesJson.length();i++){
						JSONObject recordJson = shopModulesJson.getJSONObject(i);
						ShopRecord record = new ShopRecord();
						// Every field arrives as a JSON string and is converted with
						// Integer.parseInt or Long.parseLong.
						record.setRecordId(Integer.parseInt(recordJson.getString("record_id")));
						record.setCause(Integer.parseInt(recordJson.getString("cause")));
						record.setIp(recordJson.getString("ip"));
						record.setNote(recordJson.getString("note"));
						record.setNum(Integer.parseInt(recordJson.getString("num")));
						JSONObject shopJson = recordJson.getJSONObject("shop");
						record.setShop(new Shop(Integer.parseInt(shopJson.getString("id"))));
						
						record.setSource(Integer.parseInt(recordJson.getString("source")));
						// The time value is taken as milliseconds since the epoch, which is the
						// unit the Date(long) constructor expects.
						record.setTime(new Date(Long.parseLong(recordJson.getString("time"))));
						Log.i("---"+i+"----",recordJson.getString("time"));
						record.setTotal(Integer.parseInt(recordJson.getString("total")));
						record.setType(Integer.parseInt(recordJson.getString("type")));
						loaded.add(record);
					}
					// The page is added before 529 is sent, so the handler finds it in
					// pendingRecords when the message runs.
					activity.pendingRecords.addAll(loaded);
					//529: 加载成功
					activity.handler.sendEmptyMessage(529);
				}else{
					//528: 加载失败
					activity.handler.sendEmptyMessage(528);
				}
			}catch(JSONException e){
				e.printStackTrace();
				activity.handler.sendEmptyMessage(528);
			}
			
		}else{
			activity.handler.sendEmptyMessage(528);
		}
		
		
	}

}
