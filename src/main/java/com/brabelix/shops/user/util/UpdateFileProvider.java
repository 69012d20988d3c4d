/*
 * Exposes only the cached update.apk, read-only, to the installer. openFile ignores the URI and
 * mode and always opens that file, and getType always reports the package-archive type. Query,
 * insert, delete and update do nothing.
 */
package com.brabelix.shops.user.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把下载到缓存目录的安装包（update.apk）交给安装程序读取，只读，不给别的文件
 */
public class UpdateFileProvider extends ContentProvider {

	/**
	 * The URI that UpdateManager puts in the install intent.
	 */
	static final Uri APK = Uri.parse("content://com.brabelix.shops.user.update/update.apk");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// A missing file makes open throw FileNotFoundException to the reader.
		return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "update.apk"),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
