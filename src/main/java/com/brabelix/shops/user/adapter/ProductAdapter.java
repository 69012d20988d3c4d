/*
 * Binds Shop items to shop list rows showing a picture, level badge, name, distance, rating,
 * address line and source logo, with views cached in a ProductHolder tag. The getDistance value
 * selects the row style. Style 0 uses a server-hosted picture and a computed distance. Style 1
 * takes its image and distance straight from the shop's own fields. Any other value leaves a
 * recycled row's views as they were.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.LocationUtil;
import com.brabelix.shops.user.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = new ArrayList();

	private MyApplication app = null;
	private ImageLoader imageLoader = null;

	public ProductAdapter() {

	}

	public ProductAdapter(Context context, List items) {
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
		app = (MyApplication) context.getApplicationContext();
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

		ProductHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_list_item, null);
			holder = new ProductHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.shop_pic);
			holder.badge = (ImageView) convertView.findViewById(R.id.shop_level);
			holder.title = (TextView) convertView.findViewById(R.id.shop_name);
			holder.distance = (TextView) convertView.findViewById(R.id.shop_distance);
			holder.subtitle = (TextView) convertView.findViewById(R.id.shop_address);
			holder.rating = (RatingBar) convertView.findViewById(R.id.shop_RatingBar);
			holder.icon = (ImageView) convertView.findViewById(R.id.data_source_logo);
			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}

		Shop shop = (Shop) items.get(position);

		// Only 0 and 1 are bound below; any other value skips every setter.
		int type = shop.getDistance();
		if (type == 0) {

			String pic = shop.getPic();
			if (pic != null && !pic.trim().equals("")) {
				String url = "http://203.0.113.10/app/" + pic;
				((ImageLoader) imageLoader.with(holder.cover)).load(url, true, true, 399, 0);
			} else {
				holder.cover.setImageResource(R.drawable.nopic);
			}

			// Level 9 shows true_icon and levels 5 through 8 show shop_icon_vip. Every other level
			// hides the badge with INVISIBLE, which keeps its space so the row text does not
			// shift.
			if (shop.getLevel() == 9) {
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setImageResource(R.drawable.true_icon);
			} else if (shop.getLevel() >= 5 && shop.getLevel() < 9) {
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setImageResource(R.drawable.shop_icon_vip);
			} else {
				holder.badge.setVisibility(View.INVISIBLE);
			}

			holder.title.setText(TextUtil.limitLength(shop.getProvince(), 10));
			// Without a known location the distance field is cleared, so a recycled row never
			// shows another shop's distance.
			if (!app.isLocationUnknown()) {
				// The int cast truncates the result. For example, 99.7 becomes 99, which is under
				// 100 and shows the short label, while 100.4 becomes 100 and shows 100m.
				int distance = (int) LocationUtil.getDistance(app.getLongitude(), app.getLatitude(),
						shop.getLatitude(), shop.getLongitude());

				if (distance < 100) {
					holder.distance.setText("<100m");
				} else {
					holder.distance.setText(distance + "m");
				}
			} else {
				holder.distance.setText("");
			}

			holder.rating.setRating((float) shop.getScore());
			holder.subtitle.setText(shop.getCity());
			holder.icon.setImageResource(R.drawable.icon68);
		} else if (type == 1) {

			((ImageLoader) imageLoader.with(holder.cover)).load(shop.getRemark());
			// Style 1 loads its image from getRemark as given, with no server prefix and no blank
			// check, and always hides the badge.
			holder.badge.setVisibility(View.INVISIBLE);
			holder.title.setText(TextUtil.limitLength(shop.getProvince(), 10));
			if (!app.isLocationUnknown()) {
				// Same under-100 rule as style 0, but applied to getFavoriteCount instead of a
				// computed distance.
				if (shop.getFavoriteCount() < 100) {
					holder.distance.setText("<100m");
				} else {
					holder.distance.setText(shop.getFavoriteCount() + "m");
				}
			} else {
				holder.distance.setText("");
			}

			holder.rating.setRating((float) shop.getScore());
			holder.subtitle.setText(shop.getCity());
			// Each style sets a different source logo, so a recycled row always shows the logo of
			// its current style.
			holder.icon.setImageResource(R.drawable.dpapp_36);
		}
		return convertView;
	}
}
