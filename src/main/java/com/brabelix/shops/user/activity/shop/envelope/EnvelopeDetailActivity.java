/*
 * Shows one envelope with its shop details and offers sharing. onCreate binds the views, routes
 * every button to one EnvelopeDetailClickListener and reads "envelope_id" from the starting
 * intent. Only a positive id starts loadRunnable on a new thread behind a loading dialog, with
 * results coming back through an EnvelopeDetailHandler. showShare builds and shows a OnekeyShare
 * dialog and, for a positive count, also starts a ShareDelayThread.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

public class EnvelopeDetailActivity extends Activity
{
	private ImageView backButton;
	TextView envelopeTitle,envelopeAmount,envelopeCount,envelopeTime,envelopeDistance;
	private LinearLayout shareLayout,collectLayout;
	TextView addressText,phoneText,validText,prizeText,codeText,countText;
	private TextView grabButton,shareButton;
	ImageView qrImage;
	
	Intent intent;
	Dialog progressDialog;
	Handler handler;
	MyApplication app;
	int envelopeId;
	int loadCount=0;
	Envelope envelope;
	Shop shop;
	User shopInfo;
	View.OnClickListener clickListener=new EnvelopeDetailClickListener(this);
	Runnable loadRunnable=new EnvelopeDetailTask(this);
	Runnable refreshRunnable=new ShopAccessTask(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.envelope_detail_activity);
		app=(MyApplication) getApplication();
		// handler exists before the load thread starts, since results come back through it.
		handler=new EnvelopeDetailHandler(this);
		//获取左侧返回按钮
		backButton=(ImageView) findViewById(R.id.envelope_detail_back_btn);
		envelopeTitle=(TextView) findViewById(R.id.envelope_detail_name);
		envelopeAmount=(TextView) findViewById(R.id.envelope_detail_money);
		envelopeCount=(TextView) findViewById(R.id.envelope_detail_count);
		envelopeTime=(TextView)findViewById(R.id.envelope_detail_time);
		envelopeDistance=(TextView) findViewById(R.id.envelope_detail_introduce);
		shareLayout=(LinearLayout) findViewById(R.id.envelope_detail_shop);
		collectLayout=(LinearLayout)findViewById(R.id.envelope_detail_look_address);
		
		// Fields are paired with ids as written, e.g. addressText with the shop-name view and
		// phoneText with the shop-address view; follow the ids, not the field names, when changing
		// the layout.
		addressText=(TextView) findViewById(R.id.envelope_detail_shopName);
		phoneText=(TextView) findViewById(R.id.envelope_detail_shopAddress);
		validText=(TextView)findViewById(R.id.envelope_detail_shopDistance);
		prizeText=(TextView) findViewById(R.id.envelope_detail_shopSentiment);
		codeText=(TextView) findViewById(R.id.envelope_detail_shopPhone);
		countText=(TextView) findViewById(R.id.envelope_detail_shopNote);
		
		grabButton=(TextView)findViewById(R.id.envelope_detail_share_btn);
		shareButton=(TextView)findViewById(R.id.envelope_detail_call);
		qrImage=(ImageView) findViewById(R.id.envelope_detail_shopPic);
		
		backButton.setOnClickListener(clickListener);
		shareLayout.setOnClickListener(clickListener);
		collectLayout.setOnClickListener(clickListener);
		grabButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		
		intent=getIntent();
		// A missing extra yields 0, which skips the load and leaves the layout's own contents on
		// screen.
		envelopeId=intent.getIntExtra("envelope_id",0);
		Log.i("==============","执行==================");
		Log.i("++++",envelopeId+"");
		if(envelopeId>0)
		{
			progressDialog=new LoadingDialog().create(this,"");
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}
	
	/**
	 * A null platform leaves the platform unset on OnekeyShare, and silent is passed through
	 * unchanged. The title, text, links, image path and fixed coordinates are set the same way on
	 * every call, and a ShareContentCallback is given this activity.
	 */
	public void showShare(String platform, boolean silent, Context context,int count)
	{
		final OnekeyShare oks = new OnekeyShare();

		oks.setNotification(
				R.drawable.icon_logo,
				context.getString(R.string.app_name));
		oks.setTitle("微小二");
		oks.setTitleUrl("http://203.0.113.10/68shops/download");
		oks.setText("68•微小二•身边店铺，一键逛街，吃喝玩乐，尽享生活！\n创新型本地社区化移动电商， 颠覆传统实体商铺营销模式。\n承载改变现代简单生活方式， 省时实用便捷社会消费保障。\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
		oks.setImagePath(EnvelopeDetailActivity.sharePicturePath);
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
		oks.setComment("很好用的一个软件");
		oks.setSite("微小二");
		oks.setSiteUrl("http://203.0.113.10/68shops/download");
		oks.setLatitude(23.122620f);
		oks.setLongitude(113.372340f);
		oks.setSilent(silent);
		if (platform != null)
		{
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.setShareContentCustomizeCallback(new ShareContentCallback(this));
		oks.show(context);

		// A count of zero or less shares without starting the ShareDelayThread.
		if (count > 0)
		{
			new ShareDelayThread(this, count).start();
		}
	}

	/**
	 * Static, so one value is shared by every instance; showShare passes it as the share image
	 * path.
	 */
	private static String sharePicturePath;

}
