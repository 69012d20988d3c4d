/*
 * Builds a loading dialog from the loading_dialog layout, starts load_animation on its image and
 * shows the given message. create and createDialog are aliases. The dialog comes back unshown; the
 * caller shows and dismisses it.
 */
package com.brabelix.shops.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {

	public Dialog createLoadingDialog(Context context, String msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		spaceshipImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.load_animation));
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// The content is the view with id dialog_view in the freshly inflated layout, so each call
		// gives a dialog with its own views.
		loadingDialog.setContentView(layout);
		return loadingDialog;
	}

	public Dialog create(Context context, String msg) {
		return createLoadingDialog(context, msg);
	}

	public Dialog createDialog(Context context, String msg) {
		return createLoadingDialog(context, msg);
	}
}
