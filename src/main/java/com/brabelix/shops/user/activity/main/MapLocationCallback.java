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

	public void a (d localTencentLocation)
	{
		double d1;
		double d2;

		// Nothing is stored when u is -1.
		if (localTencentLocation.u != -1)
		{
			d1 = localTencentLocation.c;
			d2 = localTencentLocation.b;

			// The located flag is set before the coordinates. c is stored as latitude and b as
			// longitude.
			this.activity.app.setLocated(true);
			this.activity.app.setLatitude(d1);
			this.activity.app.setLongitude(d2);
			// only these result types are kept as the full location result
			if ((localTencentLocation.u == 3) || (localTencentLocation.u == 4))
				this.activity.app.setLocationResult(localTencentLocation);
		}
	}
}
