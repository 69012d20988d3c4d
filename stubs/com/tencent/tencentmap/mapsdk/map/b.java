/*
 * Stand-in for the Tencent map SDK: an overlay of marked items (obfuscated name b). Subclasses
 * give a() the count and a(int) the items; the map view hands taps to e(int) on an item or to
 * a(GeoPoint) on bare map.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class b extends n {

	/** Touch slop round a marker without a drawable, in pixels. */
	private static final int HIT = 20;

	private final Drawable marker;

	public b(Drawable marker) {
		this.marker = marker;
	}

	public abstract int a();

	protected abstract OverlayItem a(int i);

	/** Bounds a marker so that its bottom centre sits on the point. */
	protected static Drawable a(Drawable marker) {
		if (marker != null) {
			int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
			marker.setBounds(-w / 2, -h, w - w / 2, 0);
		}
		return marker;
	}

	/** Takes the items in (they are read through a(int) each time here). */
	protected void b() {
	}

	public OverlayItem c(int i) {
		return a(i);
	}

	/** Focuses an item: the renderer is not rebuilt, so nothing shows it. */
	public void a(OverlayItem item) {
	}

	/** A tap on bare map. */
	public void a(GeoPoint point) {
	}

	/** A tap on item i. */
	protected boolean e(int i) {
		a(c(i));
		return true;
	}

	@Override
	public void a(Canvas canvas, MapView mapView) {
		if (marker == null) {
			return;
		}
		Point p = new Point();
		for (int i = a() - 1; i >= 0; i--) {
			mapView.getProjection().a(c(i).e(), p);
			canvas.save();
			canvas.translate(p.x, p.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	/** Hands a tap at a pixel to the item under it, or else to a(GeoPoint); true if an item took it. */
	boolean tap(float x, float y, MapView mapView) {
		Point p = new Point();
		for (int i = 0; i < a(); i++) {
			mapView.getProjection().a(c(i).e(), p);
			Rect r = marker != null && !marker.getBounds().isEmpty() ? new Rect(marker.getBounds()) : new Rect(-HIT, -HIT, HIT, HIT);
			r.offset(p.x, p.y);
			if (r.contains((int) x, (int) y)) {
				return e(i);
			}
		}
		a(mapView.getProjection().fromPixels(x, y));
		return false;
	}
}
