/*
 * Shows a list of ten categories, where each row takes a name, an icon and a description from the
 * same index of three parallel arrays. Before the list is filled, it checks whether the shared
 * application object already reports a position. If not, it registers a MapLocationCallback with
 * the location SDK so that a position may be ready later. Row clicks go to a
 * CategoryItemClickListener built with this fragment.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

public class CategoryFragment extends Fragment{
	
	FragmentActivity activity;
	private ListView listView;
	
	MyApplication app = null;
	/**
	 * Copied from the application object once in onActivityCreated. Nothing in this class updates
	 * it when a location arrives later.
	 */
	boolean locationReady = false;
	private MapLocationCallback locationCallback;
	
	/**
	 * The three arrays are parallel, each with ten entries, and row i uses names[i], icons[i] and
	 * descriptions[i]. Adding or removing a category means changing all three in the same order.
	 */
	String[] names = {"美食", "购物", "休闲娱乐", "运动健身", "丽人", "结婚",
				    "酒店", "亲子", "生活服务", "汽车服务"};
	private int[] icons = { R.drawable.cate1, R.drawable.cate2, R.drawable.cate3,
							R.drawable.cate4, R.drawable.cate5, R.drawable.cate6,
					 		R.drawable.cate7, R.drawable.cate8, R.drawable.cate9,
					 		R.drawable.cate10 };
	private String[] descriptions = { "粤菜、火锅、小吃快餐、西餐",
									  "综合商场、超市/便利店、服饰鞋包、眼镜店",
									  "电影院、KTV、景点/郊游、咖啡厅",
									  "健身中心、羽毛球馆、游泳馆、瑜伽",
									  "美发、美容/SPA、齿科、美甲",
									  "婚纱摄影、婚纱礼服、艺术写真、婚庆公司",
									  "经济型酒店、五星级酒店、四星级酒店、三星级酒店",
									  "亲子游乐、亲子摄影、亲子购物、幼儿教育",
									  "银行、医院、齿科、汽车服务",
									  "家具家居、家用电器、装修设计、建材" };
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.category_fragment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		
		// The list view is looked up through the activity, so this lookup must stay in
		// onActivityCreated, after onCreateView has produced the fragment's layout.
		listView = (ListView) activity.findViewById(R.id.cateListView);
		app = (MyApplication) activity.getApplication();
		locationReady = app.isLocated();

		// 一开始就预加载当前位置
		if(!locationReady) {
			// The callback is held in a field so a reference outlives this method. The value
			// returned when it is passed to the SDK is only logged, not checked.
			locationCallback = new MapLocationCallback(this, 1, 3, 1);
			Log.e("REQLOC", "res: " + com.tencent.tencentmap.lbssdk.a_2.a().a(activity.getApplicationContext(), locationCallback));
			com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
		}

		CategoryGridAdapter adapter = new CategoryGridAdapter(this, activity, names, icons, descriptions);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
	}
}
