/*
 * Form for moving B coins from the current shop to another shop. onCreate reads the paying Shop
 * from the intent, shows it, and seeds shops with it; a ShopPhoneWatcher on the phone field and
 * the fetch and transfer tasks get this activity and share its package-visible fields.
 * ShopClickListener handles back, the payer selector and confirm. Context menus give payer shops
 * ids from 0 to shops.size() minus one and target shops ids offset by shops.size(), which
 * onContextItemSelected uses to tell the two lists apart. When request 7 returns result 8 with
 * data, a loading dialog opens and ShopTransferTask runs on a new thread.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferToShopActivity extends Activity {
	private ImageView backButton;
	
	LinearLayout shopSelector;
	private ImageView shopImage;
	private TextView shopNameView;
	private TextView shopDetailView;
	
	ImageView avatarView;
	EditText phoneEdit;
	
	EditText receiverEdit;
	EditText amountEdit;
	EditText remarkEdit;
	
	private TextView confirmButton;
	
	private Intent intent;
	private Shop shop;
	
	Dialog progressDialog;
	Handler handler;

	
	private ImageLoader imageLoader;

	/**
	 * Payer shops; onCreate adds only the intent's shop, and their menu ids run from 0 to size
	 * minus one.
	 */
	private List shops = new ArrayList();
	/**
	 * Candidate receiving shops; their menu ids start at shops.size(), so both lists share one
	 * context-menu id space.
	 */
	List targetShops = new ArrayList();
	/**
	 * 0 means no payer has been chosen, and validateTransfer rejects it.
	 */
	int shopId = 0;
	/**
	 * 0 means the entered phone matched no shop, and validateTransfer reports it as a number that
	 * is not a shop's.
	 */
	int targetShopId = 0;
	
	View.OnClickListener clickListener = new ShopClickListener(this);
	
	String shopPhone;
	
	String transferAmount;
	
	Runnable loadRunnable = new ShopFetchTask(this);
	Runnable transferRunnable = new ShopTransferTask(this);
	
	/**
	 * Runs the checks in a fixed order and toasts only the first failure, moving focus to the
	 * field involved where there is one. Example: shopId 5 with a well-formed phone and
	 * targetShopId 5 passes the phone checks and stops at the self-transfer rule.
	 */
	final boolean validateTransfer(int shopId, String target, int targetShopId, String money){
		boolean flag = true;
		if(shopId == 0){
			Toast.makeText(this, "请选择付款账号", Toast.LENGTH_SHORT).show();
			shopSelector.setFocusable(true);
			shopSelector.requestFocus();
			flag = false;
		}else if("".equals(target)){
			Toast.makeText(this, "请输入收款商家手机号码", Toast.LENGTH_SHORT).show();
			phoneEdit.setFocusable(true);
			phoneEdit.requestFocus();
			flag = false;
		}else if(!target.matches("1[34578]\\d{9}$")){
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			phoneEdit.setFocusable(true);
			phoneEdit.requestFocus();
			flag = false;
		}else if(targetShopId == 0){
			Toast.makeText(this, "此号码非商家预留号码", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if(shopId == targetShopId){
			Toast.makeText(this, "请不要自己给自己转账", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if("".equals(money)){
			Toast.makeText(this, "请输入B币数量", Toast.LENGTH_SHORT).show();
			amountEdit.setFocusable(true);
			amountEdit.requestFocus();
			flag = false;
		}
		return flag;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 7 with result 8 and a non-null data intent starts the transfer; every
		// other result is ignored.
		if(requestCode == 7 && resultCode == 8){
			if(data != null){
				progressDialog = new LoadingDialog().create(this, "");
				progressDialog.show();
				new Thread(transferRunnable).start();
			}

		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Ids below shops.size() are payer entries and the rest are target entries; e.g. with one
		// payer shop, id 0 is that shop and id 2 is targetShops index 1.
		int num = shops.size();
		if(item.getItemId()<num){
			Shop shop = (Shop)shops.get(item.getItemId());
			// The name and detail views show getProvince and getCity, and the avatar path comes
			// from getPhone and is appended to the server's app base URL.
			shopNameView.setText(shop.getProvince());
			shopDetailView.setText(shop.getCity());
			String avatarPath = shop.getPhone();
			
			// A null or blank path falls back to the bundled default icon instead of a network
			// load.
			if(avatarPath == null || avatarPath.trim().equals("")){
				shopImage.setImageResource(R.drawable.user_defalut_icon);
			}else{
				String path = "http://203.0.113.10/app/" + avatarPath;
				imageLoader.bind(shopImage).load(path);
			}
			Log.i("---itemId---", item.getItemId()+"");
			Log.i("---shop_id---", shopId+"");
		}else{
			int index = item.getItemId()-num;
			Shop shop = (Shop)targetShops.get(index);
			// Choosing a target sets the id that validation checks and puts the shop's getProvince
			// value into the receiver field.
			targetShopId = shop.getId();
			receiverEdit.setText(shop.getProvince());
			Log.i("---index---", index+"");
			Log.i("---itemId---", item.getItemId()+"");
			Log.i("---to_shop_id---", targetShopId+"");
		}
		
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshop_transfer_to_shop_activity);
		
		// Must exist before the avatar is loaded further down in onCreate.
		imageLoader = new ImageLoader(this);
		
		backButton = (ImageView)findViewById(R.id.transfer_to_shop_back_btn);
		shopSelector = (LinearLayout)findViewById(R.id.transfer_to_shop_payment_shop_lin);
		shopImage = (ImageView)findViewById(R.id.transfer_to_shop_payment_shop_pic);
		shopNameView = (TextView)findViewById(R.id.transfer_to_shop_payment_shop_name);
		shopDetailView = (TextView)findViewById(R.id.transfer_to_shop_payment_shop_address);
		avatarView = (ImageView)findViewById(R.id.transfer_to_shop_collection_shop_phone_check);
		phoneEdit = (EditText)findViewById(R.id.transfer_to_shop_collection_shop_phone);
		
		receiverEdit = (EditText)findViewById(R.id.transfer_to_shop_collection_shop_name);
		amountEdit = (EditText)findViewById(R.id.transfer_to_shop_collection_integral_num);
		remarkEdit = (EditText)findViewById(R.id.transfer_to_shop_collection_note);
		
		confirmButton = (TextView)findViewById(R.id.transfer_to_shop_submit_btn);
		
		backButton.setOnClickListener(clickListener);
		shopSelector.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		
		intent = getIntent();
		shop = (Shop)intent.getSerializableExtra("shop");
		// Throws NullPointerException if the intent carried no shop extra.
		shopId = shop.getId();
		shops.add(shop);
		
		shopNameView.setText(shop.getProvince());
		shopDetailView.setText(shop.getCity());
		String avatarPath = shop.getPhone();
		if(avatarPath == null || avatarPath.trim().equals("")){
			shopImage.setImageResource(R.drawable.user_defalut_icon);
		}else{
			String path = "http://203.0.113.10/app/" + avatarPath;
			imageLoader.bind(shopImage).load(path);
		}
		
		handler = new ShopTransferHandler(this);
		
		phoneEdit.addTextChangedListener(new ShopPhoneWatcher(this));
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		int num = shops.size();
		// The clicked view is compared with the looked-up payer selector and phone field to decide
		// which list to show.
		if(v == findViewById(R.id.transfer_to_shop_payment_shop_lin)){
			String t_order="";
			Shop t_shop = null;
			for(int i=0;i<shops.size();i++){
				t_shop = (Shop)shops.get(i);
				// shopId is overwritten on every pass, so once the menu is built it holds the id
				// of the last payer shop.
				shopId = t_shop.getId();
				t_order = String.valueOf(i+1);
				menu.add(0, i, 0, t_order+"."+t_shop.getProvince());
			}
		}else if(v == findViewById(R.id.transfer_to_shop_collection_shop_phone)){
			String t_order="";
			Shop t_shop = null;
			// targetShopId is saved before the loop, overwritten per entry, and restored
			// afterwards, so building the menu leaves the chosen target unchanged.
			int t_selected = targetShopId;
			for(int i=0;i<targetShops.size();i++){
				t_shop = (Shop)targetShops.get(i);
				targetShopId = t_shop.getId();
				t_order = String.valueOf(i+1);
				// Offset by num so these ids never collide with the payer ids.
				menu.add(0, num+i, 0, t_order+"."+t_shop.getProvince());
			}
			targetShopId = t_selected;
		}
		
	}


}
