/*
 * Binds a list of Commodity objects to rows of the promo_commodity_list_item layout for
 * PromoCommodityListActivity. getView inflates a row only when no recycled view is given, caches
 * its child views in a CommodityViewHolder stored as the view tag, and on every call refills them
 * from the commodity at that position, loading the picture through AQuery. Each bind attaches a
 * new PushButtonClickListener that carries the row position and commodity. That listener writes
 * the selection into the activity's fields before a confirm dialog is shown.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;

public class PromoCommodityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-visible so that PushButtonClickListener can reach the activity through the adapter
	 * and set its selection fields.
	 */
	final PromoCommodityListActivity activity;
	private List data = new ArrayList();
	private AQuery imageLoader;

	public PromoCommodityAdapter(PromoCommodityListActivity activity,
			Context context, List data) {
		this.activity = activity;
		// Holds the caller's list itself, so items that the handlers add or remove appear after
		// notifyDataSetChanged.
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommodityViewHolder cvh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.promo_commodity_list_item, null);
			cvh = new CommodityViewHolder();

			cvh.image = (ImageView) convertView
					.findViewById(R.id.promo_commodity_item_pic);

			cvh.title = (TextView) convertView
					.findViewById(R.id.promo_commodity_item_name);

			cvh.remark = (TextView) convertView
					.findViewById(R.id.promo_commodity_item_shop_distance);
			cvh.introduce = (TextView) convertView
			.findViewById(R.id.promo_commodity_item_introduce);
			cvh.discountPrice = (TextView) convertView
					.findViewById(R.id.promo_commodity_item_discount_price);
			cvh.originalPrice = (TextView) convertView
					.findViewById(R.id.promo_commodity_item_price);
			// The strike-through flag is OR-ed into the paint once, at inflation; recycled rows
			// keep it, so a rebind does not set it again.
			cvh.originalPrice.getPaint().setFlags(
					cvh.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			cvh.soldCount = (TextView) convertView
					.findViewById(R.id.promo_commodity_item_sale);
			
			cvh.pushButton = (TextView) convertView.findViewById(R.id.promo_commodity_item_push);
			convertView.setTag(cvh);
		} else {
			cvh = (CommodityViewHolder) convertView.getTag();
		}

		Commodity comm = (Commodity) data.get(position);
		cvh.title.setText(TextUtil.truncate(comm.getCommodity(), 12));
		// Cleared on each bind so that a recycled row does not show text left from an earlier
		// item.
		cvh.remark.setText("");
		cvh.introduce.setText(comm.getIntroduce());
		cvh.discountPrice.setText(comm.getDiscountPrice() + "元");
		cvh.originalPrice.setText(comm.getPrice() + "元");
		cvh.soldCount.setText("已售:" + comm.getSales());
		// 设置图像
		String imgUrl = comm.getPic();
		// A non-blank pic value is appended to the server's shop prefix and passed through
		// HttpUtil.resolve before AQuery loads it into the row image.
		if (imgUrl != null && !imgUrl.trim().equals("")) {
			imgUrl = "http://203.0.113.10/shop/" + imgUrl;
			
			imageLoader.id(cvh.image).image(HttpUtil.resolve(imgUrl));
		} else {
			// With no picture, the drawable is cleared first so that a recycled row does not keep
			// the previous item's image over the placeholder.
			cvh.image.setImageDrawable(null);
			cvh.image.setBackgroundResource(R.drawable.nopic);
		}
		// A new listener on each bind replaces the old one, so a recycled row reports its current
		// position and commodity, not those of the item it showed before.
		cvh.pushButton.setOnClickListener(new PushButtonClickListener(this,position,comm));
		
	
		return convertView;
	}


}
