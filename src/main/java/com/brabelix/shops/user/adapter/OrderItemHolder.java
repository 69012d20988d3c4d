/*
 * Caches the picture and three text views of one order row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder {
	ImageView image;
	TextView name;
	TextView description;
	TextView quantity;
}
