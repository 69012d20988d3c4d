/*
 * Gives read-only access to the city database. openDatabase copies the bundled raw resource to the
 * app's database path only when no file exists there, then opens it read-only. getDatabase returns
 * null until an open succeeds, and closeDatabase releases the handle.
 */
package com.brabelix.shops.user.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabelix.shops.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 省市区数据库：首次打开时把 res/raw 中的 citys 库复制到应用的数据库目录
 */
public class DbHelper {

	private static final String DB_NAME = "citys.db";

	private final Context context;
	private SQLiteDatabase database;

	public DbHelper(Context context) {
		this.context = context;
	}

	public void openDatabase() {
		File file = context.getDatabasePath(DB_NAME);
		// A file already present is reused without checking its content.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getResources().openRawResource(R.raw.citys);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				// The partial copy is deleted so the next call copies again instead of opening a
				// truncated file; database stays null.
				file.delete();
				return;
			}
		}
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}
}
