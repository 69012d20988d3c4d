/*
 * Creates the message table in the shops.db database at schema version 1 and rebuilds it on
 * upgrade.
 */
package com.brabelix.shops.user.activity.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 消息推送系统 DbHelper。
 */
public class MessageDbHelper extends SQLiteOpenHelper {

	public MessageDbHelper(Context context) {
		super(context, "shops.db", null, 1);
	}

	/**
	 * IF NOT EXISTS lets this run again from onUpgrade without failing when the table is present.
	 * id is the integer primary key the DAO sorts and deletes by.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
        // 创建表
        String message =
                "CREATE TABLE IF NOT EXISTS " + "tb_message" +
                        " (id INTEGER NOT NULL PRIMARY KEY," +
                        "title VARCHAR(100) NOT NULL DEFAULT ''," +
                        "description VARCHAR(1000) NOT NULL DEFAULT ''," +
                        "type VARCHAR(10) NOT NULL DEFAULT '0'," +
                        "pic VARCHAR(100)  DEFAULT ''," +
                        "content VARCHAR(1000)  DEFAULT ''," +
                        "time VARCHAR(30) NOT NULL" +
                        ")";
        // 执行
        db.execSQL(message);

        System.out.println("****************** 创建：onCreate()。 "  + "Message_tb");
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // Dropping the table discards every stored message before onCreate rebuilds it empty.
	        String shop = "DROP TABLE IF EXISTS tb_message";
	        db.execSQL(shop);

	        System.out.println("****************** 更新：onUpgrade()。");
	        this.onCreate(db);
	}

}
