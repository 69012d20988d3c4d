/*
 * Caches the views of one promotion list row so getView can rebind them without repeating the
 * findViewById lookups.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.widget.ImageView;
import android.widget.TextView;

class CommodityViewHolder {
	ImageView image;// 主图
	TextView title;// 标题
	TextView remark;
	TextView introduce;
	TextView discountPrice;
	TextView originalPrice;
	TextView soldCount;
	TextView pushButton;
}
