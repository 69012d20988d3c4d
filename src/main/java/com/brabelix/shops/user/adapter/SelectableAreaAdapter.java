/*
 * Lists areas with one highlighted row. Each item is a Map holding a nested "area" map whose
 * "area_name" is shown. setSelectedPosition stores which row gets the #F0F0F0 background, and
 * getView recolours every row on each bind.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 地区列表，选中项高亮
 *
 */
public class SelectableAreaAdapter extends BaseAdapter {

	/**
	 * -1 matches no position, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private List items = new ArrayList();
	private LayoutInflater inflater;
	
	public SelectableAreaAdapter() {

	}
	
	public SelectableAreaAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}
	
	/**
	 * Only stores the index; the caller must refresh the list, for example with
	 * notifyDataSetChanged, before rows recolour.
	 */
	public void setSelectedPosition(int selectedPosition) {
		
		this.selectedPosition = selectedPosition;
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
		
		AreaHolder holder = null;
		if(convertView == null) {
			
			convertView = inflater.inflate(R.layout.sub_base_item, null);
			holder = new AreaHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.sub_base_name);
			convertView.setTag(holder);
			
		} else {
			
			holder = (AreaHolder) convertView.getTag();
		}
		
		Map sa = (Map)items.get(position);
		Map area = (Map<String, Object>)sa.get("area");
		holder.label.setText((String)area.get("area_name"));
		
		// Both branches set a colour, because a recycled row would otherwise keep a previous
		// highlight.
		if(position == selectedPosition){
		    convertView.setBackgroundColor(Color.parseColor("#F0F0F0"));
		} else {
		    convertView.setBackgroundColor(Color.parseColor("#DCDCDC"));
		}
		return convertView;
	}
}
