package com.brabelix.shops.user.activity.main;

import com.tencent.tencentmap.lbssdk.b;
import com.tencent.tencentmap.lbssdk.d;

public class MapLocationCallback extends b
{
	final CategoryFragment activity;

	public MapLocationCallback (CategoryFragment categoryFragment, int frequency, int AlreadyOptimized, int retryCount)
	{
		super(frequency, AlreadyOptimized, retryCount);
		this.activity = categoryFragment;
	}

	/**
	 * Every status code is ignored.
	 */
	public void a (int statusCode)
	{
		switch (statusCode)
		{
		default:
			return;
		}
	}

	public void a (d location)
	{
		double lat;
		double lng;

		// Nothing is stored when u is -1.
		if (location.u != -1)
		{
			lat = location.c;
			lng = location.b;

			// The located flag is set before the coordinates. c is stored as latitude and b as
			// longitude.
			this.activity.app.setLocated(true);
			this.activity.app.setLatitude(lat);
			this.activity.app.setLongitude(lng);
			// only these result types are kept as the full location result
			if ((location.u == 3) || (location.u == 4))
				this.activity.app.setLocationResult(location);
		}
	}
}
