/*
 * Lists a user's orders, each a Map of string fields, and drives the follow-up action for each
 * row. getView computes the order total, fills an OrderViewHolder and binds an
 * OrderActionClickListener. For a receipt, the listener stores position and orderId,
 * showConfirmDialog asks the user, ConfirmDialogPositiveListener shows progressDialog and calls
 * confirmReceipt, and ConfirmReceiptRequestCallback removes the row and updates the user's
 * integral. This state is shared, so a second tap before the reply arrives overwrites position and
 * orderId.
 */
package com.brabelix.shops.user.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
	
	/**
	 * Package-visible, like items, position, orderId, application and progressDialog, so the
	 * listener and callback classes can read and change it.
	 */
	Context context;
	List items = new ArrayList();
	/**
	 * Index of the row whose action button was tapped last; the confirm callback removes this row.
	 */
	int position;
	/**
	 * Order id waiting for receipt confirmation; it is read by confirmReceipt.
	 */
	String orderId;
	MyApplication application;
	private LayoutInflater inflater;
	/**
	 * Loading dialog for the receipt request, created by ConfirmDialogPositiveListener and
	 * dismissed by ConfirmReceiptRequestCallback.
	 */
	Dialog progressDialog;
	private AQuery imageLoader;
	
	public OrderAdapter() { 
		super();
	}
	
	public OrderAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new AQuery(context);
		// The application context must be a MyApplication, or this cast throws ClassCastException.
		this.application = (MyApplication) context.getApplicationContext();
	}
	
	// 确认收货
	final void showConfirmDialog(String title, String description) {
		// Built on the adapter's context, which must be an Activity for the dialog window to show.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title)
        .setMessage(description)
        .setCancelable(true)
        .setPositiveButton("确定", new ConfirmDialogPositiveListener(this))
        .setNegativeButton("取消", new ConfirmDialogNegativeListener(this));
		builder.create().show();
	}
	
	/**
	 * Sends the order id with the current user's id and password as query parameters. AQuery
	 * handles the JSON reply asynchronously in ConfirmReceiptRequestCallback. orderId must be set
	 * first, or the text "null" is sent.
	 */
	public void confirmReceipt() {
		User user = application.getCurrentUser();
		String url = "http://203.0.113.2/store/" + "order/getOrderGoods" + "?" +
				"device=1" + "&" +
				"user_id=" + user.getId() + "&" +
				"password=" + user.getPassword() + "&" +
				"order_id=" + orderId;
		imageLoader.ajax(HttpUtil.resolve(url), JSONObject.class,
			new ConfirmReceiptRequestCallback(this));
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
		OrderViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.orderlist_item, null);
			holder = new OrderViewHolder();
			holder.orderId = (TextView) view.findViewById(R.id.order_list_item_id);
			holder.total = (TextView) view.findViewById(R.id.order_list_item_price);
			holder.date = (TextView) view.findViewById(R.id.order_list_item_time);
			holder.receiverName = (TextView) view.findViewById(R.id.order_list_item_receive_name);
			holder.receiverMobile = (TextView) view.findViewById(R.id.order_list_item_receive_mobile);
			holder.commodityName = (TextView) view.findViewById(R.id.order_list_item_name);
			holder.count = (TextView) view.findViewById(R.id.order_list_item_num);
			holder.shopName = (TextView) view.findViewById(R.id.order_list_item_shop_name);
			holder.statusText = (TextView) view.findViewById(R.id.order_list_item_state);
			holder.picture = (ImageView) view.findViewById(R.id.order_list_item_pic);
			holder.actionButton = (TextView) view.findViewById(R.id.order_list_item_btn);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		// Each element must be a Map whose values are Strings.
		Map order = (Map) items.get(pos);
		
		// 计算订单总额
		int num = Integer.valueOf((String)order.get("order_num"));
		double price = Double.valueOf((String) order.get("order_commodity_price"));
		// BigDecimal keeps the product exact at these values: price 0.1 times 3 gives 0.3, where
		// plain double multiplication gives 0.30000000000000004.
		final double total = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).doubleValue();
		
		holder.orderId.setText((CharSequence) order.get("order_id"));
		// Uses Java's default double formatting, so 12.5 prints as 12.5 and 12 prints as 12.0.
		holder.total.setText(total + "");
		holder.date.setText((CharSequence) order.get("order_date"));
		holder.receiverName.setText((CharSequence) order.get("order_receive_name"));
		// The mobile, commodity name and shop name go through TextUtil.truncate with 16, 10 and 14
		// as the limit argument.
		holder.receiverMobile.setText(TextUtil.truncate((String) order.get("order_receive_mobile"), 16));
		holder.commodityName.setText(TextUtil.truncate((String) order.get("order_commodity_name"), 10));
		holder.count.setText(num + "");
		holder.shopName.setText(TextUtil.truncate((String) order.get("order_shop_name"), 14));

		// 按状态处理
		String status = (String) order.get("order_state");
		// 复用的列表项可能仍显示上一条的按钮
		holder.actionButton.setVisibility(View.GONE);
		// A null status, or one outside "0" to "4", sets neither statusText nor the button text;
		// statuses "1" and "4" show only the status text.
		if (status != null) {
			if (status.equals("0")) { // 待付款
				holder.statusText.setText("待付款");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("付款");
			} else if (status.equals("1")) { // 待发货
				holder.statusText.setText("待发货");
			} else if (status.equals("2")) { // 待收货
				holder.statusText.setText("待收货");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("确认收货");
			} else if (status.equals("3")) { // 待评价
				holder.statusText.setText("待评价");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("评价");
			} else if (status.equals("4")) { // 已完成
				holder.statusText.setText("已完成");
			}
		}
		
		// A new listener is attached on every bind, holding this row's position, status and Map,
		// so a recycled view acts for the order it now shows.
		holder.actionButton.setOnClickListener(
			new OrderActionClickListener(this, pos, status, order));
		
		// 获取图片
		String picture = (String) order.get("order_commodity_pic");
		// A null, empty or whitespace-only path shows the bundled nopic image and sends no
		// request.
		if (picture == null || picture.trim().equals("")) {
			holder.picture.setImageResource(R.drawable.nopic);
		} else {
			String pictureUrl = "http://203.0.113.2/store/" + picture;
	        // Loaded asynchronously by AQuery with memory and file caching turned on.
	        imageLoader.id(holder.picture).image(HttpUtil.resolve(pictureUrl), true, true, 399, 0);
		}
		
		return view;
	}
	
}
