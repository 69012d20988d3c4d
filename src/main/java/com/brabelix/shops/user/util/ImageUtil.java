/*
 * Reads a whole image file into memory and returns it as single-line Base64 text.
 */
package com.brabelix.shops.user.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片编码
 */
public final class ImageUtil {

	private ImageUtil() {
	}

	/** 把图片文件编码为 Base64 文本 */
	public static String encodeImage(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// The loop stops at end of stream, so an empty file yields an empty string.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} finally {
			// The stream is closed even when reading or encoding throws.
			in.close();
		}
	}
}
