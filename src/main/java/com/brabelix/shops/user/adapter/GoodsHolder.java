/*
 * Caches the cover image and text views of one product row, so rebinding skips findViewById.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**条目控制器
 *
 */
class GoodsHolder {
	ImageView coverImage; 
	TextView title;
	TextView subtitle;
	TextView description;
	TextView unit;
	TextView price;
	TextView originalPrice;
	TextView salesCount;
}
