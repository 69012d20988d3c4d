/*
 * Holds one list row's child views so CommodityListAdapter looks them up only once per inflated
 * row.
 */
package com.brabelix.shops.user.activity.shop;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品视图缓存
 */
class CommodityViewHolder {
	ImageView picView;
	TextView nameView;
	TextView emptyView;
	TextView introView;
	TextView priceView;
	TextView originalPriceView;
	TextView salesView;
	TextView deleteButton;
}
