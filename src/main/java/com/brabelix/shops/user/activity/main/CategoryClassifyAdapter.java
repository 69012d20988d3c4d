/*
 * Fills a list or grid from three parallel arrays (names, icon resource ids and descriptions), one
 * row per index. getView inflates category_fragment_item only when it gets no view to recycle. It
 * caches that view's three children in a CategoryViewHolder stored as the view's tag, so a reused
 * row skips findViewById and only rebinds text and icon.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

class CategoryClassifyAdapter extends BaseAdapter {
    final CatetoryClassifyActivity activity;

	private LayoutInflater inflater;

	/**
	 * names alone sets the row count. icons and descriptions are read at the same index, so each
	 * must be at least as long as names, or getView throws ArrayIndexOutOfBoundsException.
	 */
	private String[] names;
	private int[] icons;
	private String[] descriptions;

	public CategoryClassifyAdapter(CatetoryClassifyActivity activity, Context context, String[] names, int[] icons,
			String[] descriptions) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.names = names;
		this.icons = icons;
		this.descriptions = descriptions;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not an element of the arrays.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category_fragment_item, null);

			holder = new CategoryViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.cate_pic);
			holder.title = (TextView) convertView.findViewById(R.id.cate_name);
			holder.description = (TextView) convertView.findViewById(R.id.cate_detail);
			convertView.setTag(holder);

		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(icons[position]);
		holder.title.setText(names[position]);
		holder.description.setText(descriptions[position]);

		return convertView;
	}

}
