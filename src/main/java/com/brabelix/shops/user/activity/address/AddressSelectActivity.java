/*
 * Lists the current user's addresses so one can be picked. The list is loaded by
 * LoadSelectAddressListTask on a background thread behind a loading dialog, and
 * AddressSelectHandler is the activity's handler. Coming back from a child with request and result
 * code 1 and non-null data shows the dialog again and reloads.
 */
package com.brabelix.shops.user.activity.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.OrderDetailAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends Activity {
	private MyApplication app;
	private ImageView backButton;
	private TextView addButton;
	ListView addressList;
	Dialog progressDialog;
	Handler handler;
	OrderDetailAdapter adapter=null;
	List addresses=new ArrayList<ReceiveAddress>();
	/**
	 * Filled from the current user's id and password; -1 and null when no one is signed in.
	 */
	int selectedId=-1;
	String selectedName=null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 reloads; other codes are ignored.
		if(requestCode==1&&resultCode==1&&data!=null){
			progressDialog = new LoadingDialog().createDialog(this, "");
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_select_activity);
		
		app = (MyApplication)this.getApplication();
		User user = app.getCurrentUser();
		if(user!=null){
			selectedId=user.getId();
			selectedName=user.getPassword();
		}
		
		// Handler, loading dialog and load thread are set up in the same order as in the manage
		// screen.
		handler = new AddressSelectHandler(this);
		progressDialog = new LoadingDialog().createDialog(this, "");
		progressDialog.show();
		new Thread(loadRunnable).start();
		
		backButton = (ImageView)findViewById(R.id.back_order_address_select_btn);
		addressList = (ListView)findViewById(R.id.order_address_select_listview);
		addButton = (TextView)findViewById(R.id.order_address_select_manage_btn);
		backButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		addressList.setOnItemClickListener(new AddressSelectItemClickListener(this));
	}
	
	/**
	 * Created when the activity object is constructed, so onCreate can register and start them.
	 */
	View.OnClickListener clickListener = new AddressSelectClickListener(this);
	Runnable loadRunnable = new LoadSelectAddressListTask(this);
}
