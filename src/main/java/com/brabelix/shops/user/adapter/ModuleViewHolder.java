/*
 * Caches one module row's logo, name and two button views for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ModuleViewHolder {
	
	ImageView logo;
	TextView name;
	ImageView editButton;
	ImageView exitButton;
}
