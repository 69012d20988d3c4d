/*
 * Keeps the clear button's visibility in step with the nickname box, reacting only after each
 * edit.
 */
package com.brabelix.shops.user.activity.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 昵称编辑框内容变化监听器: 有内容时显示清除按钮,没有时隐藏
class NickNameTextWatcher implements TextWatcher {

	final PersonNickNameActivity activity;

	NickNameTextWatcher(PersonNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Deleting the last character gives length 0, which sets GONE so the hidden button takes
		// no layout space.
		activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
