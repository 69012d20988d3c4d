/*
 * Lists Category records as two-line text rows, each with a title and a subtitle. Rows are
 * inflated once and reuse the TextViewHolder kept in their tag. getView casts the item at the
 * position, logs the list size and binds both texts.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of categories, each with a title and a subtitle
 * 
 */
public class TextListAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private AQuery imageLoader;
	private LayoutInflater inflater;

	/**
	 * Leaves items empty, so getCount is 0 and no row is requested. Only the two-argument
	 * constructor can show rows.
	 */
	public TextListAdapter() {
	}

	public TextListAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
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
		TextViewHolder holder;
		// Inflating layout for each item

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.create_shop_choose_list_activity_item, null);
			holder = new TextViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.create_shop_choose_list_id);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.create_shop_choose_list_name);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		
		Category category = (Category) items.get(position);
		// Logs the whole list size, not the position, under the tag list on every row bind.
		Log.i("list", items.size()+"");
		// Appending an empty string turns the title into text whatever its type; a null title
		// shows as null.
		holder.title.setText(category.getTitle() + "");
		holder.subtitle.setText(category.getSubtitle());
		return convertView;
	}

}
