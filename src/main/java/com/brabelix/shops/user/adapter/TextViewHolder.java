/*
 * Caches the title and subtitle views of one category row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class TextViewHolder {
	TextView title;
	TextView subtitle;

}
