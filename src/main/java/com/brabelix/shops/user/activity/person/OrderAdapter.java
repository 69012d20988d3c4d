/*
 * Binds order maps, built by the refresh and load-more tasks, to list rows. Each row's views are
 * looked up once and kept in an OrderViewHolder tag for reuse. A row's total is price times
 * quantity, and long text is cut by TextUtil.truncate. The order_state string picks the state
 * label and the action button, whose click listener carries the order and position back to
 * OrderActivity. Pictures load through AQuery from a path joined to the server base.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter {
	final OrderActivity activity;
	/**
	 * The constructor replaces this list with the caller's, so the adapter works on the activity's
	 * orders list and shows later edits once notified.
	 */
	List<Map<String, String>> orders = new ArrayList();
	private LayoutInflater mInflater;
	private AQuery mImageLoader;

	public OrderAdapter(OrderActivity activity, Context context, List orders) {
		this.activity = activity;
		this.orders = orders;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.mInflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
		this.mImageLoader = new AQuery(context);
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	/**
	 * The row position doubles as the item id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		// A null convertView means a new row: inflate it and cache its child views in a holder.
		// Otherwise reuse the holder stored in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.orderlist_item, null);
			holder = new OrderViewHolder();
			holder.orderIdText = (TextView) convertView
					.findViewById(R.id.order_list_item_id);
			holder.totalText = (TextView) convertView
					.findViewById(R.id.order_list_item_price);
			holder.dateText = (TextView) convertView.findViewById(R.id.order_list_item_time);
			holder.receiveNameText = (TextView) convertView
					.findViewById(R.id.order_list_item_receive_name);
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.order_list_item_receive_mobile);
			holder.commodityNameText = (TextView) convertView
					.findViewById(R.id.order_list_item_name);
			holder.numText = (TextView) convertView.findViewById(R.id.order_list_item_num);
			holder.shopNameText = (TextView) convertView
					.findViewById(R.id.order_list_item_shop_name);
			holder.stateText = (TextView) convertView.findViewById(R.id.order_list_item_state);
			holder.picImage = (ImageView) convertView
					.findViewById(R.id.order_list_item_pic);
			holder.actionButton = (TextView) convertView
					.findViewById(R.id.order_list_item_btn);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		Map order = (Map) this.orders.get(position);
		// order_num and order_commodity_price arrive as strings and must hold numbers for these
		// parses to succeed.
		int num = Integer.valueOf((String) order.get("order_num")).intValue();
		double price = Double.valueOf(
				(String) order.get("order_commodity_price")).doubleValue();
		// BigDecimal keeps the product decimal. For example, price 19.9 times 3 gives 59.7, where
		// double multiplication would print 59.699999999999996.
		BigDecimal total = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num));
		holder.orderIdText.setText((CharSequence) order.get("order_id"));
		holder.totalText.setText(total.toPlainString());
		holder.dateText.setText((CharSequence) order.get("order_date"));
		holder.receiveNameText.setText((CharSequence) order
				.get("order_receive_name"));
		holder.mobileText.setText(TextUtil.truncate(
				(String) order.get("order_receive_mobile"), 16));
		holder.commodityNameText.setText(TextUtil.truncate(
				(String) order.get("order_commodity_name"), 10));
		holder.numText.setText(num + "");
		holder.shopNameText.setText(TextUtil.truncate(
				(String) order.get("order_shop_name"), 14));
		// Each state from "1" to "4" sets its own label. "2" and "3" show the button with a
		// confirm or comment listener, while "1" and "4" hide it. A null or other state changes
		// neither, so a reused row keeps the label and button it last had.
		String state = (String) order.get("order_state");
		if (state != null) {
			if (state.equals("1")) {
				holder.stateText.setText("待发货");
				// INVISIBLE, unlike GONE, keeps the button's space in the row layout.
				holder.actionButton.setVisibility(View.INVISIBLE);
			} else if (state.equals("2")) {
				holder.stateText.setText("待收货");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("确认收货");
				// A new listener is set on each bind, so the captured order and position match the
				// row now shown.
				holder.actionButton
						.setOnClickListener(new ConfirmReceiptClickListener(
								this, order, position));
			} else if (state.equals("3")) {
				holder.stateText.setText("待评价");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("评价");
				holder.actionButton.setOnClickListener(new CommentClickListener(
						this, order, position));

			} else if (state.equals("4")) {
				holder.stateText.setText("已完成");
				holder.actionButton.setVisibility(View.INVISIBLE);
			}
		}

		String commodityPic = (String) order.get("order_commodity_pic");
		// A null, empty or blank picture path shows the bundled nopic drawable.
		if ((commodityPic == null) || (commodityPic.trim().equals(""))) {
			holder.picImage.setImageResource(R.drawable.nopic);
		} else {
			// The stored path is joined to the server base. AQuery then loads it with memory and
			// file caching, a target width of 399 and 0 for no fallback image.
			commodityPic = "http://203.0.113.10/68shops/" + commodityPic;
			((AQuery) this.mImageLoader.id(holder.picImage)).image(
					commodityPic, true, true, 399, 0);
		}
		return convertView;
	}
}
