/*
 * Holds the cached ImageView of one picture row from ImageGridAdapter2.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

class ImageGridHolder {
	ImageView image;

}
