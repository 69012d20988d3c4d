package com.brabelix.shops.user.util;

/**
 * TimeUtil 的上传回调
 */
public interface UploadListener {

	/** 已上传的字节数 */
	void onUploadProgress(int uploaded);

	/** 上传结束：code 为 1 时成功，data 为服务器的响应；否则为失败说明 */
	void onUploadFinished(int code, String data);

	/** 开始上传，total 为要上传的总字节数 */
	void onUploadSuccess(int total);
}
