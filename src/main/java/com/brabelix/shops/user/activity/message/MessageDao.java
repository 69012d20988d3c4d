/*
 * Reads, inserts and deletes rows of the local tb_message table through a SQLiteDatabase passed in
 * by the caller. The two query methods return pages of ten rows ordered by descending id, with
 * each row copied into a Bundle keyed by column name.
 */
package com.brabelix.shops.user.activity.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息数据 DAO。
 */
public class MessageDao {

	/**
	 * Stays null with the no-argument constructor, so every method needs the database given to the
	 * other constructor.
	 */
	private SQLiteDatabase database = null;

	public MessageDao() {
	}

	/**
	 * 初始化，传入数据库。
	 */
	public MessageDao(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 *  按多个类型分页查询
	 */
	public List queryMessagesByTypes(int currentPage,String type) {
		List items = new ArrayList<Bundle>();
		// The types string goes into the IN clause unchanged, so callers pass a ready list of
		// quoted values. Page 3 gives offset (3 - 1) * 10 = 20 and returns rows 21 to 30; page 1
		// starts at offset 0.
		String sql = "SELECT * FROM tb_message WHERE type in ("+type+") ORDER BY id DESC LIMIT " + (currentPage - 1) * 10 + ",10";
		Log.i("sql",sql);
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Bundle item = new Bundle();
			try {
				// Column indexes follow the table order id, title, description, type, pic,
				// content, time. A row that fails to read is logged and skipped, and the loop goes
				// on.
				item.putInt("id", cursor.getInt(0));
				item.putString("title", cursor.getString(1));
				item.putString("description", cursor.getString(2));
				item.putString("type", cursor.getString(3));
				item.putString("pic", cursor.getString(4));
				item.putString("content", cursor.getString(5));
				item.putString("time", cursor.getString(6));
				items.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.moveToNext();
		}
		cursor.close();
		return items;
	}

	// 删除
	public void deleteMessage(int id) {
		String[] args = { String.valueOf(id) };
		database.delete("tb_message", "id=?", args);
	}

	// 插入
	public void insertMessage(ContentValues values) {
		database.insert("tb_message", null, values);
	}

	// 指定类型查询
	public List queryMessagesByType(int currentPage, String type) {
		List items = new ArrayList<Bundle>();
		// Here the type is compared with = and inserted unquoted, so a text type must arrive
		// already quoted.
		String sql = "SELECT * FROM tb_message WHERE type = "+type+" ORDER BY id DESC LIMIT " + (currentPage - 1) * 10 + ",10";
		Log.i("sql",sql);
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Bundle item = new Bundle();
			try {
				item.putInt("id", cursor.getInt(0));
				item.putString("title", cursor.getString(1));
				item.putString("description", cursor.getString(2));
				item.putString("type", cursor.getString(3));
				item.putString("pic", cursor.getString(4));
				item.putString("content", cursor.getString(5));
				item.putString("time", cursor.getString(6));
				items.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.moveToNext();
		}
		cursor.close();
		return items;
	}

}
