/*
 * Feeds a list view from a raw list of CityItem objects, building each row from the sort_item
 * layout. A row shows the letter header only when it is the first row with that letter, so the
 * list must already be grouped by letter, as PinyinComparator orders it. updateList swaps in
 * another list and redraws.
 */
package com.brabelix.shops.user.util.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.util.List;

/**
 * The city list: each city with its letter shown above the first city of that letter.
 */
public class CityAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Every element is cast to CityItem, so any other element type throws ClassCastException.
	 */
	private List list;

	public CityAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	/** Shows another list (the filtered one). */
	public void updateList(List list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The first position of the cities under this letter, or -1. */
	public int getPositionForSection(char section) {
		// Linear scan, so each getView costs O(n). For 'B' in the letters [A, B, B] it returns 1,
		// so only row 1 shows the B header.
		for (int i = 0; i < list.size(); i++) {
			if (((CityItem) list.get(i)).getLetter().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.sort_item, parent, false);
		}
		CityItem item = (CityItem) list.get(position);
		TextView catalog = (TextView) view.findViewById(R.id.catalog);
		if (position == getPositionForSection(item.getLetter().charAt(0))) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(item.getLetter());
		} else {
			catalog.setVisibility(View.GONE);
		}
		((TextView) view.findViewById(R.id.title)).setText(item.getName());
		return view;
	}
}
