/*
 * Caches one row's icon, title and description views, kept as that row's tag.
 */
package com.brabelix.shops.user.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	ImageView icon;
	TextView title;
	TextView description;	
}
