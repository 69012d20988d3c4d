/*
 * Builds the text fields of a multipart/form-data body in memory, then streams an optional file
 * and the closing boundary after them. It reports the total size before connecting and a running
 * byte count after each chunk. The returned object carries SUCCESS, FILE_NOT_EXIST or
 * REQUEST_FAILED together with the response body or an error text; an IOException becomes
 * REQUEST_FAILED instead of being thrown.
 */
package com.brabelix.shops.user.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data 上传（ImageUploader 与 TimeUtil 共用）：文本字段加一个可选文件，
 * 边写边报告进度，返回响应内容
 */
final class Multipart {

	/** 上传结果：code 1 成功（HTTP 200），2 文件不存在，3 请求失败 */
	static final int SUCCESS = 1;
	static final int FILE_NOT_EXIST = 2;
	static final int REQUEST_FAILED = 3;

	interface Progress {
		void start(int total);

		void progress(int uploaded);
	}

	int code;
	String response;

	/**
	 * @param filePath 文件路径，null 时只提交文本字段
	 */
	static Multipart post(String url, String filePath, String fileKey, Map<?, ?> params, Progress progress) {
		Multipart result = new Multipart();
		File file = filePath == null ? null : new File(filePath);
		// A missing file returns at once, before start is called, so the listener never gets a
		// size.
		if (file != null && !file.exists()) {
			result.code = FILE_NOT_EXIST;
			result.response = "文件不存在";
			return result;
		}
		// A random UUID as the boundary makes a clash with field content unlikely.
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		try {
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			if (params != null) {
				for (Map.Entry<?, ?> e : params.entrySet()) {
					String value = e.getValue() == null ? "" : e.getValue().toString();
					head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"\r\n\r\n" + value + "\r\n").getBytes("UTF-8"));
				}
			}
			if (file != null) {
				head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
						+ "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			}
			// The file part needs its own CRLF before the closing boundary; with no file, the last
			// field already ends in CRLF.
			byte[] tail = ((file != null ? "\r\n" : "") + "--" + boundary + "--\r\n").getBytes("UTF-8");
			// total must equal the bytes actually written, because fixed-length streaming rejects
			// a mismatch. For example, head 300 plus file 5000 plus tail 44 gives 5344.
			int total = head.size() + (file != null ? (int) file.length() : 0) + tail.length;
			progress.start(total);

			conn = (HttpURLConnection) new URL(HttpUtil.resolve(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// Fixed-length mode streams the body instead of buffering the whole file in the
			// connection.
			conn.setFixedLengthStreamingMode(total);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			out.write(head.toByteArray());
			int uploaded = head.size();
			progress.progress(uploaded);
			if (file != null) {
				InputStream in = new FileInputStream(file);
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					uploaded += n;
					progress.progress(uploaded);
				}
				in.close();
			}
			out.write(tail);
			out.close();
			progress.progress(total);
			int status = conn.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				result.code = SUCCESS;
				result.response = HttpUtil.read(conn.getInputStream());
			} else {
				result.code = REQUEST_FAILED;
				result.response = "上传失败：" + status;
			}
		} catch (IOException e) {
			result.code = REQUEST_FAILED;
			result.response = "上传失败：" + e.getMessage();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}
}
