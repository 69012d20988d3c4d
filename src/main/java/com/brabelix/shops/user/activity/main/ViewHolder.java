/*
 * Caches a grid cell's icon and two text views; CategoryGridAdapter stores it in each cell view's
 * tag.
 */
package com.brabelix.shops.user.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
}
