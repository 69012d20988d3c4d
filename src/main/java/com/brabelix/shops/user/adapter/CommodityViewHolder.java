package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one commodity row, kept for reuse across recycling.
 */
class CommodityViewHolder {
		
	ImageView imageView;		// 图标
	TextView titleView;		// 标题
	TextView subtitleView;	// 子标题
	TextView noteView;		// 备注标签
	TextView priceView;		// 金额
	TextView descriptionView; // 描述
	TextView countView;		// 数量
	
}
