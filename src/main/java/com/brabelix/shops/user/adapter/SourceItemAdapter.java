/*
 * Lists GroupInfo records as group rows. Each row shows the title, a description with fallback, a
 * source line built from the shop, the discount price, a struck-through original price and a
 * picture. A row is inflated once, with its views cached in a SourceItemHolder tag and the
 * strike-through set at that point. getView rebinds every field from the item at the position and
 * either shows a local no-picture drawable or starts an AQuery load.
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
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of group items with their source shop and prices.
 * 
 */
public class SourceItemAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private AQuery imageLoader;
	private LayoutInflater inflater;

	/**
	 * Leaves inflater and loader null; getView needs the two-argument constructor.
	 */
	public SourceItemAdapter() {

	}

	public SourceItemAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context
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
		SourceItemHolder holder;
		// Inflating layout for each item
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grouplist_item, null);
			holder = new SourceItemHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.group_item_pic);
			holder.title = (TextView) convertView
					.findViewById(R.id.group_item_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.group_item_introduce);
			holder.source = (TextView) convertView
					.findViewById(R.id.group_item_shop);
			holder.price = (TextView) convertView
					.findViewById(R.id.group_item_discount_price);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.group_item_price);
			// This is applied once at inflation and kept on recycled rows. The strike-through
			// flag is added to the paint's existing flags.
			holder.originalPrice.getPaint().setFlags(
					holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (SourceItemHolder) convertView.getTag();
		}

		// Each item must be a GroupInfo with a non-null shop, which supplies the source line.
		GroupInfo groupInfo = (GroupInfo) items.get(position);
		Shop shop = groupInfo.getShop();
		// Setting all values in listview
		holder.title.setText(groupInfo.getTitle());
		// The title above is shown in full, not truncated. A null or whitespace-only introduction
		// shows the fixed no-introduction text.
		String introduce = groupInfo.getIntroduce();
		if (introduce == null || introduce.trim().equals("")) {
			holder.description.setText("该商品暂无简介");
		} else {
			holder.description.setText(introduce);
		}

		// The source line is 来源： plus the shop's province, cut by TextUtil.truncate to 12.
		holder.source.setText("来源：" + TextUtil.truncate(shop.getProvince(),12));
		// Both prices are String.valueOf the value with the 元 suffix, unformatted.
		holder.price.setText(String.valueOf(groupInfo.getDiscountPrice()) + "元");
		holder.originalPrice.setText(String.valueOf(groupInfo.getOriginalPrice())
				+ "元");
		String imagePath = groupInfo.getPic();

		// A blank path uses the nopic drawable. Otherwise the fixed server prefix plus the path
		// loads through AQuery with memory and file caching on.
		if (imagePath == null || imagePath.trim().equals("")) {
			holder.image.setImageResource(R.drawable.nopic);
		} else {
			String imageUrl = "http://203.0.113.2/shops/" + imagePath;
			imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl), true, true, 399, 0);
		}

		return convertView;
	}
}
