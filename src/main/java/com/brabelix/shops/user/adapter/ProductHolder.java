/*
 * Caches the picture, badge, logo, text and rating views of one shop row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**条目控制器
 *
 */
class ProductHolder {
	ImageView cover;
	ImageView badge;
	ImageView icon;
	TextView title;
	TextView distance;
	TextView subtitle;
	RatingBar rating;
}
