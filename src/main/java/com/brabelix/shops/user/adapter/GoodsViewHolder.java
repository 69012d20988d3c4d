/*
 * Caches the six views of one user row for reuse when the list recycles it.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
	ImageView picture;
	ImageView badge;
	ImageView flag;
	TextView name;
	TextView price;
	TextView date;
}
