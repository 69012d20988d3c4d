/*
 * Holds the seven views of one coupon row so a recycled row can be refilled without lookups.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder {
	
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView amount;
	TextView validity;
	TextView number;
	TextView status;

}
