/*
 * Renders a list of User records. Each row shows the nickname, at most ten characters of the
 * last-active time, a phone number converted by TextUtil when CheckUtil accepts it, a sex badge
 * and a profile picture. Rows are reused through a GoodsViewHolder in the view tag. The picture is
 * either a bundled default or is loaded through AQuery from the server base URL.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.CheckUtil;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Each element must be a User; the caller's list is kept by reference.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;
	private AQuery imageLoader;
	
	public GoodsAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new AQuery(context);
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
	public View getView(int pos, View view, ViewGroup parent) {
		GoodsViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.near_user_list_activity_item, null);
			holder = new GoodsViewHolder();
			holder.picture = (ImageView) view.findViewById(R.id.near_user_userPic);
			holder.badge = (ImageView) view.findViewById(R.id.near_user_userSex);
			holder.flag = (ImageView) view.findViewById(R.id.near_user_userChoose);
			holder.name = (TextView) view.findViewById(R.id.near_user_userNickName);
			holder.price = (TextView) view.findViewById(R.id.near_user_mobile);
			holder.date = (TextView) view.findViewById(R.id.near_user_userLastTime);
			view.setTag(holder);
		} else {
			holder = (GoodsViewHolder) view.getTag();
		}
		
		User user = (User) items.get(pos);
		
		// The flag image is hidden on every bind, so it never appears in this list.
		holder.flag.setVisibility(View.GONE);
		holder.name.setText(user.getNickName());
		// 最多显示前 10 个字符
		String lastTime = user.getLastTime();
		// Longer values are cut to their first ten characters, so a 19-character value keeps
		// characters 0 to 9; null and shorter values pass through unchanged.
		if (lastTime != null && lastTime.length() > 10) {
			lastTime = lastTime.substring(0, 10);
		}
		holder.date.setText(lastTime);
		String userPhone = user.getUserPhone();
		// Only numbers that pass CheckUtil.isValid are converted; null and other values are shown
		// as they are.
		if (userPhone != null && CheckUtil.isValid(userPhone)) {
			userPhone = TextUtil.convert(userPhone);
		}
		holder.price.setText(userPhone);
		// Sex 1 and 2 select the male and female badge; any other value hides the badge, so a
		// recycled row does not keep an old one.
		if (user.getSex() == 1) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setImageResource(R.drawable.near_user_sex_male);
		} else if (user.getSex() == 2) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setImageResource(R.drawable.near_user_sex_female);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		String picturePath = user.getPic();
		// A null, empty or whitespace-only path uses the bundled default icon and sends no network
		// request.
		if (picturePath == null || picturePath.trim().equals("")) {
			holder.picture.setImageResource(R.drawable.user_defalut_icon);
		} else {
			String pictureUrl = "http://203.0.113.2/store/" + picturePath;
			// Loaded asynchronously with AQuery's memory and file caching turned on.
			imageLoader.id(holder.picture).image(HttpUtil.resolve(pictureUrl), true, true, 200, 0);
		}
		
		return view;
	}

}
