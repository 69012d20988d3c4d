/*
 * Feeds a Gallery with banner images that repeat without end. While the list has entries the
 * adapter reports a huge count, and it maps every position back onto the list with a modulo. Each
 * row is inflated once and keeps its ImageView in a BannerHolder2 tag. On every bind the row is
 * reset to a default drawable and then filled from the shared AQuery loader.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerGalleryAdapter extends BaseAdapter {
	private List images = new ArrayList();
	private LayoutInflater inflater;
	private Context context;
	private AQuery imageLoader;

	/**
	 * Starts with an empty list, so getCount returns 0. Inflater and loader stay null, so no row
	 * can be built.
	 */
	public BannerGalleryAdapter() {
	}

	public BannerGalleryAdapter(Context context, List images,
			AQuery imageLoader) {
		super();
		this.context = context;
		this.imageLoader = imageLoader;
		this.images = images;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		//之所以用Integer.MAX_VALUE，
		//是让图片循环显示，
		//所以不可能显示到最后一页。
		return images.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		// Wraps the position onto the list. With 3 images, position 7 gives 7 % 3 = 1, the second
		// image. getCount is 0 for an empty list, so the Gallery never reaches this division.
		return images.get(position % images.size());
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder2 holder;
		// Inflating layout for each item

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gallery_picture_item, null);
			holder = new BannerHolder2();
			holder.image = (ImageView) convertView
					.findViewById(R.id.gallery_item_image);
			convertView.setTag(holder);
			// Inflating with a null root gives the row no layout params. Gallery params are set
			// here instead: full width, with the height wrapping the image.
			convertView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			holder = (BannerHolder2) convertView.getTag();
		}

		// Resets a recycled row to the default drawable so the previous banner is not shown while
		// the new one loads.
		holder.image.setImageResource(R.drawable.home_top_default);
		
		
		imageLoader
				.id(holder.image)
				.image(HttpUtil.resolve((String) images.get(position % images.size())), true, true,
						399, 0);

		return convertView;
	}

}
