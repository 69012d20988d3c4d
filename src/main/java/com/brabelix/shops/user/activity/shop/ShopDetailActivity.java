/*
 * Shop detail screen. onCreate sizes a four-column row of square entry tiles from the screen
 * width, binds every view and sends the clicks of thirteen views to one ShopDetailClickListener.
 * It then launches ShopDetailTask and ShopEvaluationTask, and starts a detailLoader thread only
 * when the shop id is positive. showShopInfo copies values from the Shop held in `shop` into the
 * header views and into the string fields that share() later reads, so it must run after onCreate
 * has bound the views and after shop is set. prepareShareImage writes a bundled bitmap to the
 * share cache once and stores its path in a static field, which share() passes on as the local
 * image.
 */
package com.brabelix.shops.user.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.CustomItemAdapter;
import com.brabelix.shops.user.adapter.LevelAdapter;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.MyGridView;
import com.brabelix.shops.user.view.MyListView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends Activity {
	/**
	 * Width in pixels of one of the four columns, computed in onCreate and also given to
	 * moduleGrid as its column width.
	 */
	private int columnWidth;				// 占位组件的宽度
	/**
	 * Set equal to columnWidth, so the four entry tiles that take this height come out square.
	 */
	int itemHeight;	// 占位组件的高度

	private TextView introText;			// 店铺简介
	private TextView commodityTitle;		// 商品标题文本 
	
	private TextView messageButton;         // 消息        
	private TextView commentButton;			// 评论
	private TextView collectButton;			// 收藏
	private TextView shareButton;			// 分享
	private TextView evaluationButton;		// 评价
	private TextView commodityMore;			// 更多按钮
	private TextView moduleMore;			// 更多按钮
	
	private ImageView backButton;			// 返回按钮
	private ScrollView scrollView;
	private View focusView;
	
	MyListView commodityList;
	MyListView evaluationList;
	MyGridView moduleGrid;
	
	private LinearLayout commodityLayout;
	private LinearLayout moduleLayout;
	private LinearLayout evaluationLayout;
	private LinearLayout commentLayout;
	private ImageView commodityIcon;
	private ImageView moduleIcon;
	private ImageView evaluationIcon;
	private ImageView commentIcon;
	
	CustomItemAdapter customAdapter;
	ShopItemAdapter shopItemAdapter;
	LevelAdapter levelAdapter;
	
	private AQuery imageLoader;		// 图片加载器
	
	List commodities = new ArrayList();
	List evaluations = new ArrayList();
	List modules = new ArrayList();
	
	private ImageView logoImage;			// 店铺图标
	/**
	 * 店铺位置
	 */
	String address;
	/**
	 * latitude and longitude stay at -1 until showShopInfo finds a non-blank address; only then
	 * are they copied from the shop.
	 */
	double latitude = -1d;
	double longitude = -1d;
	TextView salesText;
	TextView favoriteCountText;
	/**
	 * Null until assigned; showShopInfo dereferences it without a check, so it must be set before
	 * that call.
	 */
	Shop shop = null;
	/**
	 * -1 when the intent lacks "shop_id"; onCreate starts detailLoader only for values above 0.
	 */
	int shopId = -1;
	/**
	 * 店铺名
	 */
	String shopName = null;
	/**
	 * 店铺简介
	 */
	private String shopIntro = null;
	/**
	 * 店铺电话
	 */
	String shopPhone = null;
	/**
	 * 图标
	 */
	private String logoUrl = null;
	/**
	 * 店铺评分
	 */
	private double score = 0d;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
	private ImageView star4;
	private ImageView star5;
	private TextView scoreText;
	private TextView nameText;
	private TextView addressText;
	private TextView phoneText;
	
	/**
	 * 是否已登录
	 */
	boolean loggedIn = false;
	
	int userId = -1;
	
	MyApplication app;
	
	int access;
	int totalAccess;
	
	String password = null;
	
	Dialog loadingDialog;
	
	/**
	 * 分享图片地址
	 */
	private static String shareImagePath;
	
	/**
	 * Assigned in onCreate before any task or thread is launched there.
	 */
	Handler handler;
	
	/**
	 * 页面加载线程
	 */
	Runnable detailLoader = new ShopDetailLoader(this);
	
	/**
	 * 收藏操作线程
	 */
	Runnable collectTask = new ShopCollectTask(this);
	
	/**
	 * One listener instance receives clicks from all thirteen views wired in onCreate, so it has
	 * to tell them apart by the clicked view.
	 */
	View.OnClickListener clickListener = new ShopDetailClickListener(this);
	
	/**
	 * 准备分享图片
	 */
	final void prepareShareImage() {
		// shareImagePath is static, so the path it ends up with is shared by every instance of
		// this activity.
		try {
			// 确定路径
			String image_path = cn.sharesdk.framework.utils.R.getCachePath(this, null);
			// The file name is a fixed string appended to the share cache directory, so every call
			// targets the same file.
			ShopDetailActivity.shareImagePath = image_path + "\u5fae\u5c0f\u4e8c.png";
			File file = new File(ShopDetailActivity.shareImagePath);
			// The bitmap is only written when the file is absent; later calls reuse whatever file
			// is already there.
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.icon68);
				FileOutputStream fos = new FileOutputStream(file);
				// The bundled icon is encoded as JPEG at quality 100 straight into the file
				// stream.
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// Any Throwable, including a failed file creation or write, lands here and clears the
			// static path, so share() then passes null to setImagePath.
			ShopDetailActivity.shareImagePath = null;
		}
	}

	/**
	 * 填充店铺信息
	 */
	final void showShopInfo() {
		// 店铺图标
		logoUrl = this.shop.getPhone();
		// The logo path is read from shop.getPhone(). A null or blank value shows the bundled
		// nopic drawable and leaves logoUrl empty, so share() then builds its image URL from the
		// bare server prefix.
		if(logoUrl == null || logoUrl.trim().equals(""))
		{
			logoUrl = "";
			this.logoImage.setImageResource(R.drawable.nopic);
		}
		else
		{
			// The relative path goes after the fixed server prefix. AQuery then loads it with
			// memory and file caching on, a target width of 399 px and fallback id 0.
			String logo = "http://203.0.113.2/68shops/" + logoUrl;
			((AQuery)imageLoader.id(this.logoImage)).image(HttpUtil.resolve(logo), true, true, 399, 0);
		}
		
		// 店铺名称
		shopName = this.shop.getProvince();
		// A blank name stores a placeholder in shopName, which share() later uses as the title,
		// while the view shows a separate message.
		if(shopName == null || shopName.trim().equals(""))
		{
			shopName = "店铺名称";
			this.nameText.setText("该店铺名字还没想好");
		}
		else
		{
			this.nameText.setText(TextUtil.truncate(shopName, 20));
		}
		
		// 店铺简介
		shopIntro = this.shop.getAddress();
		if(shopIntro == null || shopIntro.trim().equals(""))
		{
			// Same pattern as the name: the field gets a placeholder that share() puts into its
			// text, and the view gets a no-intro message.
			shopIntro = "店铺简介";
			this.introText.setText("该店铺暂无简介");
		}
		else
		{
			this.introText.setText(shopIntro);
		}
		
		// 店铺电话
		shopPhone = this.shop.getCategory();
		if(shopPhone == null || shopPhone.trim().equals(""))
		{
			// A blank phone is stored as null rather than as a placeholder, so anything that reads
			// shopPhone must handle null.
			shopPhone = null;
			this.phoneText.setText("该店铺暂无提供电话号码");
		}
		else
		{
			this.phoneText.setText(shopPhone);
		}
		
		// 店铺地址
		address = this.shop.getCity();
		// A blank address leaves latitude and longitude at -1. A non-blank one is passed through
		// TextUtil.truncate with limit 24, and the coordinates are copied from the shop.
		if(address == null || address.trim().equals(""))
		{
			this.addressText.setText("暂无地址信息");
		}
		else
		{
			this.addressText.setText(TextUtil.truncate(address, 24));
			this.latitude = this.shop.getLongitude();
			this.longitude = this.shop.getLatitude();
		}
		
		// 评分
		score = this.shop.getScore();
		// The default-locale formatter keeps at most one fraction digit, so 4.56 shows as "4.6分"
		// and 7.0 as "7分".
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(1);
		this.scoreText.setText(nf.format(score) + "分");
		// Scores run on a 0–10 scale, and each band [n, n+1) for n ≥ 1 lights n/2 stars. For
		// example, 3.2 falls in the < 4 band (one full star and one half), and 6.5 falls in the <
		// 7 band (three full). Negative scores take the < 1 branch with five empty stars. NaN
		// matches no branch, so the stars keep their previous backgrounds.
		if(score < 1) {
			// 空星
			star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 2) {
			// 半星
			star1.setBackgroundResource(R.drawable.rate_star_medium_half);
			star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 3) {
			// 1颗亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 4) {
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_half);
			star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 5) {
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 6) {
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_half);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 7) {
			// 3颗亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 8) {
			// 3颗半亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_half);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 9) {
			// 4颗亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			star5.setBackgroundResource(R.drawable.rate_star_medium_off);
		} else if(score < 10) {
			// 4颗半亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			star5.setBackgroundResource(R.drawable.rate_star_medium_half);
		} else if(score == 10) {
			// 5颗亮星
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			star5.setBackgroundResource(R.drawable.rate_star_medium_on);
		} else if(score > 10) {
			star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			star5.setBackgroundResource(R.drawable.rate_star_medium_on);
		}
	}
	
	/**
	 * 分享操作
	 * @param platform
	 * @param silent
	 * @param context
	 */
	public void share(String platform, boolean silent, Context context) {
		// Title, text and image URL come from shopName, shopIntro and logoUrl. showShopInfo fills
		// these; before it runs they are null, and concatenation renders them as "null". A null
		// platform leaves the platform unset, and silent is passed through as given.
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.icon_logo, context.getString(R.string.app_name));
		// 标题
		oks.setTitle(shopName);
		oks.setTitleUrl("http://203.0.113.2/68shops/download");
		// 分享文本
		oks.setText(shopName + "\n" + this.shopIntro + "\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
		// 本地图片路径
		oks.setImagePath(shareImagePath);
		// 网络图片路径
		oks.setImageUrl("http://203.0.113.2/68shops/" + this.logoUrl);
		// The shop link carries shopId as read from the intent, so it is -1 when the extra was
		// missing.
		oks.setUrl("http://203.0.113.2/68shops/commodity/shop_commo?shop_id=" + this.shopId);
		oks.setComment("很好用的一个软件");
		oks.setSite("微小二");
		oks.setSiteUrl("http://203.0.113.2/68shops/download");
		// The shared location is a fixed pair of constants, not the shop's latitude and longitude
		// fields.
		oks.setLatitude(23.122620f);
		oks.setLongitude(113.372340f);

		// 是否直接分享
		oks.setSilent(silent);
		// 指定分享平台
		if (platform != null) oks.setPlatform(platform);
		// 以对话框模式显示
		oks.setDialogMode();
		// 授权时禁用SSO
		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new ShareCallback(this));
		
		// 启动分享GUI
		oks.show(context);
	}
	
	/**
	 * Lint's NewApi check is suppressed for executeOnExecutor, which is an API 11 method and is
	 * only reached behind the SDK_INT check below.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_detail_activity);
		
		// The cast only succeeds when the manifest declares MyApplication as the application
		// class.
		this.app = (MyApplication)getApplication();
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int numColumns = 4;
		// Margin of 10 dp converted to pixels. Five margins are taken off the screen width before
		// dividing by four columns. For example, on a 1080 px wide screen where the margin comes
		// out as 30 px, (1080 - 150) / 4 = 232 by integer division.
		int margin = DensityUtil.dip2px(this, 10.0F);
		this.columnWidth = (dm.widthPixels - (margin * 5)) / numColumns;
		// 行高与列宽相同
		this.itemHeight = this.columnWidth;
		// 取出店铺id
		shopId = getIntent().getIntExtra("shop_id", -1);
		// 注册图片加载器
        this.imageLoader = new AQuery(this);
        
        // 获取控件
        backButton = (ImageView) findViewById(R.id.shop_detail_back_btn);
        scrollView = (ScrollView) findViewById(R.id.shop_detail_scrollview);
        focusView = (View) findViewById(R.id.shop_detail_focusable_view);
        this.scrollView.requestChildFocus(focusView, null);
        // 店铺信息
        logoImage = (ImageView) findViewById(R.id.shop_detail_image);
        nameText = (TextView) findViewById(R.id.shop_detail_name);
        star1 = (ImageView) findViewById(R.id.shop_detail_rate1);
        star2 = (ImageView) findViewById(R.id.shop_detail_rate2);
        star3 = (ImageView) findViewById(R.id.shop_detail_rate3);
        star4 = (ImageView) findViewById(R.id.shop_detail_rate4);
        star5 = (ImageView) findViewById(R.id.shop_detail_rate5);
        scoreText = (TextView) findViewById(R.id.shop_detail_score);
        salesText = (TextView) findViewById(R.id.shop_detail_visitor_text);
        favoriteCountText = (TextView) findViewById(R.id.shop_detail_visitor_num);
        
        commodityLayout = (LinearLayout) findViewById(R.id.shop_zixun_lin);
        moduleLayout = (LinearLayout) findViewById(R.id.shop_gukedianping_lin);
        evaluationLayout = (LinearLayout) findViewById(R.id.shop_youhui_lin);
        commentLayout = (LinearLayout) findViewById(R.id.shop_vip_lin);
        commodityIcon = (ImageView) findViewById(R.id.shop_zixun);
        moduleIcon = (ImageView) findViewById(R.id.shop_gukedianping);
        evaluationIcon = (ImageView) findViewById(R.id.shop_youhui);
        commentIcon = (ImageView) findViewById(R.id.shop_vip);
        
        // Each tile's existing LinearLayout params are reused with only the height changed. They
        // are then reapplied so the layout picks up the new height.
        LinearLayout.LayoutParams lap = (LinearLayout.LayoutParams) commodityLayout.getLayoutParams();
        lap.height = itemHeight;
        commodityLayout.setLayoutParams(lap);
        
        lap = (LinearLayout.LayoutParams) moduleLayout.getLayoutParams();
        lap.height = itemHeight;
        moduleLayout.setLayoutParams(lap);
        
        lap = (LinearLayout.LayoutParams) evaluationLayout.getLayoutParams();
        lap.height = itemHeight;
        evaluationLayout.setLayoutParams(lap);
        
        lap = (LinearLayout.LayoutParams) commentLayout.getLayoutParams();
        lap.height = itemHeight;
        commentLayout.setLayoutParams(lap);
        
        // 模块列表
        moduleGrid = (MyGridView) findViewById(R.id.shop_detail_user_model_girdview);
        // The grid uses the same column count and column width as the tile row above.
        moduleGrid.setNumColumns(numColumns);
        moduleGrid.setColumnWidth(columnWidth);
        moduleGrid.setSelector(R.drawable.gridview_item_state);
        
        // 店铺简介
        introText = (TextView) findViewById(R.id.shop_detail_note);
        // 店铺电话
        phoneText = (TextView) findViewById(R.id.shop_detail_phone);
        // 收藏按钮
        collectButton = (TextView) findViewById(R.id.shop_detail_call);
        // 店铺地址
        addressText = (TextView) findViewById(R.id.shop_detail_address);
        // 评价按钮
        evaluationButton = (TextView) findViewById(R.id.shop_detail_look_address);
        // 消息按钮
        messageButton = (TextView) findViewById(R.id.shop_detail_favorite);
        // 评论按钮
        commentButton = (TextView) findViewById(R.id.shop_detail_share);
        // 商品列表
        commodityList = (MyListView) findViewById(R.id.shop_detail_commodity_listview);
        // 更多按钮
        commodityMore = (TextView) findViewById(R.id.shop_detail_look_all_commodity);
        // 商品列表标题
        commodityTitle = (TextView) findViewById(R.id.shop_detail_comment_num);
        // 评价列表
        evaluationList = (MyListView) findViewById(R.id.shop_detail_comment_listview);
        // 模块更多按钮
        moduleMore = (TextView) findViewById(R.id.shop_detail_lookall_comment);
        // 分享按钮
        shareButton = (TextView) findViewById(R.id.shop_detail_other_shop);
        
        backButton.setOnClickListener(clickListener);
        collectButton.setOnClickListener(clickListener);
        evaluationButton.setOnClickListener(clickListener);
        messageButton.setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);
        commodityMore.setOnClickListener(clickListener);
        moduleMore.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        commodityLayout.setOnClickListener(clickListener);
        moduleLayout.setOnClickListener(clickListener);
        evaluationLayout.setOnClickListener(clickListener);
        commentLayout.setOnClickListener(clickListener);
        logoImage.setOnClickListener(clickListener);
        
        // Assigned before the tasks and the thread below start, so any of them that reads the
        // handler field finds it set.
        handler = new ShopDetailHandler(this);
        
        this.commodityList.setOnItemClickListener(new ShopCommodityItemClickListener(this));
        this.moduleGrid.setOnItemClickListener(new ShopModuleItemClickListener(this));
        
        ShopDetailTask shopDetailTask = new ShopDetailTask(this);
        ShopEvaluationTask shopEvaluationTask = new ShopEvaluationTask(this);
        // From API 11 both tasks go to the shared thread pool and can run in parallel, instead of
        // one after another on the serial default executor of newer platform versions. Older
        // versions use plain execute().
        if (Build.VERSION.SDK_INT >= 11) {   
        	shopDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        	shopEvaluationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {   
        	shopDetailTask.execute(new String[0]);
        	shopEvaluationTask.execute(new String[0]);
        }   
        
        // Only a positive shop id starts detailLoader; the two tasks above are launched whatever
        // the id is.
        if (this.shopId > 0) {
    		new Thread(detailLoader).start();
    	}
	}

}
