/*
 * Stand-in for the QR scanner's viewfinder: a plain view that shades the preview outside a centred
 * square frame; a() redraws it.
 */
package com.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

	private final Paint paint = new Paint();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.argb(0x60, 0, 0, 0));
	}

	public void a() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight(), side = Math.min(w, h) * 2 / 3;
		int left = (w - side) / 2, top = (h - side) / 2;
		canvas.drawRect(0, 0, w, top, paint);
		canvas.drawRect(0, top, left, top + side, paint);
		canvas.drawRect(left + side, top, w, top + side, paint);
		canvas.drawRect(0, top + side, w, h, paint);
	}
}
