/*
 * Lists Commodity records as shop-item rows. Each row shows the truncated name, the distance from
 * the stored device position to the commodity's shop, a description with fallback, a shop label,
 * discounted and struck-through original prices, the sales count and a picture. Rows are inflated
 * once, with their views in a ShopItemHolder tag and the strike-through added at that point.
 * getView rebinds everything from the commodity at the position.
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

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.LocationUtil;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of commodities, each with its shop, distance, prices and
 * sales
 * 
 */
public class ShopItemAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private AQuery imageLoader;
	/**
	 * Comes from the application context, so the running Application must be a MyApplication.
	 * getView reads its longitude and latitude for every row.
	 */
	private MyApplication app = null;
	private LayoutInflater inflater;

	/**
	 * Leaves app, inflater and loader null; only the two-argument constructor suits getView.
	 */
	public ShopItemAdapter() {
	}

	public ShopItemAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
		app = (MyApplication) context.getApplicationContext();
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
		ShopItemHolder holder;
		// Inflating layout for each item
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commodity_list_item, null);
			holder = new ShopItemHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.commodity_item_pic);
			holder.title = (TextView) convertView.findViewById(R.id.commodity_item_name);
			holder.distance = (TextView) convertView
					.findViewById(R.id.commodity_item_shop_distance);
			holder.description = (TextView) convertView
					.findViewById(R.id.commodity_item_introduce);
			holder.shopName = (TextView) convertView
					.findViewById(R.id.tv_shop_name);
			holder.price = (TextView) convertView.findViewById(R.id.commodity_item_discount_price);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.commodity_item_price);
			// This is applied once at inflation and stays on recycled rows. Existing paint flags
			// are kept and strike-through is added.
			holder.originalPrice.getPaint().setFlags(
					holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.soldCount = (TextView) convertView
					.findViewById(R.id.commodity_item_sale);
			convertView.setTag(holder);
		} else {
			holder = (ShopItemHolder) convertView.getTag();
		}

		Commodity commodity = (Commodity) items.get(position);
		// Each item must be a Commodity with a non-null shop, as both the distance and the shop
		// label read it.
		Shop shop = commodity.getShop();

		// Setting all values in listview
		holder.title.setText(TextUtil.truncate(commodity.getCommodity(),8));
		double distance = LocationUtil.getDistance(app.getLongitude(), app.getLatitude(),
				shop.getLatitude(), shop.getLongitude());
		// A fresh formatter for each row, in the default locale, with at most two fraction digits.
		// For example, 1234.5678 shows as 1,234.57 in an English locale, followed by 米.
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setMaximumFractionDigits(2);
		holder.distance.setText(format.format(distance) + "米");

		String introduce = commodity.getIntroduce();
		// A null or whitespace-only introduction shows the fixed text meaning that the product has
		// no introduction yet.
		if (introduce == null || introduce.trim().equals("")) {
			holder.description.setText("该商品暂无简介");
		} else {
			holder.description.setText(introduce);
		}
		// The label is 店铺： followed by the shop's province, cut by TextUtil.truncate to 12.
		holder.shopName.setText("店铺：" + TextUtil.truncate(shop.getProvince(),12));
		holder.price
				.setText(String.valueOf(commodity.getDiscountPrice()) + "元");
		holder.originalPrice.setText(String.valueOf(commodity.getPrice())
				+ "元");
		// Sales are appended after 已售: as they are, with no formatting.
		holder.soldCount.setText("已售:" + commodity.getSales());

		String imagePath = commodity.getPic();

		// A blank path falls back to the nopic drawable. Otherwise the path is appended to a fixed
		// server prefix and loaded with AQuery's memory and file caches on.
		if (imagePath == null || imagePath.trim().equals("")) {
			holder.image.setImageResource(R.drawable.nopic);
		} else {
			String imageUrl = "http://203.0.113.2/shops/" + imagePath;
			imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl), true, true, 200, 0);
		}
		return convertView;
	}
}
