/*
 * Shows users as grid cells with an avatar and a nickname, reusing the shop_grid_user_item layout.
 * getView inflates the layout once per cell and caches the image and name views in a ShopHolder
 * tag. On each bind it sets the nickname, then either loads the user's picture from the server or
 * shows a bundled default icon.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = new ArrayList();

	private ImageLoader imageLoader = null;

	/**
	 * The only constructor; items must hold User objects, which getView casts without checking.
	 */
	public ShopAdapter(Context context, List items) {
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

		ShopHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_grid_user_item, null);
			holder = new ShopHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.shop_grid_user_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.shop_grid_user_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ShopHolder) convertView.getTag();
		}

		holder.name.setText(((User) items.get(position)).getNickName());

		// The image path is read from getPic(). A null or blank value falls back to
		// header_no_photo instead of loading from the server.
		String pic = ((User) items.get(position)).getPic();
		if (pic != null && !pic.trim().equals("")) {
			// The relative path is appended straight after the server prefix to form the full
			// image URL.
			String url = "http://203.0.113.10/app/" + pic;
			((ImageLoader) imageLoader.with(holder.image)).load(url, true, true, 200, 0);
		} else {
			// Setting the default explicitly replaces the picture a recycled cell showed for its
			// previous user.
			holder.image.setImageResource(R.drawable.user_defalut_icon);
		}
		
		return convertView;
	}
	
	
}
