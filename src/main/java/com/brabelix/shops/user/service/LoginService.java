package com.brabelix.shops.user.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brabelix.shops.user.application.MyApplication;

/**
 * Started service that logs in with credentials from its start intent. LoginRequestTask runs the
 * request on a worker thread, and LoginHandler stops the service once an outcome arrives. Its
 * fields hold the state that the upload tasks read.
 */
public class LoginService extends Service {
	
	MyApplication app;	
	
	String username = null;
	String password = null;
	int userId = 0;
	String pushId = null;
	String channelId = null;
	
	/**
	 * These tasks only keep a reference to the service and read its fields when they run, so
	 * creating them early is fine.
	 */
	Runnable updateLocationTask = new UpdateLocationTask(this);
	Runnable updatePushInfoTask = new UpdatePushInfoTask(this);
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		username = intent.getStringExtra("username");
		password = intent.getStringExtra("password");
		
		app = (MyApplication) getApplication();
		
		// Made on the thread that calls onStartCommand (the main thread), so the result messages
		// are handled there.
		LoginHandler handler = new LoginHandler(this);
		new Thread(new LoginRequestTask(this, handler)).start();
		// If the process dies before stopSelf, the system restarts the service and redelivers this
		// intent, so the login runs again with the same credentials.
		return START_REDELIVER_INTENT;
	}

}
