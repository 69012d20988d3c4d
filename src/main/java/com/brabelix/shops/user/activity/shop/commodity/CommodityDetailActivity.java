/*
 * Shows one commodity's details and ratings and offers cart, favorite, share and shop actions.
 * onCreate reads the login state from the application and the commodity id from the intent, binds
 * the views and hands the clicks of ten views to one shared listener. It then shows a loading
 * dialog and starts the comment and detail tasks on two separate threads, which report back
 * through handler. onScrollChanged keeps the bottom bar pinned while the page scrolls, and
 * showShare builds the share sheet from commodityName, introduction, imageName and imagePath.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.adapter.RatingListAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyListView;
import com.brabelix.shops.user.view.MyScrollView;
import com.brabelix.shops.user.view.OnScrollListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * class name：商品详情页面
 */
public class CommodityDetailActivity extends Activity implements OnScrollListener {

	private ImageView backButton;
	MyScrollView scrollView;
	private View headerView;
	ImageView favoriteIcon;
	private LinearLayout infoLayout;
	TextView nameText;
	TextView subtitleText;
	ImageView coverImage;
	TextView priceText;
	TextView originalPriceText;
	TextView sellerText;
	private TextView ratingText;
	MyListView commentList;
	private TextView shopInfoText;
	private LinearLayout shopLayout;
	private LinearLayout contactLayout;
	TextView salesText;
	TextView stockText;
	private LinearLayout couponLayout;
	private LinearLayout cartLayout;
	private TextView cartText;
	private LinearLayout bottomBarLayout;
	private TextView addToCartText;
	private TextView buyText;
	Handler handler;
	ImageLoader detailLoader;
	Dialog loadingDialog;
	RatingListAdapter adapter;
	Commodity commodity;
	Shop shop;
	MyApplication app;

	List itemList = new ArrayList();
	/**
	 * isLoggedIn, userId and userName are set from the application only when it reports a login
	 * and returns a non-null user; otherwise userId stays -1 and userName stays null.
	 */
	boolean isLoggedIn = false;
	int userId = -1;
	String userName = null;
	int commodityId = -1;
	String commodityName = null;
	double price = 0;
	String shopName = null;
	boolean isFromShop = false;
	String shopPhone = null;

	Runnable loadDetailTask = new CommodityDetailLoadTask(this);
	Runnable loadCommentsTask = new CommodityCommentsLoadTask(this);
	Runnable addToCartTask = new AddToCartTask(this);
	Runnable collectTask = new CollectTask(this);
	/**
	 * Static, so it is shared by every instance of this activity; saveShareImage sets it,
	 * showShare reads it, and it is null before any save and after a failed one.
	 */
	private static String imagePath;

	View.OnClickListener clickListener = new ButtonClickListener(this);
	String imageName;
	String introduction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903066);
		app = (MyApplication) getApplication();
		isLoggedIn = app.isLogin();
		if (isLoggedIn) {
			User user = app.getCurrentUser();
			if (user != null) {
				userId = user.getId();
				userName = user.getPassword();
			}
		}

		Intent intent = getIntent();
		isFromShop = intent.getBooleanExtra("isFromShop", false);
		commodityId = intent.getIntExtra("commodity_id", -1);

		this.backButton = ((ImageView) findViewById(R.id.commodity_detail_back_btn));
		this.scrollView = ((MyScrollView) findViewById(R.id.commodity_detail_scrollview));
		this.headerView = findViewById(R.id.commodity_detail_focusable_view);
		this.scrollView.requestChildFocus(this.headerView, null);
		this.scrollView.setOnScrollListener(this);

		this.favoriteIcon = ((ImageView) findViewById(R.id.commodity_detail_image));

		this.infoLayout = ((LinearLayout) findViewById(R.id.buy_layout));
		this.nameText = ((TextView) findViewById(R.id.commodity_detail_name));
		this.subtitleText = ((TextView) findViewById(R.id.commodity_detail_introduce));
		this.coverImage = ((ImageView) findViewById(R.id.commodity_detail_use_integral_icon));

		this.sellerText = ((TextView) findViewById(R.id.commodity_detail_use_integral_num));
		this.ratingText = ((TextView) findViewById(R.id.commodity_detail_comment_num));
		this.commentList = ((MyListView) findViewById(R.id.commodity_detail_comment_listview));
		this.shopInfoText = ((TextView) findViewById(R.id.commodity_detail_lookall_comment));
		this.shopLayout = ((LinearLayout) findViewById(R.id.commodity_detail_share));
		this.contactLayout = ((LinearLayout) findViewById(R.id.commodity_detail_favorite));
		this.salesText = ((TextView) findViewById(R.id.commodity_detail_shop_name));
		this.stockText = ((TextView) findViewById(R.id.commodity_detail_shop_note));
		this.couponLayout = ((LinearLayout) findViewById(R.id.commodity_detail_to_shop));
		this.cartLayout = ((LinearLayout) findViewById(R.id.commodity_detail_call_shop_phone));
		this.cartText = ((TextView) findViewById(R.id.commodity_detail_look_other_commodity));
		this.bottomBarLayout = ((LinearLayout) findViewById(R.id.top_buy_layout));

		this.detailLoader = new ImageLoader(this);
		// The price and button views are looked up inside bottomBarLayout rather than the whole
		// window, so they move with the bar that onScrollChanged repositions.
		this.priceText = ((TextView) this.bottomBarLayout.findViewById(R.id.commodity_discount_price));
		this.originalPriceText = ((TextView) this.bottomBarLayout.findViewById(R.id.commodity_price));
		this.originalPriceText.getPaint().setFlags(16);
		this.addToCartText = ((TextView) this.bottomBarLayout.findViewById(R.id.commodity_buy_btn));
		this.buyText = ((TextView) this.bottomBarLayout.findViewById(R.id.commodity_cart_btn));

		this.backButton.setOnClickListener(this.clickListener);
		this.favoriteIcon.setOnClickListener(this.clickListener);
		this.addToCartText.setOnClickListener(this.clickListener);
		this.buyText.setOnClickListener(this.clickListener);

		this.shopInfoText.setOnClickListener(this.clickListener);
		this.shopLayout.setOnClickListener(this.clickListener);
		this.contactLayout.setOnClickListener(this.clickListener);
		this.couponLayout.setOnClickListener(this.clickListener);
		this.cartLayout.setOnClickListener(this.clickListener);
		this.cartText.setOnClickListener(this.clickListener);

		findViewById(R.id.parent_layout).getViewTreeObserver()
				.addOnGlobalLayoutListener(new ScrollListener(this));
		handler = new DetailHandler(this);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		// The comment and detail requests run on separate threads with no ordering between them,
		// so their results can reach handler in either order.
		new Thread(loadCommentsTask).start();
		new Thread(loadDetailTask).start();
	}

	/**
	 * Writes a bundled drawable into the share library's cache folder so the share sheet can
	 * attach a local file. If the file already exists, nothing is decoded or written. Any
	 * Throwable, such as a failed decode or write, is logged and clears imagePath, so showShare
	 * then sets no local image.
	 */
	final void saveShareImage() {
		try {
			String cachePath = cn.sharesdk.framework.utils.R.getCachePath(this, null);
			imagePath = cachePath + "示例商城.png";

			File imageFile = new File(imagePath);
			if (!imageFile.exists()) {
				imageFile.createNewFile();
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.shopuser_qrcode500);
				FileOutputStream os = new FileOutputStream(imageFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				os.close();
			}

		} catch (Throwable t) {
			t.printStackTrace();
			imagePath = null;
		}
	}

	/**
	 * The positive button goes to GoToCartListener and the negative one to FinishListener. Because
	 * the dialog is cancelable, back dismisses it without calling either.
	 */
	final void showCartDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("进去购物车", new GoToCartListener(this))
				.setNegativeButton("继续购物", new FinishListener(this));
		builder.create().show();
	}

	@Override
	public void onScrollChanged(int scrollY) {
		int top = scrollY;
		if (top < this.infoLayout.getTop()) {
			top = this.infoLayout.getTop();
		}
		this.bottomBarLayout.layout(0, top, this.bottomBarLayout.getWidth(),
				top + this.bottomBarLayout.getHeight());
	}

	/**
	 * Builds and opens a OnekeyShare dialog. The text joins commodityName and introduction with
	 * line breaks before a download link, the remote image URL is the server path plus imageName,
	 * and the shared link carries commodityId. A null platform skips setPlatform, and silent is
	 * passed through unchanged.
	 */
	public void showShare(String platform, boolean silent,
			Context context) {
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.icon68,
				context.getString(R.string.app_name));
		oks.setTitle(commodityName);
		oks.setTitleUrl("http://203.0.113.10/store/download");
		String text = commodityName + "\n" + introduction
				+ "\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user";
		oks.setText(text);
		// May be null when saveShareImage failed or has not run; the remote image URL set next is
		// provided either way.
		oks.setImagePath(imagePath);
		oks.setImageUrl("http://203.0.113.10/store/"
				+ imageName);

		oks
				.setUrl("http://203.0.113.10/store/commodity/detail?commo_id="
						+ commodityId);
		oks.setComment("很好用的一个软件");
		oks.setSite("示例商城");
		oks.setSiteUrl("http://203.0.113.10/store/download");
		oks.setLatitude(23.12262F);
		oks.setLongitude(113.37234F);
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

		oks.setShareContentCustomizeCallback(new ShareCallback(this));
		oks.show(context);
	}
}
