package com.evbelia.desserts.web_keyword;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbelia.desserts.maindatabase.MainDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The web keyword history, kept apart from the movie keywords of SearchManager, with the same
 * rules, in MainDBHelper's web_keyword table. Each method opens its own helper and closes the
 * cursor and database in finally.
 */
public final class WebManager {
    private final Activity activity;

    public WebManager(Activity activity) {
        this.activity = activity;
    }

    /** An empty strSearchOrder returns every row; any other value keeps rows whose favorites equals it. Newest first. */
    public List<WebItem> getHistoryItems(String strSearchOrder) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        List<WebItem> items = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            if (strSearchOrder.equals("")) {
                cursor = db.rawQuery("SELECT * FROM web_keyword ORDER BY enter_time DESC ", null);
            } else {
                cursor = db.rawQuery("SELECT * FROM web_keyword WHERE favorites=? ORDER BY enter_time DESC ", new String[]{strSearchOrder});
            }
            while (cursor.moveToNext()) {
                items.add(new WebItem(cursor.getString(cursor.getColumnIndex("search_title"))));
            }
        } finally {
            close(cursor, db);
        }
        return items;
    }

    /** The first row with this title, or null. */
    public WebItem getHistoryItemSearchTitle(String strSearchTitle) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM web_keyword WHERE search_title=? ", new String[]{strSearchTitle});
            if (cursor.moveToNext()) {
                return new WebItem(cursor.getString(cursor.getColumnIndex("search_title")));
            }
            return null;
        } finally {
            close(cursor, db);
        }
    }

    /** Inserts only when no row already has this search_title. */
    public void addHistoryItem(String item, String enter_time) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();
            cursor = db.rawQuery("SELECT count(*) AS cnt FROM web_keyword WHERE search_title=?;", new String[]{item});
            if (cursor.moveToNext() && cursor.getString(cursor.getColumnIndex("cnt")).equals("0")) {
                ContentValues values = new ContentValues();
                values.put("search_title", item);
                values.put("enter_time", enter_time);
                values.put("favorites", "");
                db.insert("web_keyword", null, values);
            }
        } finally {
            close(cursor, db);
        }
    }

    /** Removes every row with this title. */
    public void deleteItemSearchTitle(String search_title) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("web_keyword", "search_title=?", new String[]{search_title});
        } finally {
            close(null, db);
        }
    }

    private static void close(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }
}
