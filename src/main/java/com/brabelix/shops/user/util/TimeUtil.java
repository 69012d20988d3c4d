/*
 * Posts text fields as multipart/form-data on a new thread per call through Multipart.post with no
 * file. It passes the total size, running byte counts and the final code and text to the listener
 * captured at call time. Listener methods run on the upload thread, and the static elapsedSeconds
 * holds the duration of the last upload to finish.
 */
package com.brabelix.shops.user.util;

import java.util.Map;

/**
 * 表单上传（单例）：在后台线程以 multipart/form-data 提交文本字段（图片已编码在字段里），
 * 通过 UploadListener 报告总大小、进度和结果
 */
public class TimeUtil {

	private static final TimeUtil INSTANCE = new TimeUtil();
	/** 上一次上传的耗时（秒） */
	private static int elapsedSeconds;

	private UploadListener listener;

	private TimeUtil() {
	}

	public static TimeUtil getInstance() {
		return INSTANCE;
	}

	public static int elapsedSeconds() {
		return elapsedSeconds;
	}

	public void setUploadListener(UploadListener listener) {
		this.listener = listener;
	}

	public void upload(final String url, final Map params) {
		final UploadListener l = listener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				Multipart result = Multipart.post(url, null, null, params, new Multipart.Progress() {
					@Override
					public void start(int total) {
						if (l != null) {
							// onUploadSuccess receives the total size at the start, not the
							// result.
							l.onUploadSuccess(total);
						}
					}

					@Override
					public void progress(int uploaded) {
						if (l != null) {
							l.onUploadProgress(uploaded);
						}
					}
				});
				elapsedSeconds = (int) ((System.currentTimeMillis() - start) / 1000);
				if (l != null) {
					l.onUploadFinished(result.code, result.response);
				}
			}
		}).start();
	}
}
