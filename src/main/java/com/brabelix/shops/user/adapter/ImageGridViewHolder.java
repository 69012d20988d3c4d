/*
 * Caches a picture grid cell's only ImageView as its view tag.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

class ImageGridViewHolder 
{
    ImageView imageView;			// 照片
    
}
