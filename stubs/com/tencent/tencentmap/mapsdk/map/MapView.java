/*
 * Stand-in for the Tencent map SDK's map view. No map is rendered: it is a plain ViewGroup that
 * keeps the centre, the zoom level and the overlays that the code gives it and hands them back,
 * draws the overlays, places child views (popups) at their points, pans on a drag and hands a tap
 * to its item overlays. setBuiltInZoomControls adds plain +/- buttons.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	private GeoPoint center = new GeoPoint(0, 0);
	private int zoom = 10;
	private final List<n> overlays = new ArrayList<n>();
	private final f controller = new f(this);
	private final r projection = new r(this);
	private ZoomControls zoomControls;
	private float downX, downY, lastX, lastY;
	private boolean dragging;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public f getController() {
		return controller;
	}

	public r getProjection() {
		return projection;
	}

	public GeoPoint getMapCenter() {
		return new GeoPoint(center.b(), center.a());
	}

	public int getZoomLevel() {
		return zoom;
	}

	void setCenter(GeoPoint point) {
		center = new GeoPoint(point.b(), point.a());
		requestLayout();
		invalidate();
	}

	void setZoom(int level) {
		zoom = level;
		requestLayout();
		invalidate();
	}

	/** Adds an overlay. */
	public void a(n overlay) {
		overlays.add(overlay);
		invalidate();
	}

	/** Removes an overlay. */
	public void b(n overlay) {
		overlays.remove(overlay);
		invalidate();
	}

	public List<n> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
		if (on && zoomControls == null) {
			zoomControls = new ZoomControls(getContext());
			zoomControls.setOnZoomInClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controller.a(zoom + 1);
				}
			});
			zoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controller.a(zoom - 1);
				}
			});
			addView(zoomControls);
		} else if (!on && zoomControls != null) {
			removeView(zoomControls);
			zoomControls = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (n overlay : new ArrayList<n>(overlays)) {
			overlay.a(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
				dragging = true;
			}
			if (dragging) {
				// the map follows the finger: the centre moves the other way
				double scale = projection.scale();
				setCenter(new GeoPoint((int) Math.round(center.b() + (event.getY() - lastY) / scale * 1E6),
						(int) Math.round(center.a() - (event.getX() - lastX) / scale * 1E6)));
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				for (int i = overlays.size() - 1; i >= 0; i--) {
					if (overlays.get(i) instanceof b && ((b) overlays.get(i)).tap(event.getX(), event.getY(), this)) {
						break;
					}
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int right, int bottom) {
		Point p = new Point();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp instanceof LayoutParams && ((LayoutParams) lp).point != null) {
				LayoutParams mlp = (LayoutParams) lp;
				projection.a(mlp.point, p);
				int x = p.x + mlp.x, y = p.y + mlp.y;
				int hg = mlp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK, vg = mlp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
				x -= hg == Gravity.CENTER_HORIZONTAL ? w / 2 : hg == Gravity.RIGHT ? w : 0;
				y -= vg == Gravity.CENTER_VERTICAL ? h / 2 : vg == Gravity.BOTTOM ? h : 0;
				child.layout(x, y, x + w, y + h);
			} else {
				// the zoom buttons and plain children sit at the bottom right
				int x = getWidth() - w, y = getHeight() - h;
				child.layout(x, y, x + w, y + h);
			}
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** Where a child view goes: at a point, moved by x and y, aligned by a Gravity value. */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
