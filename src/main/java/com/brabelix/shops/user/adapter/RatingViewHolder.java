/*
 * Caches the three text views and five star images of one rating row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RatingViewHolder {
	TextView nameView;
	TextView dateView;
	TextView priceView;
	ImageView star1,star2,star3,star4,star5;

}
