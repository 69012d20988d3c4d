/*
 * Binds Commodity items to promotional product rows showing name, introduction, discount price,
 * struck-through original price, sales count and a cover image. getView inflates
 * promo_product_list_item only when no recycled view is given and stores the lookups in a
 * GoodsHolder tag. Every later bind reads from that holder. A missing introduction falls back to a
 * fixed text, and a missing picture to the nopic drawable.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货品FeedsAdapter
 *
 */
public class GoodsAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = new ArrayList();

	private ImageLoader imageLoader = null;

	public GoodsAdapter2() {

	}

	public GoodsAdapter2(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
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

		GoodsHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.promo_product_list_item, null);
			holder = new GoodsHolder();
			holder.coverImage = (ImageView) convertView.findViewById(R.id.promo_commodity_item_pic);
			holder.title = (TextView) convertView.findViewById(R.id.promo_commodity_item_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.promo_commodity_item_shop_distance);
			holder.description = (TextView) convertView.findViewById(R.id.promo_commodity_item_introduce);
			holder.unit = (TextView) convertView.findViewById(R.id.promo_commodity_item_push);
			holder.price = (TextView) convertView.findViewById(R.id.promo_commodity_item_discount_price);
			holder.originalPrice = (TextView) convertView.findViewById(R.id.promo_commodity_item_price);
			// Adds the strike-through flag with a bitwise OR so the existing paint flags survive.
			// Doing this at inflation means a recycled row keeps the flag without it being
			// reapplied.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.salesCount = (TextView) convertView.findViewById(R.id.promo_commodity_item_sale);
			convertView.setTag(holder);
		} else {
			holder = (GoodsHolder) convertView.getTag();
		}

		Commodity goods = (Commodity)items.get(position);
		holder.title.setText(goods.getCommodity());
		
		String des = goods.getIntroduce();
		if(des != null && !des.trim().equals("")) {
			holder.description.setText(des);
		} else {
			holder.description.setText("该商品暂无简介");
		}
		
		// Prices are shown in their default string form, with no rounding or padding, followed by
		// the currency suffix.
		holder.price.setText(goods.getDiscountPrice() + "元"); 
		holder.originalPrice.setText(goods.getPrice() + "元"); 
		holder.salesCount.setText("已售:" + goods.getSales()); 

		String pic = goods.getPic();
		// A null or whitespace-only picture path shows nopic. Otherwise the relative path is
		// appended to the server prefix and loaded through ImageLoader.
		if (pic != null && !pic.trim().equals("")) {
			String url = "http://203.0.113.10/app/" + pic;
			((ImageLoader) imageLoader.with(holder.coverImage)).load(url, true, true, 200, 0);
		} else {
			// Setting the placeholder explicitly also replaces the previous row's image on a
			// recycled view.
			holder.coverImage.setImageResource(R.drawable.nopic);
		}
		
		return convertView;
	}
}
