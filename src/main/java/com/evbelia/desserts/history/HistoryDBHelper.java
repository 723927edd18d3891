/*
 * Opens or creates the SQLite file that holds the viewing history, with one table whose rows are
 * keyed by their enter_time text. SQLiteOpenHelper calls onCreate on first open and onUpgrade when
 * the stored version is lower than DB_VERSION.
 */
package com.evbelia.desserts.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class HistoryDBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 8;
    private static final String DB_NAME = "evbelia_desserts_history.db";

    static final String TABLE_NAME = "history";

    HistoryDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT. Because enter_time is the primary key, inserting a second row with
        // the same timestamp string violates the constraint instead of adding a duplicate.
        String create_query = "CREATE TABLE " + TABLE_NAME + " ("
                + " enter_time TEXT PRIMARY KEY, "
                + " image_name TEXT, "
                + " video_id TEXT, "
                + " video_title TEXT, "
                + " category TEXT, "
                + " memo_ct TEXT, "
                + " addinfo1 TEXT, "
                + " addinfo2 TEXT, "
                + " addinfo3 TEXT, "
                + " addinfo4 TEXT, "
                + " addinfo5 TEXT "
                + " );";
        db.execSQL(create_query);
    }

    // Existing history is discarded on upgrade; the table is recreated empty.
    @Override
    public void onUpgrade(SQLiteDatabase db, int currentVersion, int newVersion) {
        String delete_query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(delete_query);
        // Reuses onCreate so the schema is defined in one place.
        onCreate(db);
    }
}
