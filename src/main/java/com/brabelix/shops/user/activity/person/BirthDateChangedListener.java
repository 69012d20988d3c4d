/*
 * Keeps a DatePicker's year between 1900 and the year given at construction. A date after that
 * year is reset to the stored year, month and day. A year before 1900 is reset to 1 January 1900.
 */
package com.brabelix.shops.user.activity.person;

import android.widget.DatePicker;

class BirthDateChangedListener implements DatePicker.OnDateChangedListener {
	final PersonBirthActivity activity;
	private final int year;
	private final int month;
	private final int day;

	/**
	 * year, month and day form the reset date. month uses DatePicker's zero-based count, as the 0
	 * for January below shows.
	 */
	BirthDateChangedListener(PersonBirthActivity activity, int year, int month,
			int day) {
		this.activity = activity;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	private boolean isYearAfterLimit(DatePicker view) {
		return view.getYear() > this.year;
	}

	private boolean isYearBeforeMin(DatePicker view) {
		return view.getYear() < 1900;
	}

	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		if (isYearAfterLimit(view)) {
			// Passing this again keeps the listener attached after init resets the picker.
			view.init(this.year, this.month, this.day, this);
		}
		if (isYearBeforeMin(view))
			view.init(1900, 0, 1, this);
	}
}
