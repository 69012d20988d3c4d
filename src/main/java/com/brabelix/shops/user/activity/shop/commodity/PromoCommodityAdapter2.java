/*
 * List adapter for the promotion screen; each row shows a commodity's truncated name,
 * introduction, discount price, struck-through original price, sales count and picture, plus a
 * cancel button. Rows reuse recycled views through a PromoViewHolder kept in the view's tag, and
 * every bind attaches a new CancelPromoClickListener carrying this adapter, the row position and
 * its commodity.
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

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;

public class PromoCommodityAdapter2 extends BaseAdapter {
	
	final PromoCommoditysActivity activity;
	
	/**
	 * Untyped list: getView casts each element to Commodity, so an element of any other type
	 * throws ClassCastException. The constructor replaces this initial empty list with the
	 * caller's list by plain assignment.
	 */
	private List commodities = new ArrayList();
	private com.androidquery.AQuery imageLoader;
	private LayoutInflater inflater;

	public PromoCommodityAdapter2(PromoCommoditysActivity activity,Context context, List commodities) {
		this.activity=activity;
		this.commodities = commodities;
		this.inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new com.androidquery.AQuery(context);
	}

	@Override
	public int getCount() {
		return commodities.size();
	}

	@Override
	public Object getItem(int position) {
		return commodities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View itemView, ViewGroup parent) {

		PromoViewHolder holder=null;
		final Commodity commodity;
		
		// View lookups and the strike-through flag happen only when a view is inflated, and
		// recycled views keep both through the tagged holder.
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.promo_commodity_list_item, null);
			holder = new PromoViewHolder();
			holder.picture=(ImageView)itemView.findViewById(R.id.promo_commodity_item_pic);
			holder.name=(TextView)itemView.findViewById(R.id.promo_commodity_item_name);
			holder.remark=(TextView)itemView.findViewById(R.id.promo_commodity_item_shop_distance);
			holder.introduction=(TextView)itemView.findViewById(R.id.promo_commodity_item_introduce);
			holder.price=(TextView)itemView.findViewById(R.id.promo_commodity_item_discount_price);
			holder.originalPrice=(TextView)itemView.findViewById(R.id.promo_commodity_item_price);
			// OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.salesCount=(TextView)itemView.findViewById(R.id.promo_commodity_item_sale);
			holder.cancelButton=(TextView)itemView.findViewById(R.id.promo_commodity_item_push);
			itemView.setTag(holder);
		} else 
			holder = (PromoViewHolder) itemView.getTag();
		
		commodity = (Commodity) commodities.get(position);
		
		holder.cancelButton.setText("取消促销");
		// The name is passed to TextUtil.truncate with a limit of 12.
		holder.name.setText(TextUtil.truncate(commodity.getCommodity(), 12));
		// This text is set on every bind, so a recycled row does not keep old text here.
		holder.remark.setText("");
		holder.introduction.setText(commodity.getIntroduce());
		holder.price.setText(commodity.getDiscountPrice()+"元");
		holder.originalPrice.setText(commodity.getPrice()+"元");
		holder.salesCount.setText("已售:"+commodity.getSales());

		String picture=commodity.getPic();
		// A null or blank picture path gets the nopic background and no image; otherwise the path
		// is appended to a fixed base URL and loaded through AQuery.
		if(picture!=null && !picture.trim().equals("")){
		String url = "http://203.0.113.10/mall/" + picture;
		imageLoader.id(holder.picture).image(HttpUtil.resolve(url));
		}
		else {
			holder.picture.setImageDrawable(null);
			holder.picture.setBackgroundResource(R.drawable.nopic);
		}
		
		
		// The listener is reattached on each bind, so a recycled view's button targets its current
		// position and commodity.
		holder.cancelButton.setOnClickListener(new CancelPromoClickListener(this,position ,commodity));
		return itemView;
	}
}
