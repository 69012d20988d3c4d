/*
 * Maps the rating bar value onto the activity's integer score, from 0 to 10, one step per half
 * star. For example, 3.5 fails the "< 3.5" test, matches "< 4" and gives 7. A value above 5
 * matches no branch and leaves score unchanged.
 */
package com.brabelix.shops.user.activity.person;

import android.widget.RatingBar;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {

	final CommentDialogActivity activity;

	CommentRatingListener(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
		if (rating < 0.5) {
			activity.score = 0;
		} else if (rating < 1) {
			activity.score = 1;
		} else if (rating < 1.5) {
			activity.score = 2;
		} else if (rating < 2) {
			activity.score = 3;
		} else if (rating < 2.5) {
			activity.score = 4;
		} else if (rating < 3) {
			activity.score = 5;
		} else if (rating < 3.5) {
			activity.score = 6;
		} else if (rating < 4) {
			activity.score = 7;
		} else if (rating < 4.5) {
			activity.score = 8;
		} else if (rating < 5) {
			activity.score = 9;
		} else if (rating == 5) {
			activity.score = 10;
		}
	}

}
