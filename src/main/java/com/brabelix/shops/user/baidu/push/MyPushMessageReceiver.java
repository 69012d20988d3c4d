/*
 * Handles callbacks from the push SDK: bind and unbind results, tag operation results,
 * pass-through messages and notification clicks. A successful bind records the push user id and
 * channel id on the MyApplication object. If a user is logged in and the push info has not been
 * uploaded yet, onBind copies that user's id and password into this receiver's fields and starts a
 * thread running a PushInfoUpdater, which reads those same fields back. The bind state is saved in
 * shared preferences through PushUtils. A clicked notification's custom JSON is stored as a
 * message row, then a screen chosen by its "type" value is opened.
 */
package com.brabelix.shops.user.baidu.push;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.brabelix.shops.user.activity.message.BlankActivity;
import com.brabelix.shops.user.activity.message.MessageDao;
import com.brabelix.shops.user.activity.message.MessageDbHelper;
import com.brabelix.shops.user.activity.message.WebActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.activity.shop.envelope.EnvelopeDetailActivity;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = MyPushMessageReceiver.class
            .getSimpleName();

	/**
	 * These four fields are state shared with PushInfoUpdater, which reads them on its own thread.
	 * onBind fills pushId and channelId before starting that thread. userId stays 0 and password
	 * stays null when getCurrentUser returns null.
	 */
	int userId = 0;
	String password = null;
	String pushId = null;String channelId = null;
	/**
	 * Assigned only in onBind after a successful bind. PushInfoUpdater dereferences it to record
	 * the upload, so it must be set before bindRunnable runs, and onBind keeps that order.
	 */
	MyApplication application = null;

    /**
     * 绑定请求的回调函数。绑定成功后把 user id 和 channel id 上传到应用服务器。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        Log.e("================", "===========绑定==============" + responseString);
        // The bind flag is saved as true only for errorCode 0. Any other code returns at the next
        // check, before the application object is touched, so a failed bind leaves the stored push
        // ids and the saved flag unchanged.
        if (errorCode == 0) {
            // 绑定成功
            PushUtils.saveBindFlag(context, true);
        }
        if (errorCode != 0) {
            return;
        }
        // The application context is cast to MyApplication, so the app's Application class must be
        // MyApplication or this line throws ClassCastException.
        application = (MyApplication) context.getApplicationContext();
		application.setPushUserId(userId);
		application.setChannelId(channelId);
		application.setPushBound(true);
        this.pushId = userId;
        this.channelId = channelId;
		// The upload is skipped when the info is already marked uploaded or nobody is logged in.
		// PushInfoUpdater sets the uploaded flag only after a "success" reply, so a failed upload
		// is attempted again on the next successful bind.
		if (!application.isPushInfoUploaded() && application.isLoggedIn()) {
			User user = application.getCurrentUser();
			if (user != null) {
				this.userId = user.getId();
				this.password = user.getPassword();
			}
			// The HTTP request runs on a new thread instead of the callback's thread. Every start
			// reuses the same bindRunnable, which reads whatever values the fields hold when it
			// runs.
			new Thread(bindRunnable).start();
		}
    }
    
    /**
     * Built with this receiver so the updater can read its fields. As a field initializer it
     * exists before any callback runs.
     */
    Runnable bindRunnable=new PushInfoUpdater(this);
    
	// 解除绑定
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);
		// Only a successful unbind saves the flag as "not"; a failed unbind leaves the saved value
		// as it was.
		if (errorCode == 0) {
			PushUtils.saveBindFlag(context, false);
		}
	}

    /**
     * setTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param successTags
     *            设置成功的tag
     * @param failTags
     *            设置失败的tag
     * @param requestId
     *            请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        // Only logs the result; the tags are neither stored nor acted on.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

    }

    /**
     * delTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param successTags
     *            成功删除的tag
     * @param failTags
     *            删除失败的tag
     * @param requestId
     *            请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        // Only logs the outcome of the delete request.
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

    }

    /**
     * listTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param tags
     *            当前应用设置的所有tag。
     * @param requestId
     *            请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        // Only logs the tag list; requestId is not included in the log line.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);

    }

    /**
     * 透传消息的回调函数。
     * 
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        // Pass-through messages are only logged, never stored or shown.
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
    }
    
    // 保存通知消息，并按类型打开对应页面
    @Override
    public void onNotificationClicked(Context context,
    		String title, String description, String customContentString) {
    	Log.d("title", title);
    	Log.d("description", description);
    	// String.valueOf turns a null customContentString into the text "null" for the log; the
    	// check below then stops processing.
    	Log.d("customContentString", String.valueOf(customContentString));
    	// Without custom content there is no type or content, so nothing is stored and no screen
    	// opens.
    	if (customContentString == null) {
    		return;
    	}
    	try {
			// getString and getLong throw JSONException when "type", "content" or "time" is
			// missing, which skips both the insert and the navigation. Example: type "shop" with
			// content "42" stores a row and opens ShopDetailActivity with shop_id 42.
			JSONObject jo = new JSONObject(customContentString);
			String type = jo.getString("type");
			String content = jo.getString("content");
			long time = jo.getLong("time");
			// time is read as milliseconds since the epoch, and only the year-month-day part is
			// kept in the stored row.
			String timeStr = DateUtil.format(new Date(time),"yyyy-MM-dd");
			
			MessageDbHelper helper = new MessageDbHelper(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			// The row is inserted before any screen is opened, so every notification with valid
			// JSON is saved, even when its type matches no branch, such as "shops" or an unknown
			// value.
			MessageDao messageDao = new MessageDao(db);
			ContentValues values2 = new ContentValues();
			values2.put("title", title);
			values2.put("description", description);
			values2.put("type", type);
			// Push messages are always stored with an empty pic.
			values2.put("pic", "");
			values2.put("content", content);
			values2.put("time", timeStr);
			messageDao.insertMessage(values2);
			
			// The type decides what content means. For activity and news it is a URL. For system
			// it is text shown together with the title. For shop, promo and envelope it must be a
			// decimal id.
			if(type.equals("activity") || type.equals("news")){
				Intent intent = new Intent();
				intent.setClass(context, WebActivity.class);
				intent.putExtra("url", content);
				// FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a receiver
				// Context rather than from an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
			}else if(type.equals("system")){
				Intent intent = new Intent();
				intent.setClass(context, BlankActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("content", content);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
			}else if(type.equals("shops")){
				
			}else if(type.equals("shop")){
				Intent intent = new Intent();
				intent.setClass(context, ShopDetailActivity.class);
				// Integer.parseInt throws NumberFormatException on non-numeric content. Only
				// JSONException is caught below, so that exception leaves this method after the
				// row has already been inserted.
				intent.putExtra("shop_id", Integer.parseInt(content));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
			}else if(type.equals("promo")){
				Intent intent = new Intent();
				intent.setClass(context, CommodityDetailActivity.class);
				intent.putExtra("commodity_id", Integer.parseInt(content));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
			}else if(type.equals("envelope")){
				Intent intent = new Intent();
				intent.setClass(context, EnvelopeDetailActivity.class);
				intent.putExtra("envelope_id", Integer.parseInt(content));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
			}
		
		} catch (JSONException e) {
			// Malformed JSON or a missing key is only printed; no screen is opened.
			e.printStackTrace();
		}
    }
}
