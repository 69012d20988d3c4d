/*
 * Sends form-encoded POST requests and returns the UTF-8 response body. A non-200 status or an
 * exception, which is logged, gives null. resolve redirects URLs on the known hosts to the base
 * set in the shops.server system property, and post, DianpingApi, Multipart and the download
 * address all go through it. request, sendRequest and postForm are aliases of post, and read is
 * shared with the other network helpers.
 */
package com.brabelix.shops.user.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * HTTP请求工具：以表单POST提交参数，返回响应内容，失败时返回null
 */
public final class HttpUtil {

	/** 服务器地址设置（系统属性），设置后代码中的服务器地址都指向它 */
	public static final String SERVER_PROPERTY = "shops.server";

	/**
	 * A host matches only as a whole: the URL must be exactly scheme plus host or continue with /,
	 * so a host with a port or a longer name is left as is.
	 */
	private static final String[] HOSTS = { "203.0.113.10", "203.0.113.2", "203.0.113.1",
			"api.dianping.com", "api.map.example" };

	private HttpUtil() {
	}

	/**
	 * 将代码中的服务器地址换成设置的地址，路径和参数不变；未设置时原样返回
	 */
	public static String resolve(String url) {
		String base = System.getProperty(SERVER_PROPERTY);
		if (base == null || base.length() == 0 || url == null) {
			return url;
		}
		for (String host : HOSTS) {
			for (String scheme : new String[] { "http://", "https://" }) {
				if (url.startsWith(scheme + host + "/") || url.equals(scheme + host)) {
					return base + url.substring(scheme.length() + host.length());
				}
			}
		}
		return url;
	}

	public static String post(String url, List<? extends NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (NameValuePair pair : params) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Output must be enabled before getOutputStream, and the body is written and closed
			// before getResponseCode reads the reply.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return read(conn.getInputStream());
		} catch (Exception e) {
			Log.e("HttpUtil", url + ": " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static String request(String url, List<? extends NameValuePair> params) {
		return post(url, params);
	}

	public static String sendRequest(String url, List<? extends NameValuePair> params) {
		return post(url, params);
	}

	public static String postForm(String url, List<? extends NameValuePair> params) {
		return post(url, params);
	}

	/**
	 * Reads to the end of the stream, closes it, and decodes the bytes as UTF-8 whatever charset
	 * the server declared.
	 */
	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
