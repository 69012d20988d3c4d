/*
 * Plain holder for the image and text views of one envelope list row; it has no behaviour of its
 * own.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder
{
	ImageView leftImage,rightImage;
	TextView titleView,amountView,countView,timeView,distanceView,addressView;
}
