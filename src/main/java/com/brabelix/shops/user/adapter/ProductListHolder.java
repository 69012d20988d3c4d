/*
 * Caches the picture and four text views of one product row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductListHolder {
	ImageView image;
	TextView title;
	TextView description;
	TextView price;
	TextView originalPrice;// 价格删除线
}
