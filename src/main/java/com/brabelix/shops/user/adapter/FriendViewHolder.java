package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of item_friend_activity, kept in the row tag.
 */
class FriendViewHolder 
{
	ImageView avatarView;	// 头像
    TextView nameView;	// 名字
    TextView dateView;	// 日期 
    TextView signatureView;  // 个性签名
    TextView cityView;  // 所在地
    TextView genderView;  // 性别
        
}
