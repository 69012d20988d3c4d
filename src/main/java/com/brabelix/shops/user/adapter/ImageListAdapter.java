/*
 * Displays a list of maps as picture rows. Each row's address is a fixed server prefix plus the
 * map's image_path value, loaded through the adapter's own AQuery. Rows are inflated once and
 * reused through the ImageHolder stored in the view tag.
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

import java.util.List;
import java.util.Map;

/**
 * Provides a list of images, each taken from the "image_path" entry of a map
 * 
 */
public class ImageListAdapter extends BaseAdapter {
	private List items = null;
	private AQuery imageLoader;
	private LayoutInflater inflater;

	/**
	 * Leaves items null; only the two-argument constructor makes the adapter usable.
	 */
	public ImageListAdapter() {
	}

	public ImageListAdapter(Context context, List items) {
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
		ImageHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_comment_picture_gallery_item, null);
			holder = new ImageHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.group_comment_picture_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		// Elements must be Maps. A missing image_path key ends up as the text null in the address.
		Map map = (Map) items.get(position);
		String imageUrl = "http://203.0.113.2/shops/" + (String) map.get("image_path");
		imageLoader.id(holder.image).image(HttpUtil.resolve(imageUrl));
		return convertView;
	}
}
