/*
 * Binds order rows to the group_orderlist_item layout for a list view. Each item is a Map holding
 * the order number, the creation time, a GroupInfo with its Shop, and a status string. getView
 * reuses row views through a tagged CommodityViewHolder, maps the status to a label and button
 * visibility, and loads the group's image with AQuery or shows a placeholder.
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
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAdapter2 extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor's list; the no-arg constructor keeps this empty list and sets no
	 * inflater or image loader.
	 */
	private List items = new ArrayList();
	private AQuery imageLoader;
	
	public OrderAdapter2(){
		
	}
	
	public OrderAdapter2(Context context,List items)
	{
		this.items = items;
		this.inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);//返回一个layoutInflator对象
		this.imageLoader = new AQuery(context);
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
		
		// The position doubles as the id.
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		CommodityViewHolder holder;
		// A new row inflates the layout once and caches its seven views in the holder; recycled
		// rows read them back from the tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.group_orderlist_item, null);
			holder = new CommodityViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.group_order_list_item_no); 
			holder.subtitleView = (TextView)convertView.findViewById(R.id.group_order_list_item_time);
			holder.imageView = (ImageView)convertView.findViewById(R.id.group_order_list_item_pic);
			holder.priceView = (TextView)convertView.findViewById(R.id.group_order_list_item_name);
			holder.descriptionView = (TextView)convertView.findViewById(R.id.group_order_list_item_shop_name);
			holder.countView = (TextView)convertView.findViewById(R.id.group_order_list_item_state);
			holder.noteView = (TextView)convertView.findViewById(R.id.group_order_list_item_btn);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CommodityViewHolder)convertView.getTag();
		}
		
		Map map = (Map)items.get(pos);
		holder.titleView.setText((String)map.get("order_no"));
		holder.subtitleView.setText((String)map.get("create_time"));
		
		GroupInfo group = (GroupInfo)map.get("group");
		Shop shop = group.getShop();
		holder.priceView.setText(String.valueOf(group.getPrice()));
		holder.descriptionView.setText(shop.getProvince());
		// Status "0" to "3" set the label, and only "2" shows the note button, with the text 评价.
		// Any other value, or null, leaves both views as the recycled row last set them.
		String status = (String)map.get("status");
		if(status != null)
		{
			if(status.equals("0")) // 0--未开奖
			{
				holder.noteView.setVisibility(View.GONE);
				holder.countView.setText("未开奖");
			}
			else if(status.equals("1")) //1--未中奖
			{
				holder.noteView.setVisibility(View.GONE);
				holder.countView.setText("未中奖");
			}
			else if(status.equals("2")) //2--中奖
			{
				holder.countView.setText("中奖");
				holder.noteView.setVisibility(View.VISIBLE);
				holder.noteView.setText("评价");
			}
			else if(status.equals("3")) // 3--评论过
			{
				holder.noteView.setVisibility(View.GONE);
				holder.countView.setText("已评价");
			}
		}
		String image = group.getImage();
		// A null, empty or blank name shows the placeholder, so a recycled row does not keep the
		// previous row's image.
		if(image != null && !image.trim().equals(""))
		{
			// The relative image name is appended to a fixed server base URL; in the AQuery call,
			// 399 is the target width and 0 means no fallback image.
			image = "http://203.0.113.2/store/"+image;
			// load the remote image with memory and file cache
			((AQuery)imageLoader.id(holder.imageView)).image(HttpUtil.resolve(image),true,true,399,0);
		}
		else
		{
			holder.imageView.setImageResource(R.drawable.nopic);
		}
		return convertView;
	}
}
