/*
 * Lists area names, one text row each, reading the "area_name" key from each map in the supplied
 * list. getView inflates sub_detail_item only when no recycled view is passed in. It caches the
 * label in an AreaNameHolder tag and rebinds the text on every call.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaNameAdapter extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	
	/**
	 * Leaves the inflater unset, so rows can only be inflated through the Context constructor.
	 */
	public AreaNameAdapter() {

	}
	
	public AreaNameAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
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

	public View getView(int position, View convertView, ViewGroup parent) {
		
		AreaNameHolder holder = null;
		if(convertView == null) {
			
			convertView = inflater.inflate(R.layout.sub_detail_item, null);
			holder = new AreaNameHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.sub_detail_name);
			convertView.setTag(holder);
			
		} else {
			
			holder = (AreaNameHolder) convertView.getTag();
		}
		
		// Each item must be a Map whose "area_name" value is a String, or the casts throw.
		Map sa = (Map)items.get(position);
		holder.label.setText((String)sa.get("area_name"));
		 
		return convertView;
	}

}
