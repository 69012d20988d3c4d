/*
 * Feeds banner images to an adapter view. Each item is a Map whose "image_path" value is appended
 * to a fixed server prefix and loaded into the row's image through ImageLoader. Rows are inflated
 * from gallery_picture_item once and reused through a BannerHolder tag.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;

import java.util.List;
import java.util.Map;

/**
 * 广告栏
 * 
 */
public class BannerAdapter extends BaseAdapter {

	/**
	 * Set only by the Context constructor; the no-argument constructor leaves it null.
	 */
	private List items = null;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public BannerAdapter() {

	}

	public BannerAdapter(Context context, List items) {
		this.items = items;
		this.imageLoader = new ImageLoader(context);
		this.inflater = (LayoutInflater) context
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

		BannerHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gallery_picture_item, null);
			holder = new BannerHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (BannerHolder) convertView.getTag();
		}

		// The stored path is concatenated directly after the prefix, which already ends in a
		// slash, so paths are expected to be relative.
		String url = "http://203.0.113.10/app/" + (String) ((Map)items.get(position)).get("image_path");
		((ImageLoader) imageLoader.with(holder.image)).load(url);
		
		return convertView;
	}
}
