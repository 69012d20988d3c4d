package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.HttpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**购物车中商品列表的适配器
 * 
 *
 */
public class CommodityAdapter extends BaseAdapter {

	/**
	 * Each item is a Map holding a Commodity under "commodity" and an Integer quantity under
	 * "num"; getView casts both without checking.
	 */
	Context context;
	List items = new ArrayList<Object>();
	boolean[] checkedFlags = null;

	private LayoutInflater inflater;
	private AQuery imageLoader;

	/** 全选按钮 */
	CheckBox selectAllBox = null;
	/** 合计 */
	TextView totalView = null;

	/**
	 * Leaves inflater, imageLoader and selectAllBox null, so getView cannot run on an adapter
	 * built this way.
	 */
	public CommodityAdapter() {
	}

	/**
	 * @param context
	 *            上下文
	 * @param data
	 *            数据
	 * @param selectAllBox
	 *            选择全部
	 * @param totalView
	 *            合计
	 */
	public CommodityAdapter(Context context, List data, CheckBox selectAllBox,
			TextView totalView) {
		this.items = data;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
		this.selectAllBox = selectAllBox;
		this.totalView = totalView;
		// One flag per row, sized from the list at construction; rows added to the list later have
		// no flag.
		checkedFlags = new boolean[data.size()];
		for (int i = 0; i < data.size(); i++) {
			checkedFlags[i] = false;
		}

	}

	/**
	 * Returns the live array, so writes made by callers are seen by the adapter.
	 */
	public boolean[] getCheckedFlags() {
		return checkedFlags;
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
		// Ids are positions, so they change when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls to findViewById() on each row.
		CheckableEditHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need to reinflate it. We only inflate a new View when the convertView
		// supplied by ListView is null.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cart_activity_item, null);

			// Creates a ViewHolder and store references to the children
			// views we want to bind data to.
			holder = new CheckableEditHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.cart_commodity_pic);
			holder.title = (TextView) convertView
					.findViewById(R.id.cart_commodity_name);

			holder.subtitle = (TextView) convertView
					.findViewById(R.id.cart_commodity_intro);

			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cart_commodity_check);

			holder.priceLabel = (TextView) convertView
					.findViewById(R.id.cart_commodity_price);
			holder.input = (EditText) convertView
					.findViewById(R.id.cart_commodity_number);

			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextViews.
			holder = (CheckableEditHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		Map<String, Object> cartitem = (Map<String, Object>) items.get(position);
		Commodity commodity = (Commodity) cartitem.get("commodity");
		String imagePath = commodity.getPic();

		// Blank paths fall back to a local drawable so a recycled row never keeps the previous
		// row's picture.
		if (imagePath != null && !imagePath.trim().equals("")) {
			
			String url = "http://203.0.113.10/store/"+imagePath;
			imageLoader.id(holder.icon).image(HttpUtil.resolve(url), true, true, 399, 0);
					
		} else {
			holder.icon.setImageResource(R.drawable.nopic);
		}
		
		holder.title.setText(commodity.getCommodity());

		String introduce = commodity.getIntroduce();
		if (introduce == null || introduce.trim().equals("")) {
			holder.subtitle.setText("该商品暂无简介");
		} else {
			holder.subtitle.setText(introduce);
		}

		int num = ((Integer) cartitem.get("num")).intValue();
		// Line total is quantity times discount price, e.g. 3 × 12.5 shows "37.5元".
		double price = BigDecimal.valueOf(commodity.getDiscountPrice()).multiply(BigDecimal.valueOf(num)).doubleValue();
		holder.priceLabel.setText(price + "元");

		// The quantity box shows the raw count as text.
		holder.input.setText(num + "");

		// 配合全选
		holder.checkBox.setOnCheckedChangeListener(null);
		if (this.selectAllBox.isChecked()) {

			// The row checkbox follows the select-all box when it is on, otherwise checkedFlags.
			checkedFlags[position] = true;
			holder.checkBox.setChecked(true);

		} else {

			holder.checkBox.setChecked(position < checkedFlags.length
					&& checkedFlags[position]);

		}

		// 修改购物车数量的监听器
		holder.input.setOnClickListener(new CartNumberClickListener(
				CommodityAdapter.this, position));
		// 撤销全选时选中每个条目的监听器
		holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(
				CommodityAdapter.this, position));

		return convertView;
	}

}
