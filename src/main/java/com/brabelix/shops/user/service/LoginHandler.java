package com.brabelix.shops.user.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Receives the outcome codes that LoginRequestTask sends and stops the service for each of the
 * three codes. On success it may also start uploads of location and push info.
 */
class LoginHandler extends Handler{
	
	final LoginService service;
	
	LoginHandler(LoginService service){
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2385: // login succeeded
			service.stopSelf();
			// Location is only uploaded when the app has one and has not yet sent it, so repeated
			// logins do not resend it.
			if(!service.app.isLocationSent() && service.app.hasLocation()){
				new Thread(service.updateLocationTask).start();
			}
			if(!service.app.isPushInfoSent()){
				Log.i("isSendDevice", service.app.isPushInfoSent()+"");
				if(service.app.hasPushInfo()){
					// UpdatePushInfoTask reads these values from the service, so they must be
					// copied before its thread starts.
					service.pushId = service.app.getPushId();
					service.channelId = service.app.getChannelId();
					new Thread(service.updatePushInfoTask).start();
				}				
			}
			Log.i("service", "stopSelf 0");
			break;
		case 2386: // login rejected by the server
			service.app.logout();
			service.stopSelf();
			Log.i("service", "stopSelf 1");
			break;
		case 2387: // request or parse failure
			service.stopSelf();
			Log.i("service", "stopSelf 2");
			break;
		}
	}

}
