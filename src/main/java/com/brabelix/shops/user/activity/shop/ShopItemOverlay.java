/*
 * Draws shop markers on a Tencent map from a caller-supplied list of OverlayItem objects and
 * forwards taps to an optional OverlayTapListener. The constructor keeps a reference to the
 * caller's list rather than copying it, and the count and item lookups read that list, so later
 * changes to it show up there.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 概述：自定义覆盖物，用此类帮助管理覆盖物项
 */

class ShopItemOverlay extends com.tencent.tencentmap.mapsdk.map.b {

	private List overlayItems = new ArrayList();
	private OverlayTapListener listener = null;

	public ShopItemOverlay(Drawable drawable, Context context, List items) {
		super(a(drawable));
		this.overlayItems = items;
		this.b();
	}

	@Override
	public int a() {
		return overlayItems.size();
	}

	@Override
	protected OverlayItem a(int i) {
		return (OverlayItem) overlayItems.get(i);
	}

	@Override
	public void a(Canvas canvas, MapView mapview) {
		com.tencent.tencentmap.mapsdk.map.r projection = mapview.getProjection();
		int count = a();

		// Items are drawn from the last index down to 0. Each gets a red circle of radius 5 at the
		// point projection.a returns, with its item.c() string in black at size 15, 25 pixels
		// above; super.a is then called with the same canvas.
		for (int i = count - 1; i >= 0; i--) {
			OverlayItem item = c(i);
			String title = item.c();
			GeoPoint point = item.e();
			Point j = projection.a(point, null);
			Paint painter = new Paint();
			painter.setColor(Color.RED);
			canvas.drawCircle(j.x, j.y, 5, painter);
			Paint textPainter = new Paint();
			textPainter.setColor(Color.BLACK);
			textPainter.setTextSize(15);
			canvas.drawText(title, j.x, j.y - 25, textPainter);
		}

		super.a(canvas, mapview);
	}

	// override tap event
	@Override
	public void a(GeoPoint point) {
		// super.a runs first; then the listener, if set, receives the tapped point.
		super.a(point);
		if (listener != null) {
			listener.onMapTap(point);
		}
	}

	public void setListener(OverlayTapListener listener) {
		this.listener = listener;
	}

	// override item tap event
	@Override
	protected boolean e(int i) {
		// Looks the item up in overlayItems by index, passes it to a(item), notifies the listener
		// if set, and returns true for every index.
		OverlayItem item = (OverlayItem) overlayItems.get(i);
		a(item);
		if (listener != null) {
			listener.onOverlayTap(item);
		}
		return true;
	}

}
