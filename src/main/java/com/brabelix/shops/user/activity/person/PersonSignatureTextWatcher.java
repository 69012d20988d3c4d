/*
 * After each edit, recomputes how many characters remain and colors the counter red when over the
 * limit. The limit is tracked in bytes, then divided by three to express it in Chinese characters.
 */
package com.brabelix.shops.user.activity.person;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.brabelix.shops.user.util.DecimalMath;

class PersonSignatureTextWatcher implements TextWatcher{

	final PersonSignatureActivity activity;
	
	PersonSignatureTextWatcher(PersonSignatureActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		activity.signature = activity.signatureEdit.getText().toString();
		// getBytes uses the platform charset, UTF-8 on Android, where a Chinese character takes 3
		// bytes and an ASCII letter takes 1.
		int l = activity.signature.getBytes().length;							//当前已经输入的总字节数
		activity.remainingCount = activity.maxLength - l;
		//转换为汉字个数
		activity.remainingCount = (int)DecimalMath.divide2((double)activity.remainingCount,(double)3,0);		
		activity.countView.setText(String.valueOf(activity.remainingCount));   	//当前还可以输入的汉字个数
		
		if(activity.remainingCount<0){
			activity.countView.setTextColor(Color.RED);
		}else{
			activity.countView.setTextColor(Color.GRAY);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
}
