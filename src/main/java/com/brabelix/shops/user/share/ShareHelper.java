/*
 * Builds and shows a one-click share dialog. The constructor writes a bundled image into the share
 * library's cache once, and share() fills in fixed title, text, links and location plus that image
 * path before showing the dialog.
 */
package com.brabelix.shops.user.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabelix.shops.user.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
	private Context context;
	/**
	 * Static, so it is shared by all instances. It is null when writing the image failed, and
	 * share() then passes null as the image path.
	 */
	private static String imagePath;
	
	public ShareHelper(Context context){
		this.context = context;
		createShareImage();
	}
	
	// Writes the share image into the ShareSDK cache directory once
	private void createShareImage() {
		File imageFile = null;
		try {
			String cachePath = cn.sharesdk.framework.utils.R.getCachePath(context, null);
			imagePath = cachePath + "微小二.png";
			imageFile = new File(imagePath);
			// An existing file is reused as it is, so the image is written only on the first
			// construction.
			if (!imageFile.exists()) {
				imageFile.createNewFile();
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.shopuser_qrcode500);
				FileOutputStream fos = new FileOutputStream(imageFile);
				try {
					// A false return from compress is turned into an exception so that it takes
					// the same cleanup path as other failures.
					if (!image.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
						throw new IOException("compress failed");
					}
					fos.flush();
				} finally {
					fos.close();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (imageFile != null) {
				imageFile.delete();
			}
			imagePath = null;
		}
	}
	
	
	/**
	 * A null platform leaves the choice to the dialog's default, and isDirectShare is passed
	 * through as silent mode.
	 */
	public void share(String platform, boolean isDirectShare) {
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.icon68, context.getString(R.string.app_name));
		oks.setTitle("微小二");// 分享标题
		oks.setTitleUrl("http://203.0.113.10/68shops/download");// 标题的超链接
		oks.setText("68•微小二•身边店铺，一键逛街，吃喝玩乐，尽享生活！\n创新型本地社区化移动电商， 颠覆传统实体商铺营销模式。\n承载改变现代简单生活方式， 省时实用便捷社会消费保障。\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");// 分享内容
		oks.setImagePath(imagePath);
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user");
		oks.setComment("很好用的一个软件");
		oks.setSite("微小二");
		oks.setSiteUrl("http://203.0.113.10/68shops/download");
		oks.setLatitude(23.12262f);
		oks.setLongitude(113.37234f);
		oks.setSilent(isDirectShare);
		if(platform != null){
			oks.setPlatform(platform);
		}		
		oks.setDialogMode();
		// A new callback is attached for each share.
		oks.setShareContentCustomizeCallback(new ShareCallback(this));
		oks.show(context);
	}

}
