/*
 * Caches the name, time, five star and comment views of one evaluation row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**条目控制器
 *
 */
class LevelHolder {
	TextView name;
	TextView subtitle;
	ImageView star1; 
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	TextView  value;
}
