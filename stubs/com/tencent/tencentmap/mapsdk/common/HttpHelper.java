/*
 * Stand-in for the Tencent map SDK: fetches a URL of its web service (through the shops.server
 * setting) with the caller's name as the "fr" parameter. Callers reach it only past the map key
 * check, which the stand-in refuses.
 */
package com.tencent.tencentmap.mapsdk.common;

import com.brabelix.shops.user.util.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpHelper {

	public static HttpResponse request(String url, String fr) throws Exception {
		String full = url + (url.contains("?") ? "&" : "?") + "fr=" + URLEncoder.encode(fr, "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(HttpUtil.resolve(full)).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			HttpResponse response = new HttpResponse();
			response.data = out.toByteArray();
			String type = connection.getContentType();
			response.charset = type != null && type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "UTF-8";
			return response;
		} finally {
			connection.disconnect();
		}
	}
}
