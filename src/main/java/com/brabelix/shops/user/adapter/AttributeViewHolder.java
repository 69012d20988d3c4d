/*
 * Caches a row's label and value text views so recycled rows skip findViewById.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class AttributeViewHolder {
	TextView label;
	TextView value;
}
