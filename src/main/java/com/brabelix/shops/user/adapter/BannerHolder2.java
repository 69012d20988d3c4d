/*
 * Caches one gallery row's ImageView so recycled rows skip findViewById.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

class BannerHolder2 {
	ImageView image;

}
