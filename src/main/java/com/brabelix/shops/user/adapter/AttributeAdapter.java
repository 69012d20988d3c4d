/*
 * Feeds a list view with rows that each show one Attribute as its name, a full-width colon and its
 * value. getView inflates the row layout only when no recycled view is given, keeps the two text
 * views in an AttributeViewHolder set as the view tag, and reuses them for later rows.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Attribute;

import java.util.ArrayList;
import java.util.List;

public class AttributeAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List items = new ArrayList();
	
	public AttributeAdapter() {
		super();
	}
	
	public AttributeAdapter(Context context, List items) {
		// The caller's list is kept by reference, so later changes to it show once
		// notifyDataSetChanged is called.
		this.items = items;
		// Only this constructor sets the inflater that getView needs to build new rows.
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}
	
	@Override
	public long getItemId(int pos) {
		// Row ids are just positions, so they shift when items are inserted or removed.
		return pos;
	}
	
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		AttributeViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.paramete_item, null);
			holder = new AttributeViewHolder();
			holder.label = (TextView) view.findViewById(R.id.paramete_name);
			holder.value = (TextView) view.findViewById(R.id.paramete_value);
			view.setTag(holder);
		} else {
			holder = (AttributeViewHolder) view.getTag();
		}
		
		// Each element must be an Attribute, or this cast throws ClassCastException.
		Attribute attribute = (Attribute) items.get(pos);
		holder.label.setText(attribute.getName() + "：");
		holder.value.setText(attribute.getValue());
		return view;
	}
}
