/*
 * Shows one promoted product passed in through the intent's "product" extra: its picture, name,
 * description, prices and how many B币 it can offset. onCreate reads the login state, fills the
 * views and then starts ParameterLoader and EvaluationLoader on separate threads. Those loaders,
 * and CollectionTask, read package-visible fields such as commodityId, userId and password, and
 * write into the evaluations and parameters lists. Their results come back as messages to the
 * handler. A scroll callback keeps the buy bar pinned, and share() builds a OnekeyShare dialog
 * from the name, description and picture stored here.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.AttributeAdapter;
import com.brabelix.shops.user.adapter.RatingListAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyListView;
import com.brabelix.shops.user.view.MyScrollView;
import com.brabelix.shops.user.view.OnScrollListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class PromoProductDetailActivity extends Activity implements OnScrollListener {

	AttributeAdapter commodityService;
	MyScrollView scrollView;
	LinearLayout bottomBarLayout;
	TextView shopNameView, salesView;
	
	private String picUrl, description;
	private AQuery imageLoader;
	private View anchorView;
	private ImageView productImageView, productPicView,
			couponIconView;
	private LinearLayout headerLayout, bottomLayout;
	private TextView nameView, descriptionView, couponTextView, priceView, 
			originalPriceView, buyNowView, parameterTitleView, collectView, 
			shopEntryView, chatView, addCartView;
	
	MyListView evaluationListView, parameterListView;
	
	Commodity product;
	
	/**
	 * Read once in onCreate from the application object; later logins or logouts do not update it.
	 */
	boolean loggedIn = false;
	
	/**
	 * Stays -1 when nobody is logged in or no current user is available; CollectionTask sends it
	 * as is.
	 */
	int userId = -1;
	
	String password = null;
	
	/**
	 * Set from the product in onCreate before any loader thread starts, so the loaders always see
	 * the real id.
	 */
	int commodityId = -1;
	
	String productName = null;
	
	/**
	 * Holds the discount price; it is displayed and used for the B币 limit.
	 */
	double productPrice = 0;
	
	/**
	 * Filled by EvaluationLoader on its worker thread.
	 */
	List evaluations = new ArrayList<>();
	
	/**
	 * Filled by ParameterLoader on its worker thread.
	 */
	List parameters = new ArrayList<>();
	
	MyApplication app; // 全局对象
	
	Dialog progressDialog; 

	RatingListAdapter shop;

	Handler handler;
	
	/**
	 * Each task holds a reference to this activity and uses it to read ids and reach the handler.
	 */
	Runnable evaluationLoader = new EvaluationLoader(this);
	
	Runnable parameterLoader = new ParameterLoader(this);
	
	Runnable collectionTask = new CollectionTask(this);
	
	View.OnClickListener clickListener = new PromoDetailClickListener(this);
	
	/**
	 * Static, so every instance shares one value. It stays null until prepareShareImage succeeds,
	 * and is reset to null if that method throws.
	 */
	private static String shareImagePath;

    /**
	 * 准备分享图片
	 */
	final void prepareShareImage() {
		// The image file is written only if it does not exist yet; after that the file is reused
		// as it is. Any failure, including an IO error, leaves shareImagePath null instead of
		// propagating.
		try {
            String TESTIMAGE_PATH = cn.sharesdk.framework.utils.R.getCachePath(this, null);
            shareImagePath = TESTIMAGE_PATH + "微小二.png";
            File file = new File(shareImagePath);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.drawable.logo_sinaweibo);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            shareImagePath = null;
        }
	}

	@Override
	public void onScrollChanged(int scrollY) {
		// Pins the buy bar: it follows the scroll position but never sits above the header's top.
		// With the header at 600, scrollY 200 places it at 600 and scrollY 900 places it at 900.
		int top = Math.max(scrollY, headerLayout.getTop());
        bottomLayout.layout(0, top, bottomLayout.getWidth(), top + bottomLayout.getHeight());
	}

	/**
	 * 统一分享
	 */
	public void share(String platform, boolean silent, Context context) {
		OnekeyShare oks = new OnekeyShare();
	    oks.setNotification(R.drawable.icon68, context.getString(R.string.app_name));
	    oks.setTitle(productName);
	    oks.setTitleUrl("http://203.0.113.10/mall/download");
	    oks.setText(productName + "\n" + description + "\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user"); // 在最后加上app下载地址

	    // This may be null if prepareShareImage failed or was never called in this process.
	    oks.setImagePath(shareImagePath);
	    // picUrl is "" for products without a picture, so the base server path is sent rather than
	    // the text "null".
	    oks.setImageUrl("http://203.0.113.10/mall/" + picUrl);
	    
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
	    oks.setComment("很好用的一个软件");
	    oks.setSite("微小二");
	    oks.setSiteUrl("http://203.0.113.10/mall/download");
	    
	    // 设置位置信息
	    oks.setLatitude(23.122620F);
	    oks.setLongitude(113.372340F);

	    oks.setSilent(silent);
	    // With a null platform none is set, and the dialog lets the user choose.
	    if (platform != null) {
	    	oks.setPlatform(platform);
		}

	    oks.setDialogMode(); // 强制使用对话框
	    oks.disableSSOWhenAuthorize();
	    
	    oks.setShareContentCustomizeCallback(new ShareCallback(this));

		// 启动分享GUI   
		oks.show(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo_product_detail_activity);
		
		app = (MyApplication)getApplication();
		// Credentials are read only when logged in and a current user exists; otherwise userId
		// stays -1 and password stays null.
		loggedIn = app.isLogin();
		if (loggedIn) {
			User user = app.getCurrentUser();
			if (user != null) {
				userId = user.getId();
				password = user.getPassword();
			}
		}

		// The product extra is required: if it is absent, product is null and product.getId()
		// below throws.
		product = (Commodity)getIntent().getSerializableExtra("product");
		
		productImageView = (ImageView)findViewById(R.id.promo_product_detail_back_btn);
		scrollView = (MyScrollView)findViewById(R.id.promo_product_detail_scrollview);
		anchorView = findViewById(R.id.promo_product_detail_focusable_view);
		scrollView.requestChildFocus(anchorView, null);
		scrollView.setOnScrollListener(this);
		
		productPicView = (ImageView)findViewById(R.id.promo_product_detail_image);
		headerLayout = (LinearLayout)findViewById(R.id.promo_product_buy_layout);
		nameView = (TextView)findViewById(R.id.promo_product_detail_name);
		descriptionView = (TextView)findViewById(R.id.promo_product_detail_introduce);
		evaluationListView = (MyListView)findViewById(R.id.promo_product_detail_comment_listview); // 评价信息列表
		
		couponIconView = (ImageView)findViewById(R.id.promo_product_detail_use_integral_icon);
		couponTextView = (TextView)findViewById(R.id.promo_product_detail_use_integral_num);
		bottomBarLayout = (LinearLayout)findViewById(R.id.promo_product_detail_paramete_lin);
		shopNameView = (TextView)findViewById(R.id.promo_product_detail_name2);
		salesView = (TextView)findViewById(R.id.promo_product_detail_discount_price);
		parameterTitleView = (TextView)findViewById(R.id.promo_product_detail_comment_num);
		parameterListView = (MyListView)findViewById(R.id.promo_product_detail_parameter_listview); // 规格信息列表

		collectView = (TextView)findViewById(R.id.promo_product_detail_favorite);
		shopEntryView = (TextView)findViewById(R.id.promo_product_detail_share);
		chatView = (TextView)findViewById(R.id.promo_product_detail_lookall_comment);
		addCartView = (TextView)findViewById(R.id.promo_product_detail_look_other_commodity);
		bottomLayout = (LinearLayout)findViewById(R.id.promo_product_top_buy_layout);

		imageLoader = new AQuery(this);
		
		priceView = (TextView)bottomLayout.findViewById(R.id.promo_product_discount_price);
		originalPriceView = (TextView)bottomLayout.findViewById(R.id.promo_product_price);
		// ORs in the strike-through flag so the original price is drawn crossed out, while the
		// paint's existing flags are kept.
		originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线，即删除线
		buyNowView = (TextView)bottomLayout.findViewById(R.id.promo_product_buy_btn);

		productImageView.setOnClickListener(clickListener);
		
		productPicView.setOnClickListener(clickListener);
		buyNowView.setOnClickListener(clickListener);
		collectView.setOnClickListener(clickListener);
		shopEntryView.setOnClickListener(clickListener);
		chatView.setOnClickListener(clickListener);
		addCartView.setOnClickListener(clickListener);
		
		// 监听布局变化
		View layout = findViewById(R.id.promo_product_parent_layout);
		ViewTreeObserver vto2 = layout.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new ScrollPositionListener(this));
		
		// Must be set here, before the loader threads start, because both loaders read
		// commodityId.
		commodityId = product.getId();
		double originalPrice = product.getPrice();
		originalPriceView.setText(originalPrice + "元");

		productPrice = product.getDiscountPrice();
		priceView.setText(productPrice + "");

		picUrl = product.getPic();
		if (picUrl != null && !picUrl.trim().equals("")) { // 有图片
			String url = "http://203.0.113.10/mall/" + picUrl;
			// Uses AQuery's memory and file caching with a target width of 399 and no fallback
			// image.
			imageLoader.id(productPicView).image(HttpUtil.resolve(url), true, true, 399, 0);
		} else {
			// Normalised to "" so share() never builds a URL from a null picture path.
			picUrl = "";
			productPicView.setImageResource(R.drawable.nopic);
		}
		
		productName = product.getCommodity();
		if (productName != null && !productName.trim().equals("")) { // 有名字
			nameView.setText(productName);
		} else {
			nameView.setText("该商品名字还没想好");
		}

		description = product.getIntroduce();
		if (description != null && !description.trim().equals("")) { // 有描述
			descriptionView.setText(description);
		} else {
			// The fallback is stored in the field as well, so shared text uses it too.
			description = "该商品暂无简介";
			descriptionView.setText(description);
		}
		
		// The product's position value is used as the B币 ratio; zero or negative means B币 cannot
		// be used.
		int coupon = product.getPosition();
		if (coupon <= 0) {
			couponIconView.setImageResource(R.drawable.false_icon);
			couponTextView.setText("该商品不能使用B币");
		} else {
			couponIconView.setImageResource(R.drawable.true_icon);
			// Multiplies price by ratio and truncates toward zero. Price 12.3 with ratio 3 gives
			// 36.9, so 36 is shown.
			int maxLimit = (int)(productPrice * coupon); // B币抵扣上限
			couponTextView.setText("单件至多可抵扣" + maxLimit + "个B币");
		}
		
		// 处理器
		handler = new PromoDetailHandler(this);
		
		// 创建一个进度对话框
		LoadingDialog dialog = new LoadingDialog();
		progressDialog = dialog.createDialog(this, "");
		// The dialog is shown before the two loaders start. Their threads run in parallel, so the
		// handler may receive their messages in either order.
		progressDialog.show();
		
		// 加载参数
		new Thread(parameterLoader).start();
		
		// 加载评价
		new Thread(evaluationLoader).start();
	}
}
