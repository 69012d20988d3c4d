/*
 * Caches a post row's views; imageGrid is sized and configured once when PostAdapter inflates the
 * row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.view.MyGridView;

class PostViewHolder 
{
	ImageView avatarView;	// 头像
    TextView nameView;	// 名字
    TextView timeView;	// 时间 
    TextView sourceView; // 信息来源
    TextView contentView;  // 内容
    MyGridView imageGrid;	// 存放图片的GridView
        
}
