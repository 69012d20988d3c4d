/*
 * Map overlay that marks the located position with a faint blue filled circle, a stronger outline
 * of the same radius, and an optional bitmap centred on the point. setPosition creates or updates
 * the stored point and setRadius sets the circle size; drawing does nothing until setPosition has
 * been called once.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.n;
import com.tencent.tencentmap.mapsdk.map.r;

/**
 * 地图上自定义启动定位后的覆盖图层
 */
class LocationOverlay extends n {
	final ShopRouteMapActivity activity;
	Bitmap bitmap;
	float radius = 0;
	GeoPoint geoPoint;

	public LocationOverlay(ShopRouteMapActivity activity, Bitmap img) {
		super();
		this.activity = activity;
		bitmap = img;
	}

	public void setPosition(double lng, double lat) {
		if (geoPoint == null) {
			// First call allocates the point; later calls pass the scaled latitude to b and
			// longitude to a on the same instance instead of allocating again.
			geoPoint = new GeoPoint((int) (lat * 1E06), (int) (lng * 1E06));
		} else {
			geoPoint.b((int) (lat * 1E06));
			geoPoint.a((int) (lng * 1E06));
		}
	}

	public void setRadius(float r) {
		radius = r;
	}

	@Override
	public void a(Canvas canvas, MapView mapView) {
		// No position yet: nothing is drawn, and the superclass drawing is skipped as well.
		if (geoPoint == null) {
			return;
		}
		r proj = mapView.getProjection();
		Paint mPaint = new Paint();
		Point position = proj.a(geoPoint, null);
		mPaint.setColor(Color.BLUE);
		// Alpha 8 of 255 keeps the fill almost transparent; the same paint is reused below in
		// STROKE style at alpha 100 for the outline.
		mPaint.setAlpha(8);
		mPaint.setAntiAlias(true);
		float r = proj.a(radius);
		canvas.drawCircle(position.x, position.y, r, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		// 描边
		mPaint.setAlpha(100);
		canvas.drawCircle(position.x, position.y, r, mPaint);
		if (bitmap != null) {
			mPaint.setAlpha(0xff);
			// Subtracting half the width and height centres the image on the point; e.g. a 40x40
			// bitmap at (200,300) is drawn from (180,280).
			canvas.drawBitmap(bitmap, position.x - bitmap.getWidth() / 2,
					position.y - bitmap.getHeight() / 2, mPaint);
		}
		super.a(canvas, mapView);
	}
}
