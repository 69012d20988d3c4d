/*
 * Caches the picture and the seven text views of one shop-item row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShopItemHolder {
 ImageView image;
 TextView title;
 TextView distance;
 TextView description;
 TextView shopName;
 TextView price;
 TextView originalPrice;
 TextView soldCount;
}
