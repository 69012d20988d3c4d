/*
 * Splash screen that does startup work, then moves on to the main screen after two seconds.
 * onCreate initializes ShareSDK, registers a LocationCallback through a_2, creates the local
 * message database, and passes tag lists built from the saved news switches to c.b or c.a. When
 * the app is not logged in, a network is up and an account is saved, it starts the login service
 * with the saved credentials. It then builds a full-screen layout whose background depends on the
 * hour and posts a StartRedirectTask. The app, userId and userPassword fields are shared with
 * LocationCallback and LocationUpdateTask.
 */
package com.brabelix.shops.user.activity.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.a.a.c;
import com.tencent.tencentmap.lbssdk.a_2;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.message.MessageDbHelper;
import com.brabelix.shops.user.activity.message.NewsSettingsStore;
import com.brabelix.shops.user.application.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 启动
 */
public class AppStart extends Activity {

	private SharedPreferences dataPrefs;
	private String username;
	private String password;
	private SharedPreferences userPrefs;
	private ConnectivityManager connectivityManager;
	/**
	 * LocationCallback fills these in before it starts locationUpdateTask, and that task reads
	 * them on its own thread; they stay 0 and null if no current user was found.
	 */
	int	 userId = 0;	//用户id
    String userPassword;	//用户Password

    MyApplication app = null;

	private LocationCallback locationCallback;//腾讯地图定位回调器

	// 更新用户位置任务线程体
	Runnable locationUpdateTask = new LocationUpdateTask(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ShareSDK.initSDK(this);
		super.onCreate(savedInstanceState);
		// This must come before the callback is registered below, because LocationCallback reads
		// app on every fix.
		app = (MyApplication) this.getApplication();
		//初始化定位回调对象
		locationCallback = new LocationCallback(AppStart.this,1, 3, 1);
		//开始位置服务
		int res2 = a_2.a().a(getApplicationContext(), locationCallback);
		Log.e("REQLOC1","res: "+res2);
		//重设定位请求的间隔 - 1000 mills
		a_2.a().a(1000L);
		dataPrefs = getSharedPreferences("data", MODE_PRIVATE);
		//初始化本地消息数据库
		new MessageDbHelper(AppStart.this).getWritableDatabase().close();


		NewsSettingsStore newsSettings = new NewsSettingsStore(this);
		// Each switch is compared exactly with "off" or "on", so in the else branch a switch that
		// holds anything other than "on" adds no tag.
		String isOn = newsSettings.getSetting("news_switch");
		List<String> tags = new ArrayList<String>();
		// With the master switch off, all eight keys are rewritten as off and the seven tag names
		// go to c.b in a single call.
		if(isOn.equals("off")){
			//关闭消息
			newsSettings.putSetting("news_switch", "off");
			newsSettings.putSetting("news_system_switch", "off");
			newsSettings.putSetting("news_event_switch", "off");
			newsSettings.putSetting("news_new_switch", "off");
			newsSettings.putSetting("news_new_famous_shop", "off");
			newsSettings.putSetting("news_new_promo", "off");
			newsSettings.putSetting("news_new_shop_event", "off");
			newsSettings.putSetting("news_new_envelope_event", "off");
			Log.i(" push============", "全关");
			tags.add("system");
			tags.add("activity");
			tags.add("news");
			tags.add("shops");
			tags.add("promo");
			tags.add("shop");
			tags.add("envelope");
			c.b(AppStart.this,tags);
		}else{
			// Every check below appends to the same tags list, so each c.a call gets all tags
			// added so far; with only system and news on, the first call gets [system] and the
			// second gets [system, news].
			String isOn1 = newsSettings.getSetting("news_system_switch");
			if (isOn1.equals("on")){
				newsSettings.putSetting("news_system_switch", "on");
				Log.i(" push============", "system 开");
				tags.add("system");
				c.a(AppStart.this,tags);
			}
			String isOn2 = newsSettings.getSetting("news_event_switch");
			if (isOn2.equals("on")){
				newsSettings.putSetting("news_event_switch", "on");
				Log.i("push============", "activity 开");
				tags.add("activity");
				c.a(AppStart.this,tags);
			}
			String isOn3 = newsSettings.getSetting("news_new_switch");
			if (isOn3.equals("on")){
				newsSettings.putSetting("news_new_switch", "on");
				Log.i("push============", "news 开");
				tags.add("news");
				c.a(getApplicationContext(),tags);
			}
			String isOn4 = newsSettings.getSetting("news_new_famous_shop");
			if (isOn4.equals("on")){
				newsSettings.putSetting("news_new_famous_shop", "on");
				Log.i("push============", "shops 开");
				tags.add("shops");
				c.a(AppStart.this,tags);
			}
			String isOn5 = newsSettings.getSetting("news_new_promo");
			if (isOn5.equals("on")){
				newsSettings.putSetting("news_new_promo", "on");
				Log.i("push============", "promo 开");
				tags.add("promo");
				c.a(AppStart.this,tags);
			}
			String isOn6 = newsSettings.getSetting("news_new_shop_event");
			if (isOn6.equals("on")){
				newsSettings.putSetting("news_new_shop_event", "on");
				Log.i("push============", "shop 开");
				tags.add("shop");
				c.a(AppStart.this,tags);
			}
			String isOn7 = newsSettings.getSetting("news_new_envelope_event");
			if (isOn7.equals("on")){
				newsSettings.putSetting("news_new_envelope_event", "on");
				Log.i("push============", "envelope 开");
				tags.add("envelope");
				c.a(AppStart.this,tags);
			}
		}
        //未登录时尝试后台登录
        if (!app.isLoggedIn()) {
            //获取本地用户信息
            userPrefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
            // These are read from the "user" preferences file; a missing key gives null, which the
            // check below treats as no saved account.
            username = userPrefs.getString("username", null);
            password = userPrefs.getString("password", null);
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, hence the null check
            // before isAvailable.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            //网络可用且保存了账号密码时才重新登录
            if (networkInfo != null && networkInfo.isAvailable() && username != null && password != null) {
                // Empty strings are rejected separately, so a saved but blank account starts no
                // service.
                if (!username.equals("") && !password.equals("")) {
                    Intent intent = new Intent();
                    //设置后台登录服务Action
                    intent.setAction("com.brabelix.shops.service.standard.LOGINSERVICE");
                    //服务Intent须指明应用包名
                    intent.setPackage(getPackageName());
                    intent.putExtra("username",username);
                    intent.putExtra("password",password);
                    // startService returns at once, so the splash timing below does not wait for
                    // the login outcome.
                    startService(intent);
                }
            }
        }


		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.VERTICAL);
		// HOUR_OF_DAY runs from 0 to 23, so the day background covers 8:00 to 18:59; at 7:30 the
		// hour is 7 and at 19:00 it is 19, and both get the night background.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		if(hour > 7 && hour < 19){
		    // 早上8:00 至 晚上19点之前使用白天首页背景
            layout.setBackgroundResource(R.drawable.start_b_day);
        }else{
		    // 其他时段使用夜间首页背景
            layout.setBackgroundResource(R.drawable.start_b_night);
        }
		//延迟两秒后进入主界面
		new Handler().postDelayed(new StartRedirectTask(AppStart.this), 2000);
		// The order relative to the post above does not matter, because the posted task cannot run
		// until onCreate returns control to the main looper.
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
