/*
 * Caches one message row's icon and three text views for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	
	ImageView icon;
	TextView title;
	TextView time;
	TextView description;
	
}
