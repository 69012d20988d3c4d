/*
 * Shows one group-buy deal and its shop after a group has been opened or joined, using a GroupInfo
 * passed in the launching intent. onCreate binds the views and fills in the prices, up to four
 * images, the texts and the shop phone. Taps on the seven clickable views go to one
 * GroupDetailClickListener, which reads this activity's package-private fields at click time.
 * Scroll changes from MyScrollView, plus every layout pass via GroupDetailLayoutListener, go
 * through onScrollChanged, which keeps the price bar no higher than the header. The join flow and
 * onScrollChanged share rulesLayout's focusability: a refused join moves focus there and turns
 * focusability off, and the next scroll turns it back on.
 */
package com.brabelix.shops.user.activity.group;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.MyScrollView;
import com.brabelix.shops.user.view.OnScrollListener;

/**
 * 开团拼团后的组团详细信息查看页面
 */
public class GroupDetailActivity extends Activity implements OnScrollListener {
	/**标志是否登录*/
	boolean loggedIn = false;
	/**返回按钮*/
	private ImageView backButton;
	/**拼团排行按钮*/
	private TextView rankButton;
	/**拼团信息*/
	GroupInfo group;
	/**拼团对应的店铺*/
	Shop shop;
	/**
	 * Read by GroupDetailLayoutListener to get the current scroll offset.
	 */
	MyScrollView scrollView;
	/**用于滚动ScrollView的锚点*/
	private View anchorView;
	/**开团封面图片*/
	private ImageView coverImage;
	/**开团封面2,3,4图片*/
	private ImageView imageTwo,imageThree,imageFour;
	private LinearLayout headerLayout;
	/**开团标题*/
	private TextView groupTitle;
	/**开团商品简介*/
	private TextView groupDescription;
	/**店铺信息布局*/
	private LinearLayout shopLayout;
	/**店铺名称*/
	private TextView shopName;
	/**店铺简介*/
	private TextView shopDescription;
	/**店铺电话布局*/
	private LinearLayout phoneLayout;
	/**
	 * Must be ticked before the join button opens the order screen; taps on agreeLayout flip it.
	 */
	CheckBox agreeCheckBox;
	/**
	 * Gets focus when a join is refused, so the scroll view brings the rules into view. Its
	 * focusability is switched off in the click listener and back on in onScrollChanged.
	 */
	LinearLayout rulesLayout;
	/**
	 * The whole row around the checkbox; the click listener flips the checkbox when this row is
	 * tapped.
	 */
	private LinearLayout agreeLayout;
	/**中奖名单*/
	private TextView winningButton;
	/**拼团底部Bar*/
	private LinearLayout bottomBar;
	/**
	 * One loader per activity, retargeted at each image view before each load.
	 */
	private ImageLoader imageLoader;
	/**当前拼团价格*/
	private TextView currentPriceText;
	/**拼团原价*/
	private TextView originalPriceText;
	/**我要拼团按钮*/
	private TextView joinButton;
	/**
	 * Source of login state, queried again by the click listener on each gated tap.
	 */
	MyApplication app;
	private String title = null;
	private double price = 0;
	/**
	 * Stays null unless the shop's category value is non-blank; when it is null, the click
	 * listener shows a toast instead of dialing.
	 */
	String phone = null;

	/**
	 * Built when the activity object is constructed; it only stores the activity and reads views
	 * and fields at click time, after onCreate has bound them.
	 */
	View.OnClickListener clickListener = new GroupDetailClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_detail_activity);

		app = (MyApplication) getApplication();
		loggedIn = app.isLoggedIn();
		// Precondition: the intent carries a GroupInfo under "group". Without it, group is null
		// and the next line throws, and the returned shop must be non-null for the shop section
		// below.
		group = (GroupInfo) (getIntent().getSerializableExtra("group"));
		shop = group.getShop();
		backButton = (ImageView) this.findViewById(R.id.group_detail_back_btn);
		rankButton = (TextView) this.findViewById(R.id.group_detail_rank_list);
		scrollView = (MyScrollView) this.findViewById(R.id.group_detail_scrollview);
		anchorView = this.findViewById(R.id.group_detail_focusable_view);
		// ScrollView scrolls to the child passed here, deferring until layout if one is pending,
		// so the page opens positioned at the anchor view.
		scrollView.requestChildFocus(anchorView, null);
		scrollView.setOnScrollListener(this);

		coverImage = (ImageView) this.findViewById(R.id.group_detail_image);
		imageTwo = (ImageView) this.findViewById(R.id.group_detail_image2);
		imageThree = (ImageView) this.findViewById(R.id.group_detail_image3);
		imageFour = (ImageView) this.findViewById(R.id.group_detail_image4);
		headerLayout = (LinearLayout) this.findViewById(R.id.group_detail_layout);
		groupTitle = (TextView) this.findViewById(R.id.group_detail_name);
		groupDescription = (TextView) this.findViewById(R.id.group_detail_introduce);
		shopLayout = (LinearLayout) this.findViewById(R.id.group_detail_to_shop);
		shopName = (TextView) this.findViewById(R.id.group_detail_shop_name);
		shopDescription = (TextView) this.findViewById(R.id.group_detail_shop_note);
		phoneLayout = (LinearLayout) this.findViewById(R.id.group_detail_call_shop_phone);
		winningButton = (TextView) this.findViewById(R.id.group_detail_to_winning_numbers);
		agreeCheckBox = (CheckBox) this.findViewById(R.id.group_detail_agree_checkbox);
		rulesLayout = (LinearLayout) this.findViewById(R.id.group_detail_rule_layout);
		agreeLayout = (LinearLayout) this.findViewById(R.id.group_detail_agree_lin);
		// The price texts and join button below are looked up inside this bar rather than in the
		// whole layout.
		bottomBar = (LinearLayout) this.findViewById(R.id.top_group_detail_layout);

		imageLoader = new ImageLoader(this);

		currentPriceText = (TextView) bottomBar.findViewById(R.id.group_discount_price);
		originalPriceText = (TextView) bottomBar.findViewById(R.id.group_price);
		// Strikes through the original price. The strike-through flag is added to the paint's
		// existing flags.
		originalPriceText.getPaint().setFlags (originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		joinButton = (TextView) bottomBar.findViewById(R.id.group_buy_btn);

		backButton.setOnClickListener(clickListener);
		rankButton.setOnClickListener(clickListener);
		joinButton.setOnClickListener(clickListener);
		agreeLayout.setOnClickListener(clickListener);
		shopLayout.setOnClickListener(clickListener);
		phoneLayout.setOnClickListener(clickListener);
		winningButton.setOnClickListener(clickListener);

		View rootView = this.findViewById(R.id.group_parent_layout);
		// Every layout pass re-runs onScrollChanged with the current offset. This places the bar
		// again after a parent relayout resets it, and makes the rules view focusable from the
		// first layout on.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GroupDetailLayoutListener(this));

		double originPrice = group.getOriginalPrice();
		// Doubles print in Java's default format, so 99 becomes "99.0元"; the current price below
		// gets no unit, for example "12.5".
		originalPriceText.setText(originPrice+"元");
		price = group.getPrice();
		currentPriceText.setText(price+"");

		//加载封面图片
		String coverPath = group.getCoverImage();
		// A path that is null, empty or only whitespace counts as missing; the same test guards
		// each image and text below.
		if ((coverPath != null) && (!coverPath.trim().equals(""))) {
			String coverUrl = "http://203.0.113.10/store/" + coverPath;
			// Only the cover passes the two extra boolean flags to loadImage; the other three
			// images use the single-argument form.
			imageLoader.target(coverImage)
					.loadImage(coverUrl, true, true);
		} else {
			// The cover's placeholder becomes its image content, while the three extra images
			// below get the placeholder as a background instead.
			coverImage.setImageResource(R.drawable.background);
		}

		//加载2,3,4封面图片
		String imageTwoPath = group.getImageTwo();
		if ((imageTwoPath != null) && (!imageTwoPath.trim().equals(""))) {
			String imageTwoUrl = "http://203.0.113.10/store/" + imageTwoPath;
			imageLoader.target(imageTwo).loadImage(imageTwoUrl);
		} else {
			imageTwo.setBackgroundResource(R.drawable.background);
		}

		String imageThreePath = group.getImageThree();
		if ((imageThreePath != null) && (!imageThreePath.trim().equals(""))) {
			String imageThreeUrl = "http://203.0.113.10/store/" + imageThreePath;
			imageLoader.target(imageThree).loadImage(imageThreeUrl);
		} else {
			imageThree.setBackgroundResource(R.drawable.background);
		}

		String imageFourPath = group.getImageFour();
		if ((imageFourPath != null) && (!imageFourPath.trim().equals(""))) {
			String imageFourUrl = "http://203.0.113.10/store/" + imageFourPath;
			imageLoader.target(imageFour).loadImage(imageFourUrl);
		} else {
			imageFour.setBackgroundResource(R.drawable.background);
		}

		title = group.getTitle();
		// A blank title sets nothing, so the label keeps whatever text the layout gives it; unlike
		// the texts below, it has no fallback.
		if (title != null && !title.trim().equals("")) {
			groupTitle.setText(title);
		}
		String descriptionText = group.getDescription();
		if ((descriptionText != null) && (!descriptionText.trim().equals(""))) {
			groupDescription.setText(descriptionText);
		} else {
			groupDescription.setText("该商品暂无简介");
		}

		// The shop-name label is filled from the shop's province value, with a fixed placeholder
		// when that value is blank.
		String shopNameText = shop.getProvince();
		if ((shopNameText != null) && (!shopNameText.trim().equals(""))) {
			shopName.setText(shopNameText);
		} else {
			shopName.setText("该店铺名称还没想好");
		}
		String shopDescText = shop.getAddress();
		if ((shopDescText != null) && (!shopDescText.trim().equals(""))) {
			// The address text goes through TextUtil.truncate with 45 as its second argument
			// before it is displayed.
			shopDescription.setText(TextUtil.truncate(shopDescText, 45));
		} else {
			shopDescription.setText("该店铺暂无简介");
		}

		// The dial target is taken from the shop's category value, and only a non-blank value is
		// stored in phone.
		String phoneText = shop.getCategory();
		if ((phoneText != null) && (!phoneText.trim().equals(""))) {
			phone = phoneText;
		}
	}

	/** 底部Bar随滚动移动，但不高于头部布局 */
	@Override
	public void onScrollChanged(int y) {
		// With the header's top at 600 px, a scroll offset of 200 places the bar at 600, while an
		// offset of 900 places it at 900. Past the header, the bar follows the scroll offset.
		int bottomBarTop = Math.max(y, headerLayout.getTop());
		// Calls layout directly rather than changing layout params, so no new layout pass is
		// requested; the current width and height are kept.
		bottomBar.layout(0, bottomBarTop, bottomBar.getWidth(), bottomBarTop + bottomBar.getHeight());
		// Restores the focusability that a refused join switched off. requestFocus does nothing on
		// a non-focusable view, so without this the next refused join could not scroll to the
		// rules.
		rulesLayout.setFocusable(true);
		rulesLayout.setFocusableInTouchMode(true);
	}
}
