/*
 * Handles the reply to a search. Every message dismisses MapSOSOActivity's progressDialog. For
 * 291, it shows an empty list when mapInfo is null, or puts mapInfo.a into resultList through a
 * new AddressAdapter; when mapInfo.a is null the earlier adapter stays.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.AddressAdapter;

class ResultHandler extends Handler
{
	final MapSOSOActivity activity;

	ResultHandler(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.progressDialog.dismiss();
		if(msg.what == 291)
			if(activity.mapInfo == null)
			{
				java.util.ArrayList list = new java.util.ArrayList();
				activity.poiAdapter = new AddressAdapter(activity, list);
				activity.resultList.setAdapter(activity.poiAdapter);
			} else
			{
				System.getProperty("line.separator");
				if(activity.mapInfo.a != null)
				{
					activity.poiAdapter = new AddressAdapter(activity, activity.mapInfo.a);
					activity.resultList.setAdapter(activity.poiAdapter);
				}
			}
	}
}
