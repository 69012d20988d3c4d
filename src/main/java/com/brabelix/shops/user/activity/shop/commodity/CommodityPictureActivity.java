/*
 * Shows a commodity's pictures in a gallery, starting with the cover picture passed in the intent.
 * CommodityPicturesLoader runs on a background thread and reports through handler. Selections go
 * to CommodityPictureSelectListener and clicks go to PictureItemClickListener.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ImageListAdapter;
import com.brabelix.shops.user.view.DetailGallery;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityPictureActivity extends Activity {
	ImageListAdapter adapter;
	DetailGallery gallery;
	TextView indexText;
	List pictures = new ArrayList();
	/**
	 * Defaults to 0 when the extra is absent, unlike the -1 used by the other commodity screens.
	 */
	int commodityId = 0;
	int position = 1;
	private String picUrl;
	Handler handler;
	Dialog loadingDialog;
	Runnable loadTask = new CommodityPicturesLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_picture_activity);
		Intent intent = getIntent();
		this.commodityId = intent.getIntExtra("commodity_id", 0);
		picUrl = intent.getStringExtra("commodity_pic");
		// Each picture is a map keyed by image_path. The cover is added first so the list is not
		// empty before loading finishes, and an absent commodity_pic extra stores a null path.
		Map picture = new HashMap();
		picture.put("image_path", picUrl);
		this.pictures.add(picture);

		this.gallery = ((DetailGallery) findViewById(R.id.commodity_picture_activity_gallery));
		this.indexText = ((TextView) findViewById(R.id.commodity_picture_activity_position));
		this.handler = new CommodityPictureHandler(this);
		this.loadingDialog = new LoadingDialog().create(this, "");
		this.loadingDialog.show();
		new Thread(this.loadTask).start();
		this.gallery.setOnItemSelectedListener(new CommodityPictureSelectListener(this));
		this.gallery.setOnItemClickListener(new PictureItemClickListener(this));
	}
}
