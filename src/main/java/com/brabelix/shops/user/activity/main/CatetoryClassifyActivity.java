/*
 * Lists ten shop categories, each row built from a name, an icon and a short description. Taps on
 * a row and on the back button go to listener objects that are constructed with this activity.
 * CategoryClassifyAdapter reads the row data from three arrays together.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

public class CatetoryClassifyActivity extends Activity{
	
	private ImageView backButton;
	private ListView categoryList;
	MyApplication application = null;
	boolean isLocated = false;

	/**
	 * The three arrays are parallel: index i of categoryNames, categoryIcons and
	 * categoryDescriptions makes one row. All three must grow or shrink together, and each holds
	 * ten entries now.
	 */
	String[] categoryNames = {"美食", "购物", "休闲娱乐", "运动健身", "丽人", "结婚",
			"酒店", "亲子", "生活服务", "汽车服务"};
	private int[] categoryIcons = {
			R.drawable.cate1, R.drawable.cate2,
			R.drawable.cate3, R.drawable.cate4,
			R.drawable.cate5, R.drawable.cate6,
			R.drawable.cate7, R.drawable.cate8,
			R.drawable.cate9, R.drawable.cate10
	};
	private String[] categoryDescriptions = {
			"粤菜、火锅、小吃快餐、西餐", "综合商场、超市/便利店、服饰鞋包、眼镜店",
			"电影院、KTV、景点/郊游、咖啡厅", "健身中心、羽毛球馆、游泳馆、瑜伽",
			"美发、美容/SPA、齿科、美甲", 
			"婚纱摄影、婚纱礼服、艺术写真、婚庆公司",
			"经济型酒店、五星级酒店、四星级酒店、三星级酒店",
			"亲子游乐、亲子摄影、亲子购物、幼儿教育",
			"银行、医院、齿科、汽车服务",
			"家具家居、家用电器、装修设计、建材"
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView has to come before the findViewById calls below, which would otherwise
		// find no views.
		setContentView(R.layout.category_classify_activity);
		
		backButton = (ImageView)this.findViewById(R.id.back_category_classify_btn);
		categoryList = (ListView)this.findViewById(R.id.category_classify_cateListView);
		application = (MyApplication)getApplication();
		// Read at creation and again on each tap, so a fix that comes later is seen by this screen.
		this.isLocated = application.isLocated();
		CategoryClassifyAdapter adapter = new CategoryClassifyAdapter(
				this, this, categoryNames, categoryIcons, categoryDescriptions);
		categoryList.setAdapter(adapter);
		
		// The item listener receives this activity and so can reach the package-visible
		// categoryNames and isLocated.
		categoryList.setOnItemClickListener(new CategoryItemClickListener2(this));
		backButton.setOnClickListener(new CategoryBackClickListener(this));
	}
}
