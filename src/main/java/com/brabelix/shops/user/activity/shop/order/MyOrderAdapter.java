/*
 * Binds a list of order maps to rows of an order list, one row per map. Each map holds string
 * values under order_* keys. getView reuses recycled rows through a holder kept in the view tag.
 * It derives the total from unit price and quantity, and maps the numeric state code to a label.
 * Only orders waiting for delivery get a visible action button, wired to ConfirmDeliveryListener,
 * which reaches back through the package-visible activity field.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends BaseAdapter {
	
	/**
	 * Package-visible so ConfirmDeliveryListener can write the selected order id and position onto
	 * the owning activity.
	 */
	final MyOrderActivity activity;
	private LayoutInflater inflater;
	private AQuery imageLoader;
	private List data = new ArrayList<>();
	
	public MyOrderAdapter(MyOrderActivity activity, Context context, List list) {
		this.activity = activity;
		// Only the reference is stored, so every call works on whatever the caller's list holds at
		// that moment.
		data = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AQuery(context);
	} 
  

	@Override
	public int getCount() { return data.size(); }

	@Override
	public Object getItem(int position) { return data.get(position); }

	@Override
	public long getItemId(int position) { return position; }
	  
	  @Override
	  public View getView(final int position, View convertView, ViewGroup parent) {
		  MainController mainController = null;
	        View view = convertView;
	        
	        // A fresh row is inflated and its child views are looked up once; a recycled row gets
	        // its holder back from the tag and skips the lookups.
	        if (convertView == null) {
	        	view = inflater.inflate(R.layout.orderlist_item, null);
	        	mainController = new MainController();
	        	mainController.orderNoView = (TextView)view.findViewById(R.id.order_list_item_id);
	        	mainController.totalView = (TextView)view.findViewById(R.id.order_list_item_price);
	        	mainController.dateView = (TextView)view.findViewById(R.id.order_list_item_time);
	        	mainController.receiverView = (TextView)view.findViewById(R.id.order_list_item_receive_name);
	        	mainController.mobileView = (TextView)view.findViewById(R.id.order_list_item_receive_mobile);
	        	mainController.commodityNameView = (TextView)view.findViewById(R.id.order_list_item_name);
	        	mainController.countView = (TextView)view.findViewById(R.id.order_list_item_num);
	        	mainController.shopNameView = (TextView)view.findViewById(R.id.order_list_item_shop_name);
	        	mainController.stateView = (TextView)view.findViewById(R.id.order_list_item_state);
	        	mainController.picView = (ImageView)view.findViewById(R.id.order_list_item_pic);
	        	mainController.actionView = (TextView)view.findViewById(R.id.order_list_item_btn);
	        	
	            view.setTag(mainController);
	        } else {
	        	mainController = (MainController)view.getTag();	            
	        }
	        
            Map m = (Map)data.get(position);
            // Both fields arrive as strings. A missing or non-numeric value makes the parse throw,
            // which fails the whole getView call.
            int num = Integer.valueOf((String)m.get("order_num"));
            double price = Double.valueOf((String)m.get("order_commodity_price"));
            // BigDecimal.valueOf(double) starts from the double's shortest decimal form. Price
            // "19.9" with quantity "3" therefore gives 59.7, and toPlainString prints it without
            // exponent notation.
            BigDecimal totalPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num));
            
            // 设置订单编号
            mainController.orderNoView.setText((CharSequence)m.get("order_no"));
            
            // 设置订单总价
            mainController.totalView.setText(totalPrice.toPlainString());
            
            // 设置订单日期
            mainController.dateView.setText((CharSequence)m.get("order_date"));
            
            // 设置订单收件人
            mainController.receiverView.setText((CharSequence)m.get("order_receive_name"));
            
            // 设置订单收件人手机号
            String mobile = TextUtil.limitLength((String)m.get("order_receive_mobile"), 16);
            mainController.mobileView.setText(mobile);
            
            // 设置商品名称
            String name = TextUtil.limitLength((String)m.get("order_commodity_name"), 10);
            mainController.commodityNameView.setText(name);
            
            // 设置商品数量
            mainController.countView.setText(num + "");
            
            // 设置商店名称
            String shopName = TextUtil.limitLength((String)m.get("order_shop_name"), 14);
            mainController.shopNameView.setText(shopName);
            
            // 设置订单状态
            String state = (String)m.get("order_state");
            // Codes "0" to "4" map to labels, and only "1" shows the action button. A null or
            // other code leaves both views as the recycled row last had them.
            if (state != null) {
            	if (state.equals("0")) {
                	mainController.stateView.setText("待付款");
                	mainController.actionView.setVisibility(View.INVISIBLE);
                } else if (state.equals("1")) {
                	mainController.stateView.setText("待发货");
                	mainController.actionView.setVisibility(View.VISIBLE);
                	mainController.actionView.setText("发货");
                	
                	// A new listener is attached on every bind, so a recycled button always
                	// targets this row's map and position. In the other states the button is
                	// INVISIBLE, and invisible views receive no clicks, so an older listener
                	// cannot fire.
                	mainController.actionView.setOnClickListener(new ConfirmDeliveryListener(this, m, position)); 
                } else if (state.equals("2")) {
                	mainController.stateView.setText("已送货");
                	mainController.actionView.setVisibility(View.INVISIBLE);
                } else if (state.equals("3")) {
                	mainController.stateView.setText("未评价");
                	mainController.actionView.setVisibility(View.INVISIBLE);
                } else if (state.equals("4")) {
                	mainController.stateView.setText("已完成");
                	mainController.actionView.setVisibility(View.INVISIBLE);
                }
            }
            
            // 加载商品图片
            String pic = (String)m.get("order_commodity_pic");
            // Null, empty or whitespace-only picture paths all take the placeholder branch.
            if (pic != null && !pic.trim().equals("")) { // 有图片
            	String url = "http://203.0.113.10/mall/" + pic;
        		// The relative picture path is appended to the server's base URL, and AQuery loads
        		// the result into this row's image view.
        		imageLoader.id(mainController.picView).image(HttpUtil.resolve(url));
            } else { // 没有图片
            	// The drawable is cleared first because a recycled row may still hold the previous
            	// order's picture, which would cover the placeholder background.
            	mainController.picView.setImageDrawable(null);
            	mainController.picView.setBackgroundResource(R.drawable.nopic);
            }
        
	        return view;
	  }  
}
