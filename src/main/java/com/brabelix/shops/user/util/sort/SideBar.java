/*
 * Draws the 27 LETTERS in equal vertical cells and maps touches to them. A touch over a new cell
 * marks it chosen, tells the SideBarListener and shows the letter in the optional overlay
 * TextView. An up or cancel clears the choice and hides the overlay. Each touch redraws, so the
 * chosen letter turns blue.
 */
package com.brabelix.shops.user.util.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A to Z index down the side of the city list: touching a letter tells the listener and shows
 * the letter in the overlay text view while the finger is down.
 */
public class SideBar extends View {

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private SideBarListener listener;
	private TextView textView;
	/**
	 * -1 means no letter is under the finger.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(SideBarListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = getHeight() / (float) LETTERS.length;
		paint.setAntiAlias(true);
		// Text is 70% of a cell, but at least 10 pixels: a 540-pixel bar gives 20-pixel cells and
		// 14-pixel text.
		paint.setTextSize(Math.max(10f, cell * 0.7f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
			float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2f;
			canvas.drawText(LETTERS[i], x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// y 300 on a 540-pixel bar gives 300/540*27 = 15, the letter P. Touches well outside the
		// bar give indices beyond 0..26, which the check below ignores. Comparing with chosen
		// keeps a finger resting in one cell from repeating the callback.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (index != chosen && index >= 0 && index < LETTERS.length) {
			chosen = index;
			if (listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
			if (textView != null) {
				textView.setText(LETTERS[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		return true;
	}
}
