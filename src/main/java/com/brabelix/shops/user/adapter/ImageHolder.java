/*
 * Holds the cached ImageView of one picture row from ImageListAdapter.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

class ImageHolder {
	ImageView image;

}
