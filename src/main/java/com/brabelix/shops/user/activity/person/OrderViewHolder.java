/*
 * Holds references to one order row's text views and picture, with no behaviour of its own.
 */
package com.brabelix.shops.user.activity.person;

import android.widget.ImageView;
import android.widget.TextView;

// 订单列表项控件
class OrderViewHolder {
	TextView orderIdText;
	TextView totalText;
	TextView dateText;
	TextView receiveNameText;
	TextView mobileText;
	TextView commodityNameText;
	TextView numText;
	TextView shopNameText;
	TextView stateText;
	ImageView picImage;
	TextView actionButton;
}
