/*
 * Caches the name label of one area row, reused by AreaNameAdapter.getView.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

/**条目控制器
 *
 */
class AreaNameHolder {
	TextView label;
 
}
