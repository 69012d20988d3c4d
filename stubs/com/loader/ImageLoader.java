/*
 * Stand-in for the image loader the app calls as com.loader.ImageLoader: bind(view).load(url, ...)
 * and getLoader(view) for a com.image.ImageLoader on one view (see com.imageloader).
 */
package com.loader;

import android.content.Context;
import android.view.View;

public class ImageLoader extends com.imageloader.ImageLoader {

	public ImageLoader(Context context) {
		super(context);
	}

	public ImageLoader(android.app.Activity activity) {
		super(activity);
	}

	public ImageLoader(View root) {
		super(root);
	}

	public com.image.ImageLoader getLoader(View view) {
		com.image.ImageLoader loader = new com.image.ImageLoader(getContext());
		loader.id(view);
		return loader;
	}
}
