/*
 * Caches a picture-picker cell's ImageView as its view tag for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

class PictureViewHolder 
{
    ImageView imageView;	// 照片
    
}
