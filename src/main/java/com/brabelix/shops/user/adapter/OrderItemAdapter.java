/*
 * Lists Envelope records as order rows, each with a picture, name, description and quantity. Rows
 * are inflated once, with their four views cached in an OrderItemHolder tag. Each getView call
 * rebinds them from the Envelope at that position and starts an AQuery load for the picture.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of order items. Each item shows an image, the name, the
 * description and the quantity
 * 
 */
public class OrderItemAdapter extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	private AQuery imageLoader;

	/**
	 * Leaves inflater and loader unset; only the two-argument constructor prepares the adapter for
	 * getView.
	 */
	public OrderItemAdapter() {
	}

	public OrderItemAdapter(Context context, List items) {
		super();
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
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

		OrderItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.envelope_list_item, null);
			holder = new OrderItemHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.envelope_list_item_pic);
			holder.name = (TextView) convertView
					.findViewById(R.id.envelope_list_item_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.envelope_list_item_introduce);
			holder.quantity = (TextView) convertView
					.findViewById(R.id.envelope_list_item_count);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemHolder) convertView.getTag();
		}
		Envelope order = (Envelope) items.get(position);

		// The image path is appended to a fixed server prefix without an empty check, so a null
		// path becomes the text null. The two true flags turn on AQuery's memory and file caching.
		String imageUrl = "http://203.0.113.2/shops/" + order.getImagePath();
		imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl), true, true, 399, 0);
		holder.name.setText(order.getName());
		holder.description.setText(order.getDescription());
		// Renders as 数量： then the quantity then 个; for example, quantity 3 gives 数量： 3个.
		holder.quantity.setText("数量： " + order.getQuantity() + "个");
		return convertView;

	}
}
