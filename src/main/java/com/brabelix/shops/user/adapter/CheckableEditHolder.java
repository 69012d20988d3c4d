/*
 * Caches the views of one checkable list row with an editable input, for reuse across bindings.
 */
package com.brabelix.shops.user.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 *
 * 条目控制器
 * 
 */
class CheckableEditHolder {
	
	CheckBox checkBox;
	ImageView icon;
	TextView  title;
	TextView  subtitle;
	TextView  priceLabel;
	EditText  input;
 
}
