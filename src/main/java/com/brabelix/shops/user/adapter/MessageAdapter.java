/*
 * Lists messages stored as Bundles, showing each message's title, time and description and
 * choosing an icon from its type string. Rows are recycled through a MessageViewHolder kept in the
 * view tag, and each bind overwrites the three texts.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Each element must be a Bundle with the string keys title, time, description and type.
	 */
	private List items = new ArrayList();
	
	public MessageAdapter(Context context, List items) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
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
		MessageViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.my_news_activity_item, null);
			holder = new MessageViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.my_news_item_logo);
			holder.title = (TextView) view.findViewById(R.id.my_news_item_title);
			holder.time = (TextView) view.findViewById(R.id.my_news_item_time);
			holder.description = (TextView) view.findViewById(R.id.my_news_item_description);
			view.setTag(holder);
		} else {
			holder = (MessageViewHolder) view.getTag();
		}
		
		Bundle bundle = (Bundle) items.get(pos);
		
		// Missing keys give null, which setText shows as empty text.
		holder.title.setText(bundle.getString("title"));
		holder.time.setText(bundle.getString("time"));
		holder.description.setText(bundle.getString("description"));
		
		String type = bundle.getString("type");
		// type must be non-null, or equals throws NullPointerException. A type matching none of
		// the seven names leaves the icon as it was.
		if (type.equals("system")) {
			holder.icon.setImageResource(R.drawable.message_system_logo);
		} else if (type.equals("activity")) {
			holder.icon.setImageResource(R.drawable.message_activity_logo);
		} else if (type.equals("news")) {
			holder.icon.setImageResource(R.drawable.message_news_logo);
		} else if (type.equals("shop")) {
			holder.icon.setImageResource(R.drawable.message_shop_logo);
		} else if (type.equals("promo")) {
			holder.icon.setImageResource(R.drawable.message_promo_logo);
		} else if (type.equals("shops")) {
			holder.icon.setImageResource(R.drawable.message_shop_promo_logo);
		} else if (type.equals("envelope")) {
			holder.icon.setImageResource(R.drawable.message_shop_envelope_logo);
		}
		
		return view;
	}

}
