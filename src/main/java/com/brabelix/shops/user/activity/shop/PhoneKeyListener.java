/*
 * Key listener for the contact phone box that accepts only digits, '-' and '+', and reports the
 * phone input class.
 */
package com.brabelix.shops.user.activity.shop;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 联系电话输入框的按键过滤：只接受电话号码用的字符
 */
class PhoneKeyListener extends NumberKeyListener {

	final ShopItemUpdateActivity activity;

	PhoneKeyListener(ShopItemUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789-+".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_PHONE;
	}
}
