/*
 * Lists Commodity records as product rows. Each row shows a truncated name, a description with a
 * fallback text, the discounted price, a struck-through original price and a picture. A row is
 * inflated once, with its views cached in a ProductListHolder tag and the strike-through applied
 * at that point. getView then rebinds every field from the commodity at the position and picks
 * either a local no-picture drawable or an AQuery load for the image.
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
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of products with their prices and images
 * 
 */
public class ProductListAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private AQuery imageLoader;
	/**
	 * Taken from the application context in the constructor, so the running Application must be a
	 * MyApplication or the cast fails.
	 */
	private MyApplication app = null;
	private LayoutInflater inflater;

	/**
	 * Leaves inflater and loader null; getView needs the two-argument constructor.
	 */
	public ProductListAdapter() {
	}

	public ProductListAdapter(Context context, List items) {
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
		ProductListHolder holder;
		// Inflating layout for each item
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.daily_preferential_commodity_list_item, null);
			holder = new ProductListHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.daily_preferential_commodity_pic);
			holder.title = (TextView) convertView
					.findViewById(R.id.daily_preferential_commodity_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.daily_preferential_commodity_introduce);
			holder.price = (TextView) convertView
					.findViewById(R.id.daily_preferential_commodity_discount_price);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.daily_preferential_commodity_price);
			// This is applied once when the row is inflated and kept when the row is recycled.
			// Existing paint flags are kept and strike-through is added.
			holder.originalPrice.getPaint().setFlags(
					holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ProductListHolder) convertView.getTag();
		}

		// Each item must be a Commodity. The name shown above is cut by TextUtil.truncate with a
		// limit of 8.
		Commodity commodity = (Commodity) items.get(position);
	
		// Setting all values in listview
	
		holder.title.setText(TextUtil.truncate(commodity.getCommodity(),8));

		String introduce = commodity.getIntroduce();
		// A null or whitespace-only introduction shows the fixed text meaning that this product
		// has no introduction yet.
		if (introduce == null || introduce.trim().equals("")) {
			holder.description.setText("该商品暂无简介");
		} else {
			holder.description.setText(introduce);
		}
		// Each price is String.valueOf of the value followed by 元, with no rounding or formatting.
		holder.price
				.setText(String.valueOf(commodity.getDiscountPrice()) + "元");
		holder.originalPrice.setText(String.valueOf(commodity.getPrice())
				+ "元");
		String imagePath = commodity.getPic();

		// A blank or null path shows the bundled nopic drawable. Otherwise the path is appended to
		// a fixed server prefix and loaded by AQuery with memory and file caching on.
		if (imagePath == null || imagePath.trim().equals("")) {
			holder.image.setImageResource(R.drawable.nopic);
		} else {
			String imageUrl = "http://203.0.113.2/shops/" + imagePath;
			imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl), true, true, 200, 0);
		}
		return convertView;
	}

}
