/*
 * Binds the shop's commodity list to list rows, reusing each row's views through a
 * CommodityViewHolder stored as the row's tag. Each row shows the name, introduction, discounted
 * price, struck-through original price, sales and a picture loaded by AQuery. Each row also gets a
 * fresh DeleteClickListener that records its position and commodity on the owning activity.
 */
package com.brabelix.shops.user.activity.shop;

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

/**
 * 列表数据适配器
 */
public class CommodityListAdapter extends BaseAdapter {

	final MyShopCommoditysActivity activity;
	
	// 列表数据
	private List items = new ArrayList();
	// 布局转换器
	private LayoutInflater inflater;
	// 图片加载器
	private AQuery imageLoader;

	/**
	 * The list passed in is kept by reference, not copied, so the activity's own changes to it
	 * show after notifyDataSetChanged.
	 */
	public CommodityListAdapter(MyShopCommoditysActivity a, Context context, List objects) {
		this.activity = a;
		this.items = objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so once rows are removed an id names a different commodity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommodityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_shop_commodity_list_item, null);
			holder = new CommodityViewHolder();
			holder.picView = (ImageView) convertView
					.findViewById(R.id.commodity_item_pic);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.commodity_item_name);
			holder.emptyView = (TextView) convertView
					.findViewById(R.id.commodity_item_shop_distance);
			holder.introView = (TextView) convertView
					.findViewById(R.id.commodity_item_introduce);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.commodity_item_discount_price);
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.commodity_item_price);
			// The strike-through flag is added once, when the row is inflated, and stays on the
			// paint when the row is recycled.
			holder.originalPriceView.getPaint().setFlags(
					holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.salesView = (TextView) convertView
					.findViewById(R.id.commodity_item_sale);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.commodity_item_delete);
			convertView.setTag(holder);
		} else {
			holder = (CommodityViewHolder) convertView.getTag();
		}
		Commodity commodity = (Commodity) items.get(position);
		holder.nameView.setText(TextUtil.truncate(commodity.getCommodity(),
				12));
		holder.emptyView.setText("");
		holder.introView.setText(commodity.getIntroduce());
		holder.priceView.setText(commodity.getDiscountPrice() + "元");
		holder.originalPriceView.setText(commodity.getPrice() + "元");
		holder.salesView.setText("已售:" + commodity.getSales());
		String picPath = commodity.getPic();
		// A null or blank path goes to the placeholder branch. Otherwise a relative path such as
		// "a.jpg" gets the mall base address in front, then HttpUtil.resolve runs and AQuery loads
		// the result into this row's image view.
		if (picPath != null && !(picPath.trim().equals(""))) {
			picPath = "http://203.0.113.10/mall/" + picPath;
			AQuery loader = imageLoader.id(holder.picView);
			loader.image(HttpUtil.resolve(picPath));
		} else {
			// Clearing the drawable matters on recycled rows, which would otherwise keep the
			// previous commodity's picture over the placeholder background.
			holder.picView.setImageDrawable(null);
			holder.picView.setBackgroundResource(R.drawable.nopic);
		}
		// A new listener is set on every bind because a recycled row now stands for a different
		// position and commodity.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, commodity));
		return convertView;
	}

}
