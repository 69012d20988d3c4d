/*
 * Caches a ranking row's views; indexView shows the position plus one.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class RankingViewHolder 
{
    TextView indexView;	// 名次
    TextView timeView;	// 时间
    TextView amountView;	// 金额
    
}
