/*
 * Stand-in for the QR scanner's viewfinder: a plain view over the preview; a() redraws it.
 */
package com.mining.app.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a() {
		invalidate();
	}
}
