/*
 * Applies finished work to the home screen on the thread that owns this Handler, switching on the
 * message code. Codes 1 and 2 end a nearby-shops load, 7 and 8 end a shop-page load, and 9 fills
 * the recommend list. Code 274 builds the banner and its dots, 17 advances the banner, and 768 to
 * 770 report the favorite request. Each code expects its lists and fields on MainController to be
 * filled before the message arrives.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.NumberFormat;

import com.image.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.BannerGalleryAdapter;
import com.brabelix.shops.user.adapter.CustomItemAdapter;
import com.brabelix.shops.user.adapter.LevelAdapter;
import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.util.TextUtil;

class ShopHomeHandler extends Handler {

	final MainController mainActivity;

	ShopHomeHandler(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Nearby load succeeded: new rows wait in groupItems, which is emptied into shopItems
		// here, so groupItems only stages rows between loads.
		case 1:
			mainActivity.progressDialog.dismiss();
			mainActivity.guideLayout.setVisibility(View.VISIBLE);
			mainActivity.emptyLayout.setVisibility(View.GONE);
			// An empty shopItems is handled as the first load, where a new ProductAdapter is built
			// and attached. Later loads refill the list in place and rely on the adapter already
			// set.
			if (mainActivity.shopItems.size() == 0) {
				if (mainActivity.groupItems.size() > 0) {
					mainActivity.shopItems.addAll(mainActivity.groupItems);
					mainActivity.groupItems.clear();
					mainActivity.nearbyAdapter = new ProductAdapter(
							mainActivity.activity, mainActivity.shopItems);
					mainActivity.nearbyList
							.setAdapter(mainActivity.nearbyAdapter);
					mainActivity.moreLayout.setVisibility(View.VISIBLE);
				} else {
					mainActivity.moreLayout.setVisibility(View.GONE);
					Toast.makeText(mainActivity.activity, "亲，没有获取到附近信息",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// Clearing first makes each load replace the shown rows rather than append; 10
				// shown rows and 4 new ones leave 4.
				mainActivity.shopItems.clear();

				if (mainActivity.groupItems.size() > 0) {
					mainActivity.shopItems.addAll(mainActivity.groupItems);
					mainActivity.groupItems.clear();
					mainActivity.nearbyAdapter.notifyDataSetChanged();
					mainActivity.moreLayout.setVisibility(View.VISIBLE);
				} else {
					mainActivity.nearbyAdapter.notifyDataSetChanged();
					mainActivity.moreLayout.setVisibility(View.GONE);
					Toast.makeText(mainActivity.activity, "亲，没有获取到附近信息",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Nearby load failed: the dialog closes and the layouts switch as in case 1, but the list
		// is left as it was.
		case 2:
			mainActivity.progressDialog.dismiss();
			mainActivity.guideLayout.setVisibility(View.VISIBLE);
			mainActivity.emptyLayout.setVisibility(View.GONE);
			Toast.makeText(mainActivity.activity, "亲，没有获取到附近信息",
					Toast.LENGTH_SHORT).show();
			break;
		// Shop page loaded: fills the header from shopService, then the stars, module grid and
		// commodity list, and last swaps the layouts.
		case 7:
			mainActivity.progressDialog.dismiss();

			// getPhone supplies a relative image path here; a null or blank value shows the nopic
			// drawable instead of loading.
			String imageUrl = mainActivity.shopService.getPhone();
			if (imageUrl != null && !imageUrl.trim().equals("")) {
				String imgUrl = "http://203.0.113.10/shops/" + imageUrl;
				ImageLoader imageLoader = mainActivity.locationClient
						.getLoader(mainActivity.emptyIcon);
				imageLoader.load(imgUrl);
			} else {
				mainActivity.emptyIcon.setImageResource(R.drawable.nopic);
			}

			// Each header value follows one rule: null or whitespace-only text is replaced by a
			// fixed placeholder. The values are also kept on the controller as cityName, cityCode
			// and areaName.
			mainActivity.cityName = mainActivity.shopService.getProvince();
			if (mainActivity.cityName != null
					&& !mainActivity.cityName.trim().equals("")) {
				mainActivity.emptyText.setText(TextUtil.ellipsize(
						mainActivity.cityName, 20));
			} else
				mainActivity.emptyText.setText("该店铺名字还没想好");

			String shopIntro = mainActivity.shopService.getAddress();
			if (shopIntro != null && !shopIntro.trim().equals("")) {
				mainActivity.categoryLabel1.setText(shopIntro);
			} else
				mainActivity.categoryLabel1.setText("该店铺暂无简介");

			mainActivity.cityCode = mainActivity.shopService.getCategory();
			if (mainActivity.cityCode != null
					&& !mainActivity.cityCode.trim().equals("")) {
				mainActivity.categoryLabel2.setText(mainActivity.cityCode);
			} else
				mainActivity.categoryLabel2.setText("该店铺暂无提供电话号码");

			mainActivity.areaName = mainActivity.shopService.getCity();
			if (mainActivity.areaName != null
					&& !mainActivity.areaName.trim().equals("")) {
				mainActivity.categoryLabel4.setText(TextUtil.ellipsize(
						mainActivity.areaName, 24));
				// The coordinates are updated only when the address text is present, so a blank
				// address keeps the previous values.
				mainActivity.latitude = mainActivity.shopService.getLongitude();
				mainActivity.longitude = mainActivity.shopService.getLatitude();
			} else
				mainActivity.categoryLabel4.setText("暂无地址信息");

			double score = mainActivity.shopService.getScore();

			// At most one fractional digit is shown, so 7.46 prints as "7.5分"; the separator
			// follows the default locale.
			NumberFormat nformat = NumberFormat.getNumberInstance();
			nformat.setMaximumFractionDigits(1);

			mainActivity.navText1.setText(nformat.format(score) + "分");

			// The 0 to 10 score becomes five stars, each whole point adding a half star. For
			// example, 3.5 falls under 4.0 and shows one full and one half star, and 6.4 shows
			// three full stars. Scores below 1.0, negatives included, light none.
			if (score < 1.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 2.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_half);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 3.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 4.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_half);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 5.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 6.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_half);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 7.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_off);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 8.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_half);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 9.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_off);
			} else if (score < 10.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_half);
			} else if (score == 10.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_on);
			} else if (score > 10.0) {
				mainActivity.navIcon1
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon2
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon3
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon4
						.setBackgroundResource(R.drawable.rate_star_medium_on);
				mainActivity.navIcon5
						.setBackgroundResource(R.drawable.rate_star_medium_on);
			}

			// Fresh adapters over cityList and districtList are built on every load;
			// CommodityModuleClickListener and CommodityClickListener index these same lists by
			// position.
			mainActivity.shopInfo = new CustomItemAdapter(
					mainActivity.activity, mainActivity.cityList,
					mainActivity.itemHeight);
			mainActivity.categoryGrid.setAdapter(mainActivity.shopInfo);

			mainActivity.promoAdapter = new ShopItemAdapter(
					mainActivity.activity, mainActivity.districtList);
			mainActivity.promoList.setAdapter(mainActivity.promoAdapter);

			mainActivity.navText2.setText("人气：");
			mainActivity.navText3
					.setText(new StringBuilder(String
							.valueOf(mainActivity.totalPages)).toString());

			// Shop-page loads hide guideLayout and show emptyLayout, the reverse of the switch in
			// cases 1 and 2.
			mainActivity.guideLayout.setVisibility(View.GONE);
			mainActivity.emptyLayout.setVisibility(View.VISIBLE);
			break;
		// Shop page failed: the dialog closes and the layouts switch as in case 7, but no field or
		// adapter is touched.
		case 8:
			mainActivity.progressDialog.dismiss();
			mainActivity.guideLayout.setVisibility(View.GONE);
			mainActivity.emptyLayout.setVisibility(View.VISIBLE);
			break;
		// Attaches a new LevelAdapter over streetList; unlike most cases it does not dismiss the
		// progress dialog.
		case 9:
			mainActivity.categoryAdapter = new LevelAdapter(
					mainActivity.activity, mainActivity.streetList);
			mainActivity.recommendList.setAdapter(mainActivity.categoryAdapter);
			break;
		// Banner data is ready in cachedItems: builds the gallery adapter and one dot per item.
		// carouselTask starts on a new thread only after the dots exist.
		case 274:
			mainActivity.bannerAdapter = new BannerGalleryAdapter(
					mainActivity.activity, mainActivity.cachedItems,
					mainActivity.locationClient);
			mainActivity.bannerGallery.setAdapter(mainActivity.bannerAdapter);

			// The dot count equals the cachedItems count, the modulus that PromotionPageListener
			// and ShopEntryClickListener use.
			mainActivity.bannerRadioButtons = new RadioButton[mainActivity.cachedItems
					.size()];

			for (int i = 0; i < mainActivity.bannerRadioButtons.length; i++) {
				mainActivity.entryLayout = (LinearLayout) mainActivity.inflater
						.inflate(R.layout.gallery_icon, null);
				mainActivity.bannerRadioButtons[i] = (RadioButton) mainActivity.entryLayout
						.findViewById(R.id.gallery_radiobutton);
				// The id equals the index, which lets PromotionPageListener check a dot by the id
				// of bannerRadioButtons[position % length].
				mainActivity.bannerRadioButtons[i].setId(i);
				// Each dot is 6 dp square converted to pixels, while the 5 px side margins are raw
				// pixels. The margins are set on the params object the dot already holds, so they
				// still apply.
				int mrg = DensityUtil.dpToPx(mainActivity.activity, 6.0F);
				RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
						mrg, mrg);
				mainActivity.bannerRadioButtons[i]
						.setLayoutParams(layoutParams);
				layoutParams.setMargins(5, 0, 5, 0);
				// Dots ignore taps, so only gallery selection changes the checked dot.
				mainActivity.bannerRadioButtons[i].setClickable(false);
				// The dot is detached from its inflated parent first, because addView throws
				// IllegalStateException for a view that already has a parent.
				mainActivity.entryLayout
						.removeView(mainActivity.bannerRadioButtons[i]);
				mainActivity.bannerRadioGroup
						.addView(mainActivity.bannerRadioButtons[i]);
			}
			new Thread(mainActivity.carouselTask).start();
			break;
		case 17:
			// Advances the banner with a synthetic fling: two MotionEvents at fixed points go to
			// the gallery's onFling, with the down event first and zero velocities.
			MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 89.333336F,
					265.33334F, 0);
			MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
					300.0F, 238.00003F, 0);
			mainActivity.bannerGallery.onFling(e2, e1, 0, 0);
			// Events from MotionEvent.obtain come from a shared pool, so both are recycled once
			// onFling returns and must not be used afterward.
			e1.recycle();
			e2.recycle();
			break;
		// Codes 768, 770 and 769 carry ShopFavoriteTask's outcomes: success, no usable reply, and
		// a server message in msg.obj.
		case 768:
			mainActivity.progressDialog.dismiss();
			Toast.makeText(mainActivity.activity, "收藏成功", Toast.LENGTH_SHORT)
					.show();
			break;
		case 770:
			mainActivity.progressDialog.dismiss();
			Toast.makeText(mainActivity.activity, "收藏失败", Toast.LENGTH_SHORT)
					.show();
			break;
		case 769:
			mainActivity.progressDialog.dismiss();
			String msgs = (String) msg.obj;
			Toast.makeText(mainActivity.activity, msgs, Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
