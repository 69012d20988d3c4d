/*
 * Screen shown after a shop is opened. The share button and the share panel both use
 * SuccessClickListener. share builds a OnekeyShare request with fixed links, comment text and
 * coordinates. It adds the optional platform and silent flag, shows the editor as a dialog, and
 * uses ShareContentCallback to adjust content before sending.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 开店成功，点击分享链接
 *
 */
public class CreateShopSuccessActivity extends Activity {

	private static String imagePath;

	private TextView shareButton;
	private LinearLayout shareLayout;

	View.OnClickListener clickListener = new SuccessClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_shop_success_activity);
		shareButton = (TextView) findViewById(R.id.create_shop_success_btn);
		shareLayout = (LinearLayout) findViewById(R.id.create_shop_success_share_panel);
		shareButton.setOnClickListener(clickListener);
		shareLayout.setOnClickListener(clickListener);
	}

	/**
	 * 显示分享
	 *
	 * @param platform    指定分享平台，不指定则传null
	 * @param viewToShare 是否静默分享
	 * @param context     上下文
	 */
	public void share(String platform, boolean viewToShare, Context context) {
		// A new OnekeyShare is built for each call, so no settings carry over between shares.
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.simple_notification_icon, context.getString(R.string.app_name));
		oks.setTitle("");
		oks.setTitleUrl("http://203.0.113.2/store/download");
		oks.setText("");
		oks.setImagePath(imagePath);
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
		oks.setComment("很好用的一个软件");
		oks.setSite("");
		oks.setSiteUrl("http://203.0.113.2/store/download");
		oks.setLatitude(23.12262F);
		oks.setLongitude(113.37234F);
		// The viewToShare argument is passed straight to setSilent.
		oks.setSilent(viewToShare);
		// The platform is set only when one is given; with null none is set.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// 编辑页面以Dialog模式显示
		oks.setDialogMode();
		// The content callback is built with this activity.
		oks.setShareContentCustomizeCallback(new ShareContentCallback(this));
		// The share UI is shown with the context argument, which need not be this activity.
		oks.show(context);//启动分享
	}

}
