/*
 * Shows a map with a marker for the shop item held by the application object and, once known, the
 * user's own location. onCreate places the shop marker overlay. It then either starts a location
 * request or, if the application already has a fix, draws the location overlay at once. onDestroy
 * undoes whichever of these steps ran.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tencentmap.lbssdk.a_2;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.tencent.tencentmap.mapsdk.map.f;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class ShopRouteMapActivity extends MapActivity {
	// 地图控制器
	f mapController;
	// POI信息浮层
	View infoView = null;
	// 标题
	TextView infoTitleView;
	private ImageView backButton;
	private ShopLocationCallback locationRequest;
	// 子标题
	TextView infoSubtitleView;
	MapView mapView;
	// 应用上下文
	MyApplication app = null;
	private OverlayItem shopItem;
	private ShopItemOverlay shopOverlay;
	private LocationOverlay locationOverlay = null;
	int itemCount = 0;
	int markerHeight = 0;
	/**
	 * Filled with the shop item in onCreate and passed to ShopItemOverlay.
	 */
	private List overlayItems = new ArrayList();
	// 是否已经定位
	boolean located = false;
	// 导航按钮
	private TextView routeButton;

	/**
	 * Overlay 点击事件监听器
	 */
	OverlayTapListener tapListener = new RouteMapOverlayListener(this);

	/**
	 * 初始化LBS服务并开始定位
	 */
	public void requestLocation() {
		// The call's int result is only logged under the REQLOC5 tag, not checked. onDestroy tests
		// the stored callback before its cleanup call.
		locationRequest = new ShopLocationCallback(this, 1, 3,
				1);
		int res = a_2.a().a(
				getApplicationContext(), locationRequest);
		Log.e("REQLOC5", "res: " + res);
		a_2.a().a(1000L);
	}

	public void showMyLocation() {
		// The overlay is built and added to the map only on the first call. Later calls just move
		// it, taking longitude before latitude, and keep the radius at 1000.
		if (locationOverlay == null) {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.map_icons_location);
			locationOverlay = new LocationOverlay(this, bmp);
			mapView.a(locationOverlay);
		}
		locationOverlay.setPosition(app.getLongitude(), app.getLatitude());
		locationOverlay.setRadius(1000.0F);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_route_map_activity);
		// 加载信息浮层
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		infoView = inflater.inflate(R.layout.route_map_info, null);
		infoTitleView = (TextView) infoView.findViewById(R.id.map_info_title);
		infoSubtitleView = (TextView) infoView
				.findViewById(R.id.map_info_subtitle);
		backButton = (ImageView) findViewById(R.id.back_shop_route_map_btn);
		mapView = (MapView) findViewById(R.id.shop_route_map_mapView);
		routeButton = (TextView) findViewById(R.id.shop_route_map_loaction_btn);
		// 显示内置缩放条
		mapView.setBuiltInZoomControls(true);
		// 获得地图控制器，可用于控制地图的中心点、缩放级别
		mapController = mapView.getController();
		// 获取应用实例
		app = (MyApplication) getApplication();
		// If shopItem is null, the overlay list stays empty and the controller gets no shop point.
		shopItem = app.getShopItem();
		Drawable marker = getResources().getDrawable(R.drawable.markpoint);
		// 获取markerView高度值
		markerHeight = marker.getIntrinsicHeight();
		// 为maker定义位置和边界
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		if (shopItem != null) {
			overlayItems.add(shopItem);
			GeoPoint place = shopItem.e();
			mapController.b(place);
			mapController.a(place);
			mapController.a(15);
		}
		// 检查是否已经定位了
		located = app.isLocated();
		// Without a fix, requestLocation starts one. Otherwise the location overlay is drawn now,
		// and the user's point goes to the controller after the shop's, so it is the last point
		// set.
		if (!located) {
			requestLocation();
		} else {
			showMyLocation();
			// Degrees are scaled by 1E6 and cast to int: a latitude of 30.5 becomes 30500000, and
			// the cast drops any further fraction.
			GeoPoint place = new GeoPoint((int) (app.getLatitude() * 1E6),
					(int) (app.getLongitude() * 1E6));
			mapController.b(place);
			mapController.a(15);
		}
		// 创建正常覆盖物层,传递Drawable
		shopOverlay = new ShopItemOverlay(marker, this,
				overlayItems);
		// 添加监听器
		shopOverlay.setListener(tapListener);
		// 将覆盖物添加到地图上
		mapView.a(shopOverlay);
		routeButton.setOnClickListener(new LocateClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cleanup runs before super.onDestroy. Each step is guarded because the overlay exists
		// only if showMyLocation ran, and the request only if requestLocation ran.
		if (locationOverlay != null)
			mapView.b(locationOverlay);
		if (locationRequest != null)
			a_2.a().b();
		super.onDestroy();
	}

}
