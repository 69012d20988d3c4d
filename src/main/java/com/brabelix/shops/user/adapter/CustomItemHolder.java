/*
 * Caches the icon, name and sized container of one custom module cell.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**条目控制器
 *
 */
class CustomItemHolder {
	ImageView image; 
	TextView  text; 
	LinearLayout container;
}
