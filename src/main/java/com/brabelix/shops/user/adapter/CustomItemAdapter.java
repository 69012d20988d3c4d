/*
 * Shows custom modules as grid cells with an icon and a name, forcing every cell's container to
 * the height given at construction. getView inflates shop_grid_user_item once and caches the views
 * in a CustomItemHolder. On each bind it resets the height, name and icon, so recycled cells carry
 * nothing over from their previous position. Blank names get a numbered default label and blank
 * logos a bundled drawable.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.CustomModule;

import java.util.ArrayList;
import java.util.List;

public class CustomItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = new ArrayList();

	private ImageLoader imageLoader = null;
	
	/**
	 * Pixel height applied to each cell's container; 0 when the no-argument constructor is used.
	 */
	private int itemHeight = 0;

	public CustomItemAdapter() {

	}

	public CustomItemAdapter(Context context, List items, int itemHeight) {
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
		this.itemHeight = itemHeight;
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

		CustomItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_grid_user_item, null);
			holder = new CustomItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.shop_grid_user_item_icon);
			holder.text = (TextView) convertView.findViewById(R.id.shop_grid_user_item_name);
			holder.container = (LinearLayout) convertView.findViewById(R.id.shop_grid_user_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (CustomItemHolder) convertView.getTag();
		}
		
		 // The cast holds only while the container's parent in shop_grid_user_item is a LinearLayout.
		 // Any other parent throws ClassCastException here.
		 LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
		 // Reapplied on every bind, not only on inflation, so the height also holds for recycled
		 // cells.
		 params.height = itemHeight;
		 holder.container.setLayoutParams(params);
		 
		CustomModule cm = (CustomModule)items.get(position);
		// One-based index for the fallback label: position 0 shows the default text followed by 1,
		// and position 4 shows it followed by 5.
		int i = position + 1;
		
		String text = cm.getModuleName();
		// Whitespace-only names count as missing, because the name is trimmed before it is
		// compared with the empty string.
		if(text != null && !text.trim().equals("")) {
			holder.text.setText(text);
		} else {
			holder.text.setText("自定义"+i);
		}

		
		String pic = cm.getModuleLogo();
		// A blank or null logo shows R.drawable.icon_logo instead of loading from the server.
		if (pic != null && !pic.trim().equals("")) {
			String url = "http://203.0.113.10/app/" + pic;
			((ImageLoader) imageLoader.with(holder.image)).load(url, true, true, 200, 0);
		} else {
			holder.image.setImageResource(R.drawable.icon_logo);
		}
		
		return convertView;
	}
}
