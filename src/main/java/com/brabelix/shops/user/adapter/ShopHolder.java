/*
 * Caches the avatar image and nickname text of one user cell.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**条目控制器
 *
 */
class ShopHolder {
	ImageView image; 
	TextView  name;
}
