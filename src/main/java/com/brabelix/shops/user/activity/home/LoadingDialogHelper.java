/*
 * Builds the loading dialog shown over MapSOSOActivity's result list. It inflates loading_dialog2,
 * starts load_animation on its image, and themes the dialog with loading_dialog. It then sizes the
 * window to match resultList. It replaces LoadingDialog's createLoadingDialog, and the msg
 * argument is never read.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.brabelix.shops.user.R;

class LoadingDialogHelper extends com.brabelix.shops.user.view.LoadingDialog
{

	final MapSOSOActivity activity;

	LoadingDialogHelper(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	public Dialog createLoadingDialog(Context context, String msg)
	{
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog2, null);
		LinearLayout layout = (LinearLayout)v.findViewById(R.id.dialog_view2);
		ImageView spaceshipImage = (ImageView)v.findViewById(R.id.img2);
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		Window dialogWindow = loadingDialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(81);
		// Width and height are copied from resultList when this runs, so the list must already be
		// laid out; before layout both read 0 and the window gets no size.
		lp.width = activity.resultList.getWidth();
         lp.height = activity.resultList.getHeight();
		dialogWindow.setAttributes(lp);
		loadingDialog.setContentView(layout);
		return loadingDialog;
	}
}
