/*
 * Runs one multipart upload per call on a new thread through Multipart.post, passing its start
 * size, progress counts and final code and text to the callback. The callback is captured when
 * upload is called, so setting another one later affects only later uploads. Callbacks run on the
 * upload thread, not the UI thread. elapsedSeconds is static and is overwritten by whichever
 * upload finishes last.
 */
package com.brabelix.shops.user.util;

import java.util.Map;

/**
 * 图片上传（单例）：在后台线程以 multipart/form-data 上传一个文件和文本字段，
 * 通过 DownloadCallback 报告总大小、进度和结果
 */
public class ImageUploader {

	private static final ImageUploader INSTANCE = new ImageUploader();
	/** 上一次上传的耗时（秒） */
	private static int elapsedSeconds;

	private DownloadCallback callback;

	private ImageUploader() {
	}

	public static ImageUploader getInstance() {
		return INSTANCE;
	}

	public static int getElapsedSeconds() {
		return elapsedSeconds;
	}

	public void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}

	public void setUploadCallback(DownloadCallback callback) {
		setCallback(callback);
	}

	/**
	 * @param filePath 本地图片路径
	 * @param fileKey  文件字段名
	 * @param url      上传地址
	 * @param params   其他表单字段
	 */
	public void upload(final String filePath, final String fileKey, final String url,
			final Map<String, String> params) {
		final DownloadCallback cb = callback;
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				Multipart result = Multipart.post(url, filePath, fileKey, params, new Multipart.Progress() {
					@Override
					public void start(int total) {
						if (cb != null) {
							cb.onStateChanged(total);
						}
					}

					@Override
					public void progress(int uploaded) {
						if (cb != null) {
							cb.onProgress(uploaded);
						}
					}
				});
				elapsedSeconds = (int) ((System.currentTimeMillis() - start) / 1000);
				if (cb != null) {
					// onError receives every outcome, including success with code 1.
					cb.onError(result.code, result.response);
				}
			}
		}).start();
	}

	public void uploadFile(String filePath, String fileKey, String url, Map<String, String> params) {
		upload(filePath, fileKey, url, params);
	}
}
