/*
 * Keeps the quantity field and the shared num value in step as the user types. The text is parsed
 * into num, capped at 1000, and the cursor is moved to the end. Writing text back re-enters this
 * watcher, so each rewrite must settle on a value that needs no further change.
 */
package com.brabelix.shops.user.activity.person;

import android.text.Editable;
import android.text.TextWatcher;

class CartCommodityNumWatcher implements TextWatcher{
	
	final CartCommodityNumActivity activity;
	
	CartCommodityNumWatcher(CartCommodityNumActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s == null || s.equals("")){
			activity.num  = 1;
			activity.numEditText.setText(activity.num+"");
		}else{
			// Unparseable text, including an empty field, lands in the catch and sets num to 1
			// without rewriting the field.
			try{
				activity.num = Integer.parseInt(s+"");
			}catch(Exception e){
				activity.num = 1;
			}
			// Example: typing 1500 sets num to 1500, which is capped to 1000 and written back; the
			// nested callback parses 1000 and stops there.
			if(activity.num>1000){
				activity.num = 1000;
				activity.numEditText.setText(activity.num+"");
			}
		}
		//游标一直处于末尾
		activity.numEditText.setSelection(activity.numEditText.length());
	}

}
