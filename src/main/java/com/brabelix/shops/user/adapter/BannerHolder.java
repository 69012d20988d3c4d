/*
 * Caches the single image view of a banner row for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;

/**条目控制器
 *
 */
class BannerHolder {
	ImageView image; 

}
