/*
 * Reads and writes string settings in the private preferences file "newSetting", mode 0. Absent
 * keys read as "on", and each put commits synchronously before returning.
 */
package com.brabelix.shops.user.activity.message;

import android.content.Context;
import android.content.SharedPreferences;

public class NewsSettingsStore {
	private Context context;
	
	
	  public NewsSettingsStore(Context context) {
	    this.context = context;
	  }

	  
	  public String getSetting(String key) {
	    SharedPreferences setting = context.getSharedPreferences("newSetting", 0);
	    return setting.getString(key, "on");
	  }

	  
	  public void putSetting(String key, String value) {
	    SharedPreferences.Editor setting = context.getSharedPreferences("newSetting", 0).edit();
	    setting.putString(key, value);
	    setting.commit();
	  }
}
