/*
 * Turns the picture loader's results into gallery state on the handler's thread. Every message
 * first dismisses the loading dialog, but only what==3 builds a new adapter over the collected
 * pictures and sets the "current/total" counter.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.ImageListAdapter;

class CommodityPictureHandler extends Handler
{
	final CommodityPictureActivity activity;
	
	CommodityPictureHandler(CommodityPictureActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		if(activity.loadingDialog!=null)
		{
			activity.loadingDialog.dismiss();
		}
		switch(message.what)
		{
		case 3:
			activity.adapter=new ImageListAdapter(activity,activity.pictures);
			activity.gallery.setAdapter(activity.adapter);
			// An empty list shows "0/0". Otherwise the gallery jumps to the first item and the
			// counter uses the activity's position, e.g. position 1 with three pictures gives
			// "1/3".
			if(activity.pictures.size()==0)
			{
				activity.indexText.setText(0+"/"+activity.pictures.size());
			}
			else
			{
				activity.gallery.setSelection(0);
				activity.indexText.setText(activity.position+"/"+activity.pictures.size());
			}
			break;
		}
	}
}
