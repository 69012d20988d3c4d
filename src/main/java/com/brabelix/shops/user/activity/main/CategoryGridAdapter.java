package com.brabelix.shops.user.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * Grid of categories built from three parallel arrays. icons and descriptions must be at least as
 * long as names, since getCount uses names alone.
 */
class CategoryGridAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private String[] names;
	private int[] icons;
	private String[] descriptions;
	final CategoryFragment activity;

	public CategoryGridAdapter (CategoryFragment categoryFragment, Context context, String[] paramArrayOfString, int[] paramArrayOfInt, String[] paramArrayOfString2)
	{
		this.activity = categoryFragment;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.names = paramArrayOfString;
		this.icons = paramArrayOfInt;
		this.descriptions = paramArrayOfString2;
	}

	public int getCount ()
	{
		return this.names.length;
	}

	public Object getItem (int paramInt)
	{
		// Returns the position itself, not the name.
		return Integer.valueOf(paramInt);
	}

	public long getItemId (int paramInt)
	{
		return paramInt;
	}

	public View getView (int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ViewHolder localViewHolder = null;
		// A recycled view already carries its holder in the tag, so findViewById runs only once
		// per view.
		if (paramView == null)
		{
			paramView = this.inflater.inflate(R.layout.category_fragment_item, null);

			localViewHolder = new ViewHolder();
			localViewHolder.icon = (ImageView) paramView.findViewById(R.id.cate_pic);
			localViewHolder.title = (TextView) paramView.findViewById(R.id.cate_name);
			localViewHolder.subtitle = (TextView) paramView.findViewById(R.id.cate_detail);

			paramView.setTag(localViewHolder);
		}
		else
		{
			localViewHolder = (ViewHolder) paramView.getTag();
		}

		// All three fields are set on every call, because a recycled view still shows its previous
		// item.
		localViewHolder.icon.setImageResource(this.icons[paramInt]);
		localViewHolder.title.setText(this.names[paramInt]);
		localViewHolder.subtitle.setText(this.descriptions[paramInt]);

		return paramView;
	}
}
