/*
 * Shows one picture per row for a list of maps. Each image address is a fixed server prefix plus
 * the map's image_path entry, loaded through an AQuery instance the adapter owns. Rows are
 * inflated once, and their ImageView is kept in an ImageGridHolder tag for reuse.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Provides a list of images, each taken from the "image_path" entry of a map
 * 
 */
public class ImageGridAdapter2 extends BaseAdapter {
	private ArrayList items = null;
	private AQuery imageLoader;
	private LayoutInflater inflater;

	/**
	 * Leaves items null, so only the two-argument constructor yields a usable adapter.
	 */
	public ImageGridAdapter2() {
	}

	public ImageGridAdapter2(Context context, ArrayList items) {
		this.items = items;
		imageLoader = new AQuery(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		ImageGridHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_comment_picture_gallery_item, null);
			holder = new ImageGridHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.group_comment_picture_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
		}
		// Each element must be a Map; any other type fails this cast.
		Map map = (Map) items.get(position);
		// A missing image_path key is concatenated as the text null.
		String imageUrl = "http://203.0.113.2/shops/" + (String) map.get("image_path");
		imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl));
		return convertView;
	}
}
