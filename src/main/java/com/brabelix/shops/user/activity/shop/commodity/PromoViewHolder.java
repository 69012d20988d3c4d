/*
 * Holds one promotion row's child views so the adapter looks them up once per inflated view and
 * reuses them from the view's tag.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.widget.ImageView;
import android.widget.TextView;

class PromoViewHolder{
	ImageView picture;
	TextView name;
	TextView remark;
	TextView introduction;
	TextView price;
	TextView originalPrice;
	TextView salesCount;
	TextView cancelButton;
}
