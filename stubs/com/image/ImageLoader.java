/*
 * Stand-in for the image loader the app calls as com.image.ImageLoader: one view, load(url) shows
 * the picture (see com.imageloader).
 */
package com.image;

import android.content.Context;
import android.view.View;

public class ImageLoader extends com.imageloader.ImageLoader {

	public ImageLoader(Context context) {
		super(context);
	}

	public ImageLoader(View view) {
		super(view);
	}
}
