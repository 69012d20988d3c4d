/*
 * Caches a points record row's views; signView shows + or - according to the record's direction.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PointRecordViewHolder 
{
	ImageView iconView;	// 图标
    TextView typeView;	// 流水类型
    TextView amountView; // 流水金额
    TextView timeView;	// 流水时间
    TextView directionView; // 收入支出
    TextView signView;  // +或者-
    
}
