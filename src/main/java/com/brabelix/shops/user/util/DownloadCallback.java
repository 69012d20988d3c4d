package com.brabelix.shops.user.util;

/**
 * ImageUploader 的上传回调
 */
public interface DownloadCallback {

	/** 开始上传，total 为要上传的总字节数 */
	void onStateChanged(int total);

	/** 已上传的字节数 */
	void onProgress(int uploaded);

	/** 上传结束：code 为 1 时成功，response 为服务器的响应；否则为失败说明 */
	void onError(int code, String response);
}
