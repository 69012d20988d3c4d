package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
	
	// 订单号
	TextView orderId;
	// 订单总额
	TextView total;
	// 订单日期
	TextView date;
	// 收货人
	TextView receiverName;
	// 收货人手机号码
	TextView receiverMobile;
	// 商品名称
	TextView commodityName;
	// 购买数量
	TextView count;
	// 商店名称
	TextView shopName;
	// 订单状态
	TextView statusText;
	// 操作按钮
	TextView actionButton;
	// 商品图片
	ImageView picture;
	
}
