/*
 * Feeds a grid in CategoryFragment from three parallel arrays. Each index of names becomes one
 * cell showing its icon resource, name and description. Cells are recycled through a ViewHolder
 * kept in each inflated view's tag, so findViewById runs only when a new view is inflated.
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

class CategoryGridAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private String[] names;
	private int[] icons;
	private String[] descriptions;
	final CategoryFragment activity;

	public CategoryGridAdapter (CategoryFragment categoryFragment, Context context, String[] names, int[] icons, String[] descriptions)
	{
		this.activity = categoryFragment;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.names = names;
		this.icons = icons;
		this.descriptions = descriptions;
	}

	public int getCount ()
	{
		// The count comes from names alone, so icons and descriptions must be at least as long, or
		// getView throws ArrayIndexOutOfBoundsException.
		return this.names.length;
	}

	public Object getItem (int position)
	{
		// Returns the boxed position rather than the name or icon at that index.
		return Integer.valueOf(position);
	}

	public long getItemId (int position)
	{
		return position;
	}

	public View getView (int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A null convertView means no recycled cell is available, so a new one is inflated and its
		// holder attached.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.category_fragment_item, null);

			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.cate_pic);
			holder.title = (TextView) convertView.findViewById(R.id.cate_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.cate_detail);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(this.icons[position]);
		holder.title.setText(this.names[position]);
		holder.subtitle.setText(this.descriptions[position]);

		return convertView;
	}
}
