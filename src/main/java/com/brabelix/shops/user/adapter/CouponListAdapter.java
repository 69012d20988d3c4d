/*
 * Shows a list of Envelope2 records as coupon rows with picture, title, description, amount,
 * serial number, validity period and a used/unused label. getView reuses rows through a
 * CouponViewHolder kept in the view tag. It reads the shared coupon details from each record's
 * Envelope category and loads the picture asynchronously with AQuery from a URL built on the fixed
 * server base.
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
import com.brabelix.shops.user.model.Envelope2;
import com.brabelix.shops.user.util.DateUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = new ArrayList();
	/**
	 * Loads row pictures asynchronously; only the two-argument constructor creates it, along with
	 * the inflater.
	 */
	private AQuery imageLoader;
	
	public CouponListAdapter() {
		super();
	}
	
	public CouponListAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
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
		CouponViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.my_envelope_list_item, null);
			holder = new CouponViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.my_envelope_item_pic);
			holder.title  = (TextView) view.findViewById(R.id.my_envelope_item_title);
			holder.subtitle = (TextView) view.findViewById(R.id.my_envelope_item_content);
			holder.amount = (TextView) view.findViewById(R.id.my_envelope_item_money);
			holder.validity = (TextView) view.findViewById(R.id.my_envelope_item_time);
			holder.number = (TextView) view.findViewById(R.id.my_envelope_item_No);
			holder.status = (TextView) view.findViewById(R.id.my_envelope_item_use);
			view.setTag(holder);
		} else {
			holder = (CouponViewHolder) view.getTag();
		}
	
		Envelope2 envelope = (Envelope2) items.get(pos);
		int count = envelope.getCount();
		// A count of zero shows 未使用 (unused); any other value, negatives included, shows 已使用
		// (used). Both branches set the text, so a recycled row never keeps the label of the
		// coupon it showed before.
		if (count == 0) {
			holder.status.setText("未使用");
		} else {
			holder.status.setText("已使用");
		}
		
		// 基本信息
		Envelope envelopeInfo = envelope.getCategory();
		// The category's picture path is appended to the server base and passed through
		// HttpUtil.resolve before loading.
		String pictureUrl = "http://203.0.113.2/store/" + envelopeInfo.getPicture();
		imageLoader.id(holder.icon).image(HttpUtil.resolve(pictureUrl));
		holder.title.setText(envelopeInfo.getTitle());
		// The serial number comes from the Envelope2 itself, while title, description and amount
		// come from its category.
		holder.number.setText("编号：" + envelope.getName());
		holder.subtitle.setText(envelopeInfo.getDescription());
		holder.amount.setText("红包金额：" + envelopeInfo.getAmount() + "元");
		Date start = envelopeInfo.getStartDate(); //获取开始时间
		Date end = envelopeInfo.getEndDate(); // 获取结束时间
		// Both dates use the yyyy-MM-dd pattern, giving text in the form 有效期 <start> 至 <end>.
		holder.validity.setText(
				"有效期 " + DateUtil.format(start, "yyyy-MM-dd") + " 至 " +
				DateUtil.format(end, "yyyy-MM-dd"));
		
		return view;
	}

}
