/*
 * Opens the web-favorites SQLite database file and defines its single table. Rows are keyed by
 * enter_time and hold web_title, url, memo_ct, favorites, ymd_hms, category and five spare text
 * columns. onCreate runs the first time the file is opened. onUpgrade runs when the stored version
 * is lower than DB_VERSION and drops and recreates the table, so every saved row is lost.
 */
package com.evbelia.desserts.web_favorites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DBHelper extends SQLiteOpenHelper {

    /**
     * A separate file from the search-keyword database, so the two schemas are versioned and
     * upgraded independently even though both are at version 8.
     */
    private static final String DB_NAME = "evbelia_desserts_web_favorites.db";
    private static final int DB_VERSION = 8;

    // テーブル名
    final static String TABLE_NAME = "web_favorites";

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
                .append(" web_title TEXT, ")
                .append(" url TEXT, ")
                .append(" memo_ct TEXT, ")
                .append(" favorites TEXT, ")
                .append(" ymd_hms TEXT, ")
                .append(" category TEXT, ")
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
