package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

class CartRefreshClickListener implements OnClickListener {
		
	final CartCheckChangeListener listener;
	
	CartRefreshClickListener(CartCheckChangeListener listener) {
		this.listener=listener;
	}

	@Override
		public void onClick(View v) {
			
			//刷新界面
			listener.activity.adapter.notifyDataSetChanged();
		}
		
	}
