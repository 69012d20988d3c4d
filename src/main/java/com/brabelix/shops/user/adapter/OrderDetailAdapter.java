/*
 * Lists ReceiveAddress records. Each row shows the receiver's name, the mobile number and a
 * one-line address built from the province, city and county names plus the full address. Rows are
 * reused through an OrderDetailViewHolder stored in the view tag.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.ReceiveAddress;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List items = new ArrayList();
	
	public OrderDetailAdapter() {
		super();
	}
	
	public OrderDetailAdapter(Context context, List items) {
		// Only this constructor sets the inflater that getView needs to build new rows.
		this.items = items;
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
		return pos;
	}
	
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		OrderDetailViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.order_address_list_item, null);
			holder = new OrderDetailViewHolder();
			holder.title = (TextView) view.findViewById(R.id.order_address_list_item_person_name);
			holder.note = (TextView) view.findViewById(R.id.order_address_list_item_person_mobile);
			holder.summary = (TextView) view.findViewById(R.id.order_address_list_item_person_address);
			view.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) view.getTag();
		}
		
		// Each element must be a ReceiveAddress, or this cast throws ClassCastException.
		ReceiveAddress address = (ReceiveAddress) items.get(pos);
		holder.title.setText(address.getReceiveName());
		holder.note.setText(address.getMobile());
		// Parts are joined by single spaces, so province A, city B, county C and address "12 Road"
		// give "A B C 12 Road". Province, city and county must be non-null, or this throws
		// NullPointerException. A null name or full address appears as the text "null".
		String summary = address.getProvince().getName() + " " +
						address.getCity().getName() + " " +
						address.getCounty().getName() + " " +
						address.getFullAddress();
		holder.summary.setText(summary);
		return view;
	}
}
