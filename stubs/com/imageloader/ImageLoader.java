/*
 * Stand-in for the app's image loader library (com.imageloader): an AQuery whose image(url...)
 * calls fetch the URL through the shops.server setting (HttpUtil.resolve) and show the decoded
 * bitmap in the current view; the other names the app calls (with, bind, target, setView, load,
 * loadImage) pick the view or load. The other loader stand-ins (com.loader, com.image) build on
 * this one.
 */
package com.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.util.HttpUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader extends AQuery {

	public ImageLoader(Context context) {
		super(context);
	}

	public ImageLoader(Activity activity) {
		super(activity);
	}

	/** AQuery.find(id) builds the new query through this constructor */
	public ImageLoader(View root) {
		super(root);
	}

	public AQuery with(View view) {
		return id(view);
	}

	public ImageLoader bind(View view) {
		id(view);
		return this;
	}

	public ImageLoader target(View view) {
		id(view);
		return this;
	}

	public ImageLoader setView(View view) {
		id(view);
		return this;
	}

	public ImageLoader load(String url) {
		image(url);
		return this;
	}

	public ImageLoader load(String url, boolean memCache, boolean fileCache) {
		image(url, memCache, fileCache);
		return this;
	}

	public ImageLoader load(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
		image(url, memCache, fileCache, targetWidth, fallbackId);
		return this;
	}

	public ImageLoader loadImage(String url) {
		image(url);
		return this;
	}

	public ImageLoader loadImage(String url, boolean memCache, boolean fileCache) {
		return load(url, memCache, fileCache);
	}

	@Override
	public AQuery image(String url) {
		fetch(view, url, 0);
		return this;
	}

	@Override
	public AQuery image(String url, boolean memCache, boolean fileCache) {
		fetch(view, url, 0);
		return this;
	}

	@Override
	public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
		fetch(view, url, fallbackId);
		return this;
	}

	/**
	 * Loads the picture on a worker thread and sets it on the main thread, unless the view has been
	 * given another URL since (recycled list rows). A failed load shows fallbackId when it is set.
	 */
	static void fetch(View target, final String url, final int fallbackId) {
		if (!(target instanceof ImageView) || url == null) {
			return;
		}
		final ImageView imageView = (ImageView) target;
		imageView.setTag(url);
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(HttpUtil.resolve(url)).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						bitmap = BitmapFactory.decodeStream(in);
						in.close();
					}
				} catch (Exception e) {
					bitmap = null;
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(imageView.getTag())) {
							return;
						}
						if (result != null) {
							imageView.setImageBitmap(result);
						} else if (fallbackId > 0) {
							imageView.setImageResource(fallbackId);
						}
					}
				});
			}
		}).start();
	}
}
