/*
 * Holds one record row's child views so the adapter looks them up only once per row view.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon;
	TextView titleView;
	TextView amountView;
	TextView directionLabel;
	TextView timeView; //记录时间
	TextView signView; //支出收入标志
}
