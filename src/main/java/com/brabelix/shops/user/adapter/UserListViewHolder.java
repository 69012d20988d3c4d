/*
 * Caches an inviter row; nameView shows phone or email by registration way.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

class UserListViewHolder 
{
    TextView indexView;	// 名次
    TextView nameView;	// 名称
    TextView countView;	// 数量
    
}
