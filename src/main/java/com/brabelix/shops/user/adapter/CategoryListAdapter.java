/*
 * Builds list rows from MyCity items by creating a new InfoRow for every position.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brabelix.shops.user.model.MyCity;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

	private Context context;
	private List items = new ArrayList();

	public CategoryListAdapter() {

	}

	public CategoryListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Ignores convertView, so each call constructs a fresh InfoRow instead of recycling one. Every
	 * item must be a MyCity or the cast throws.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MyCity category = (MyCity)items.get(position);
		return new InfoRow(context, category);
	}
}
