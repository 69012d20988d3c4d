/*
 * Map overlay that, while point is set, draws a circle around it whose pixel radius comes from
 * radius through the map projection. It fills the circle at alpha 8, redraws its outline at alpha
 * 100, draws icon at full opacity centred on the point, then calls the base class. Nothing is
 * drawn while point is null.
 */
package com.brabelix.shops.user.activity.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;

class LocationOverlay extends com.tencent.tencentmap.mapsdk.map.n
{

	GeoPoint point;
	Bitmap icon;
	float radius;

	@Override
	public void a(Canvas canvas, MapView mapView)
	{
		if(point != null)
		{
			com.tencent.tencentmap.mapsdk.map.r projection = mapView.getProjection();
			Paint paint = new Paint();
			Point center = projection.a(point, null);
			paint.setColor(-16776961);
			paint.setAlpha(8);
			paint.setAntiAlias(true);
			float radius_pixel = projection.a(radius);
			canvas.drawCircle(center.x, center.y, radius_pixel, paint);
			paint.setStyle(android.graphics.Paint.Style.STROKE);
			paint.setAlpha(100);
			canvas.drawCircle(center.x, center.y, radius_pixel, paint);
			if(icon != null)
			{
				paint.setAlpha(255);
				// The bitmap is offset by half its size so its centre sits on the point; e.g. a
				// 40×40 icon at (200,300) is drawn from (180,280).
				canvas.drawBitmap(icon, center.x - icon.getWidth() / 2, center.y - icon.getHeight() / 2, paint);
			}
			super.a(canvas, mapView);
		}
	}
}
