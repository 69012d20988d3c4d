/*
 * Caches one address row's name, mobile and address text views for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class OrderDetailViewHolder {
	TextView title;
	TextView note;
	TextView summary;
}
