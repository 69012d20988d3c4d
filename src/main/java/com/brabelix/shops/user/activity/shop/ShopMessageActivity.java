/*
 * Shop information page built from the Shop passed in the intent under "shop". onCreate binds the
 * views and sends the back, call, map and more buttons to one ShopMessageClickListener. It loads
 * the logo and up to three more pictures through AQuery, and fills intro, phone and address with
 * fallback messages when they are blank. It then starts ShopCommentTask, built with this activity,
 * on a background executor. Values read from the shop stay in fields here, with latitude and
 * longitude kept at -1 unless the shop has an address.
 */
package com.brabelix.shops.user.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.LevelAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ShopMessageActivity extends Activity {
	private ImageView logoView;		// 店铺Logo
	private ImageView imageView2;	// 信息配图2
	private ImageView imageView3;	// 信息配图3
	private ImageView imageView4;	// 信息配图4
	private TextView nameText;		// 店铺名字
	private TextView phoneButton;	// 拨打店铺电话
	private TextView mapButton;		// 查看店铺地图
	private TextView introText;		// 店铺简介
	private TextView phoneText;		// 店铺电话
	private TextView addressText;	// 店铺地址
	private ImageView backButton;	// 返回按钮
	
	private ScrollView scrollView;
	private View focusView;
	
	private TextView moreButton;	// 查看更多评论按钮
	MyListView commentList;			// 评论列表
	
	private AQuery imageLoader;		// 图片加载器
	List items = new ArrayList();
	LevelAdapter levelAdapter;
	
	MyApplication app;
	
	Dialog loadingDialog;
	
	/* 传入数据的相关变量 */
	String province;					// 店铺名称
	String city;						// 店铺地址
	private Shop shop = null;
	private String intro = null;				// 店铺简介
	String phone = null;		// 店铺电话
	private String imageUrl1 = null;			// 店铺配图1 - 图标
	private String imageUrl2 = null;			// 店铺配图2
	private String imageUrl3 = null;			// 店铺配图3
	private String imageUrl4 = null;			// 店铺配图4
	/**
	 * -1 unless a shop came with the intent.
	 */
	int shopId = -1;
	/**
	 * longitude and latitude stay at -1 unless onCreate finds a non-blank address on the shop.
	 */
	double longitude = -1d;					// 店铺所在地址
	double latitude = -1d;
	
	View.OnClickListener clickListener = new ShopMessageClickListener(this);
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shop_message_activity);
		
		shop = (Shop) getIntent().getSerializableExtra("shop");
		// Only shopId is guarded by this check. The reads of this.shop further down dereference it
		// directly, so the intent must carry a shop.
		if(shop != null)
			shopId = shop.getId();
		
		imageLoader = new AQuery(this);				// 图片加载器
		app = (MyApplication)getApplication();
        backButton = (ImageView) findViewById(R.id.shop_message_back_btn);
        scrollView = (ScrollView) findViewById(R.id.shop_message_scrollview);
        focusView = (View) findViewById(R.id.shop_message_focusable_view);
        this.scrollView.requestChildFocus(focusView, null);
        
        // 店铺信息展示
        introText = (TextView) findViewById(R.id.shop_message_note);
        phoneText = (TextView) findViewById(R.id.shop_message_phone);
        phoneButton = (TextView) findViewById(R.id.shop_message_call);
        addressText = (TextView) findViewById(R.id.shop_message_address);
        mapButton = (TextView) findViewById(R.id.shop_message_look_address);
        nameText = (TextView) findViewById(R.id.shop_message_comment_num);

        // 商店评论展示
        commentList = (MyListView) findViewById(R.id.shop_message_comment_listview);
        moreButton = (TextView) findViewById(R.id.shop_message_lookall_comment);
        
        // 店铺照片
        logoView = (ImageView) findViewById(R.id.shop_message_image);
        imageView2 = (ImageView) findViewById(R.id.shop_message_image2);
        imageView3 = (ImageView) findViewById(R.id.shop_message_image3);
        imageView4 = (ImageView) findViewById(R.id.shop_message_image4);
        
        backButton.setOnClickListener(clickListener);
        phoneButton.setOnClickListener(clickListener);
        mapButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        
        // 处理店铺Logo图标
      	this.imageUrl1 = this.shop.getPhone();
      	// The logo path comes from shop.getPhone(). Null or blank sets the nopic drawable as the
      	// view's background; otherwise the image is fetched from the fixed server prefix with
      	// memory and file caching on.
      	if(this.imageUrl1 == null || this.imageUrl1.trim().equals("")) {
      		this.logoView.setBackgroundResource(R.drawable.nopic);
      	} else {
      		String url = "http://203.0.113.2/68shops/" + imageUrl1;
      		((AQuery) this.imageLoader.id(this.logoView)).image(HttpUtil.resolve(url), true, true);
      	}
      	
      	// 处理配图2
      	this.imageUrl2 = this.shop.getLogo();
      	// Pictures 2–4, taken from getLogo, getIntro and getBusinessTime, follow one rule. Only a
      	// non-blank path is loaded and made VISIBLE; otherwise the view keeps the visibility the
      	// layout gave it.
      	if(this.imageUrl2 != null && !this.imageUrl2.trim().equals("")) {
      		String url = "http://203.0.113.2/68shops/" + imageUrl2;
      		((AQuery) this.imageLoader.id(this.imageView2)).image(HttpUtil.resolve(url), true, true);
      		imageView2.setVisibility(View.VISIBLE);
      	}
      	
      	// 处理配图3
      	this.imageUrl3 = this.shop.getIntro();
      	if(this.imageUrl3 != null && !this.imageUrl3.trim().equals("")) {
      		String url = "http://203.0.113.2/68shops/" + imageUrl3;
      		((AQuery) this.imageLoader.id(this.imageView3)).image(HttpUtil.resolve(url), true, true);
      		imageView3.setVisibility(View.VISIBLE);
      	}
      	
      	// 处理配图4
      	this.imageUrl4 = this.shop.getBusinessTime();
      	if(this.imageUrl4 != null && !this.imageUrl4.trim().equals("")) {
      		String url = "http://203.0.113.2/68shops/" + imageUrl4;
      		((AQuery) this.imageLoader.id(this.imageView4)).image(HttpUtil.resolve(url), true, true);
      		imageView4.setVisibility(View.VISIBLE);
      	}
      	
      	// 处理店铺名字
      	this.province = this.shop.getProvince();
      	
      	// 店铺简介
      	this.intro = this.shop.getAddress();
      	// province is stored above but not shown by this method. A blank intro shows a no-intro
      	// message instead.
      	if(this.intro == null || this.intro.trim().equals("")) {
      		this.introText.setText("该店铺暂无简介");
      	} else {
      		this.introText.setText(this.intro);
      	}
      	
      	// 店铺电话
      	this.phone = this.shop.getCategory();
      	if(this.phone == null || this.phone.trim().equals("")) {
      		this.phoneText.setText("该店铺暂无提供电话号码");
      	} else {
      		this.phoneText.setText(this.phone);
      	}
      	
      	// 店铺地址
      	this.city = this.shop.getCity();
      	// A blank address leaves latitude and longitude at -1. A non-blank one is passed through
      	// TextUtil.truncate with limit 24, and the coordinates are copied from the shop.
      	if(this.city == null || this.city.trim().equals("")) {
      		this.addressText.setText("暂无地址信息");
      	} else {
      		this.addressText.setText(TextUtil.truncate(this.city, 24));
      		this.latitude = this.shop.getLongitude();
      		this.longitude = this.shop.getLatitude();
      	}
      	
      	// 加载商家评论
      	ShopCommentTask shopCommentTask = new ShopCommentTask(this);
      	// From API 11 the comment task goes to the shared thread pool; older versions use plain
      	// execute().
      	if (Build.VERSION.SDK_INT >= 11) {   
      		shopCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      	} else {   
      		shopCommentTask.execute(new String[0]);
      	}   
	}
}
