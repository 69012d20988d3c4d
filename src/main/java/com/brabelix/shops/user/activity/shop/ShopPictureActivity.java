/*
 * Picture viewer for a shop. onCreate collects up to four image paths from the Shop in the intent
 * into images and feeds them to a DetailGallery through BannerAdapter. It then shows a
 * "current/total" page label. PictureSelectedListener and PictureItemClickListener are built with
 * this activity as their argument.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.BannerAdapter;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.view.DetailGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPictureActivity extends Activity {
	List images = new ArrayList();
	
	private Shop shop;
	
	private DetailGallery gallery;
	private BannerAdapter adapter;
	
	TextView pageText;
	
	/**
	 * 1-based page number for the label, while gallery positions start at 0.
	 */
	int position = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_picture_activity);
		
		shop = (Shop)getIntent().getSerializableExtra("shop");
		
		// The intent must carry a shop, since getPhone is called on it without a check. Paths are
		// taken in a fixed order (getPhone, getLogo, getIntro, getBusinessTime), and each is
		// wrapped in its own map under "image_path". Only null and empty strings are skipped; a
		// string of spaces is kept because nothing trims it.
		String logo = this.shop.getPhone();
		if(logo != null && !logo.equals("")) {
			Map map = new HashMap();
			map.put("image_path", logo);
			this.images.add(map);
		}
		
		String line = this.shop.getLogo();
		if(line != null && !line.equals("")) {
			Map map = new HashMap();
			map.put("image_path", line);
			this.images.add(map);
		}
		
		String scene = this.shop.getIntro();
		if(scene != null && !scene.equals("")) {
			Map map = new HashMap();
			map.put("image_path", scene);
			this.images.add(map);
		}
		
		String factoryOrSpecial = this.shop.getBusinessTime();
		if(factoryOrSpecial != null && !factoryOrSpecial.equals("")) {
			Map map = new HashMap();
			map.put("image_path", factoryOrSpecial);
			this.images.add(map);
		}
		
		gallery = (DetailGallery) findViewById(R.id.shop_picture_activity_gallery);
		pageText = (TextView) findViewById(R.id.shop_picture_activity_position);
		adapter = new BannerAdapter(this, this.images);
		gallery.setAdapter(adapter);
		
		// With no images the label reads "0/0". Otherwise it starts at "1/N", so three pictures
		// show "1/3" with the first one selected.
		if(images.size() == 0) {
			// 无图片，直接重置
			this.pageText.setText("0" + "/" + this.images.size());
		} else {
			// 使第一个可以显示
			gallery.setSelection(0);
			// 页码显示为第一页
			this.pageText.setText(this.position + "/" + images.size());
		}
		
		gallery.setOnItemSelectedListener(new PictureSelectedListener(this));
		gallery.setOnItemClickListener(new PictureItemClickListener(this));
	}
}
