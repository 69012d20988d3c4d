/*
 * Holds the label view cached on one recycled area list row.
 */
package com.brabelix.shops.user.adapter;

import android.widget.TextView;

/**条目控制器
 *
 */
class AreaHolder {
	TextView label;
 
}
