/*
 * Lists a shop's modules, each a Bundle holding a name and a logo path, with an edit button and an
 * exit button on every row. getView recycles rows through a ModuleViewHolder and loads the logo
 * with AQuery. On every bind it attaches new ModuleEditClickListener and ModuleExitClickListener
 * objects bound to the current Bundle and position, so a recycled row always acts on the module it
 * now shows.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块适配器
 */
public class ModuleAdapter extends BaseAdapter {

	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Each element must be a Bundle with module_name and module_logo strings.
	 */
	private List items = new ArrayList();
	private AQuery imageLoader;
	
	public ModuleAdapter(Context context, List items) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new AQuery(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		ModuleViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.my_shop_category_item, null);
			holder = new ModuleViewHolder();
			holder.name = (TextView) view.findViewById(R.id.myshop_category_name);
			holder.logo = (ImageView) view.findViewById(R.id.myshop_category_pic);
			holder.editButton = (ImageView) view.findViewById(R.id.myshop_category_editor);
			holder.exitButton = (ImageView) view.findViewById(R.id.myshop_category_remove);
			view.setTag(holder);
		} else {
			holder = (ModuleViewHolder) view.getTag();
		}
		
		// 模块信息
		final Bundle bundle = (Bundle) items.get(pos);
		holder.name.setText(bundle.getString("module_name"));
		// String concatenation turns a missing module_logo into the text "null" inside the URL.
		String pictureUrl = "http://203.0.113.2/store/" + bundle.getString("module_logo");
		// Loads through HttpUtil.resolve with AQuery's default caching.
		imageLoader.id(holder.logo).image(HttpUtil.resolve(pictureUrl));
		
		// 编辑按钮
		holder.editButton.setOnClickListener(new ModuleEditClickListener(this, bundle));
		// 退出按钮
		holder.exitButton.setOnClickListener(new ModuleExitClickListener(this, bundle, pos));
		
		return view;
	}
	
}
