/*
 * Holds one order row's ten text views and one image view, with no behaviour of its own.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one order row (MyOrderAdapter).
 */
class MainController {
	TextView orderNoView;
	TextView totalView;
	TextView dateView;
	TextView receiverView;
	TextView mobileView;
	TextView commodityNameView;
	TextView countView;
	TextView shopNameView;
	TextView stateView;
	ImageView picView;
	TextView actionView;
}
