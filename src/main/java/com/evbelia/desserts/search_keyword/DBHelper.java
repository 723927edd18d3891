/*
 * Opens the search-keyword SQLite database file and defines its single table. Rows are keyed by
 * enter_time and hold search_title, favorites and five spare text columns. SQLiteOpenHelper runs
 * onCreate the first time the file is opened. It runs onUpgrade when the stored version is lower
 * than DB_VERSION, and that drops and recreates the table, so every saved keyword is lost.
 */
package com.evbelia.desserts.search_keyword;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "evbelia_desserts_keyword.db";
    /**
     * Raising this number makes the next open call onUpgrade, which empties the table.
     */
    private static final int DB_VERSION = 8;

    // テーブル名
    final static String TABLE_NAME = "search_keyword";

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // テーブル作成
        final StringBuilder sbCreateSQL = new StringBuilder();
        sbCreateSQL.append("CREATE TABLE ")
                .append(TABLE_NAME).append(" (")
                .append(" enter_time TEXT PRIMARY KEY, ")
                .append(" search_title TEXT, ")
                .append(" favorites TEXT, ")
                .append(" addinfo1 TEXT, ")     // blank
                .append(" addinfo2 TEXT, ")     // blank
                .append(" addinfo3 TEXT, ")     // blank
                .append(" addinfo4 TEXT, ")     // blank
                .append(" addinfo5 TEXT ")      // blank
                .append(" );");
        sqLiteDatabase.execSQL(sbCreateSQL.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
