/*
 * Caches an address row's two TextViews, stored as the row's view tag.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class AddressViewHolder 
{
	TextView titleView;	// 标题
    TextView subtitleView; // 子标题
    
}
