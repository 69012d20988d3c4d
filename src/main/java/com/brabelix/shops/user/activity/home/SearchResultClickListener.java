/*
 * On a tap in the result list, it reads the entry of mapInfo.a at that position, taking c as the
 * name and h as the position. It then opens MapSOSOResultActivity with name, Latitude and
 * Longitude extras. h.b() is used as latitude and h.a() as longitude, each divided by 1e6, e.g.
 * 31230456 becomes 31.230456.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final MapSOSOActivity activity;

	SearchResultClickListener(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		String name = ((com.tencent.tencentmap.mapsdk.b.b)activity.mapInfo.a.get(position)).c;
		double lat = (double)((com.tencent.tencentmap.mapsdk.b.b)activity.mapInfo.a.get(position)).h.b() / 1000000D;
		double lng = (double)((com.tencent.tencentmap.mapsdk.b.b)activity.mapInfo.a.get(position)).h.a() / 1000000D;
		Intent it = new Intent();
		it.setClass(activity, com.brabelix.shops.user.activity.home.MapSOSOResultActivity.class);
		it.putExtra("name", name);
		it.putExtra("Latitude", lat);
		it.putExtra("Longitude", lng);
		activity.startActivity(it);
	}
}
