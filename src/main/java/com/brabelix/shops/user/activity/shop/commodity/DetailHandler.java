/*
 * Applies the results of the detail screen's background work to its views on the handler's thread,
 * keyed by msg.what. Every message first dismisses activity.loadingDialog, so each task that shows
 * the dialog must post a message to close it. Code 1040 copies the loaded commodity's shop, id,
 * prices, picture, name, introduction, coin ratio and shop details into activity fields and views.
 * The favourite codes 1029 to 1031 and the cart codes 1027 and 1028 only show feedback.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.RatingListAdapter;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;

/**
 * 控件管理handler
 *
 */
class DetailHandler extends Handler {

	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;

	DetailHandler(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1029://收藏成功
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
			break;
		case 1031://收藏失败
			Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
			break;
		case 1030://服务器返回的失败信息
			String toast = (String) msg.obj;
			Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
			break;
		case 1025://显示所有评价
			// The rating adapter is rebuilt over activity.itemList each time 1025 arrives.
			activity.adapter = new RatingListAdapter(activity, activity.itemList);
			activity.commentList.setAdapter(activity.adapter);
			break;
		case 1040: //加载商品信息成功
			//获取店铺信息
			activity.shop = activity.commodity.getShop();
			//获取商品id
			activity.commodityId = activity.commodity.getId();
			//显示价格
			double originalPrice = activity.commodity.getPrice();
			activity.originalPriceText.setText(originalPrice + "元");
			activity.price = activity.commodity.getDiscountPrice();
			activity.priceText.setText(activity.price + "");
			//加载商品图片
			activity.imageName = activity.commodity.getPic();
			if (activity.imageName == null || activity.imageName.trim().equals("")) {
				activity.imageName = "";
				activity.favoriteIcon.setImageResource(R.drawable.nopic);
			}
			else {
				// The picture loads into favoriteIcon through AQuery with memory and file caching
				// on and a target width of 399; a blank name instead shows the nopic drawable and
				// leaves imageName empty.
				String imageUrl = "http://203.0.113.1/68shops/" + activity.imageName;
				AQuery iv = activity.detailLoader.id(activity.favoriteIcon);
		        iv.image(HttpUtil.resolve(imageUrl), true, true, 399, 0);
			}
			//商品名字
			activity.commodityName = activity.commodity.getCommodity();
			if (activity.commodityName == null || activity.commodityName.trim().equals("")) {
				activity.nameText.setText("该商品名字还没想好");
			}
			else {
				activity.nameText.setText(activity.commodityName);
			}
			//商品简介
			activity.introduction = activity.commodity.getIntroduce();
			if (activity.introduction == null || activity.introduction.trim().equals("")) {
				activity.introduction = "该商品暂无简介";
				activity.subtitleText.setText(activity.introduction);
			}
			else {
				activity.subtitleText.setText(activity.introduction);
			}
			//获取积分比例
			int position = activity.commodity.getPosition();
			// A zero or negative position means no coins can be used for this commodity.
			if (position <= 0) {
				//不能使用B币图标
				activity.coverImage.setImageResource(R.drawable.false_icon);
				activity.sellerText.setText("该商品不能使用B币");
			}
			else {
				//单件最多可抵扣的B币
				activity.coverImage.setImageResource(R.drawable.true_icon);
				// The integer position is multiplied by the discounted price and the product is
				// cut toward zero: position 3 and price 9.9 give 29.7, which is shown as 29.
				activity.sellerText.setText("单件至多可抵扣" + (int) (position * activity.price) + "个B币");
			}
			//店铺名称
			String shopName = activity.shop.getProvince();
			if (shopName == null || shopName.trim().equals("")) {
				activity.salesText.setText("该店铺名称还没想好");
			}
			else {
				activity.salesText.setText(shopName);
			}
			//店铺简介
			String shopAddress = activity.shop.getAddress();
			if (shopAddress == null || shopAddress.trim().equals("")) {
				activity.stockText.setText("该店铺暂无简介");
			}
			else {
				// A non-blank address goes through TextUtil.truncate with a limit of 45 before it
				// is displayed.
				activity.stockText.setText(TextUtil.truncate(shopAddress, 45));
			}
			//获得店铺联系方式
			activity.shopPhone = activity.shop.getCategory();
			if (activity.shopPhone == null || activity.shopPhone.trim().equals("")) {
				// A blank value is turned into null, so ButtonClickListener's single null check
				// covers both a missing phone and an empty one.
				activity.shopPhone = null;
			}
			break;
			//加入购物车成功
		case 1027:
			activity.showCartDialog("购物车", "亲，您的商品已添加到购物车哦。");
			break;
			//加入购物车失败
		case 1028:
			Toast.makeText(activity, "加入购物车失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
