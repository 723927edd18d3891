/*
 * Reads and writes search-keyword history rows in the database that DBHelper opens. Each public
 * method builds a fresh DBHelper from the stored Activity and opens a readable or writable
 * database. It runs one query or change, then hands the cursor and database to close in finally,
 * so no connection outlives a call and callers need no open/close order. Queries map each row into
 * a SearchItem by column name. Single-row lookups that find nothing return null, and
 * addHistoryItem skips titles already stored.
 */
package com.evbelia.desserts.search_keyword;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class SearchManager {
    private static final String TAG = SearchManager.class.getSimpleName();

    /**
     * Serves only as the Context each new DBHelper is built from.
     */
    private final Activity activity;

    public SearchManager(Activity activity) {
        this.activity = activity;
    }

    // List<SearchItem> getHistoryItems
    public List<SearchItem> getHistoryItems(String strSearchOrder) {

        String search_title = "";
        String enter_time   = "";
        String favorites    = "";
        String addinfo1 = "";
        String addinfo2 = "";
        String addinfo3 = "";
        String addinfo4 = "";
        String addinfo5 = "";

        SQLiteOpenHelper uhHelper = new DBHelper(activity);
        List<SearchItem> items = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = uhHelper.getReadableDatabase();

            String sql = "";
            String[] args = null;
            // An empty strSearchOrder returns every row, and any other value returns only rows
            // whose favorites equals it exactly; a null strSearchOrder throws NullPointerException
            // here. Because enter_time is TEXT, DESC orders by string comparison, which matches
            // time order only when the stored strings share one fixed-width format.
            if (strSearchOrder.equals(""))  // 全件
                sql = "SELECT * FROM search_keyword "
                        + "ORDER BY enter_time DESC "; // 時系列降順
            else { // favoritesで絞り込み
                sql = "SELECT * FROM search_keyword "
                        + "WHERE favorites=? "
                        + "ORDER BY enter_time DESC ";
                args = new String[]{strSearchOrder};
            }

            // args stays null for the unfiltered query, which has no ? placeholder.
            cursor = db.rawQuery(sql, args);
            // Each row becomes one SearchItem appended in cursor order; no matching rows gives an
            // empty list, not null.
            while (cursor.moveToNext()) {
                search_title = cursor.getString(cursor.getColumnIndex("search_title"));
                enter_time   = cursor.getString(cursor.getColumnIndex("enter_time"));
                favorites    = cursor.getString(cursor.getColumnIndex("favorites"));
                addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));
                items.add(new SearchItem(search_title, enter_time, favorites, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5));
            }
        } finally {
            // Runs even when the query throws, so the cursor and database close before the
            // exception propagates.
            close(cursor, db);
        }
        return items;
    }

    // SearchItem getHistoryItem
    public SearchItem getHistoryItem(String strSearchEnterTime) {

        String search_title = "";
        String enter_time   = "";
        String favorites    = "";
        String addinfo1 = "";
        String addinfo2 = "";
        String addinfo3 = "";
        String addinfo4 = "";
        String addinfo5 = "";

        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SearchItem item;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = sohHelper.getReadableDatabase();

            String sql = "SELECT * FROM search_keyword "
                    + "WHERE enter_time=? ";

            // A null argument becomes the text "null" through String.valueOf, so it matches only a
            // row stored with that literal key instead of failing.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(strSearchEnterTime)});
            // enter_time is the primary key, so at most one row matches; no row leaves item null.
            if (cursor.moveToNext()) {
                search_title = cursor.getString(cursor.getColumnIndex("search_title"));
                enter_time   = cursor.getString(cursor.getColumnIndex("enter_time"));
                favorites    = cursor.getString(cursor.getColumnIndex("favorites"));
                addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));
                item = new SearchItem(search_title, enter_time, favorites, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5);
            } else {
                item = null; // nullを返すが、例外は発生しない
            }
        } finally {
            close(cursor, db);
        }
        return item;
    }

    // SearchItem getHistoryItemSearchTitle
    public SearchItem getHistoryItemSearchTitle(String strSearchTitle) {

        String search_title = "";
        String enter_time   = "";
        String favorites    = "";
        String addinfo1 = "";
        String addinfo2 = "";
        String addinfo3 = "";
        String addinfo4 = "";
        String addinfo5 = "";

        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SearchItem item;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = sohHelper.getReadableDatabase();

            String sql = "SELECT * FROM search_keyword "
                    + "WHERE search_title=? ";

            cursor = db.rawQuery(sql, new String[]{String.valueOf(strSearchTitle)});
            // search_title is not unique in the schema, and the query has no ORDER BY. If several
            // rows share a title, whichever row the cursor returns first is used; addHistoryItem
            // avoids creating such duplicates.
            if (cursor.moveToNext()) {
                search_title = cursor.getString(cursor.getColumnIndex("search_title"));
                enter_time   = cursor.getString(cursor.getColumnIndex("enter_time"));
                favorites    = cursor.getString(cursor.getColumnIndex("favorites"));
                addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));
                item = new SearchItem(search_title, enter_time, favorites, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5);
            } else {
                item = null; // nullを返すが、例外は発生しない
            }
        } finally {
            close(cursor, db);
        }
        return item;
    }

    /**
     * Same delete as deleteItemEnterTime. Removes the row whose key equals enter_time; no match
     * deletes nothing and raises no error.
     */
    public void deleteHistoryItem(String enter_time) {
        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;

        try {
            db = sohHelper.getWritableDatabase();
            db.delete("search_keyword", "enter_time=?", new String[]{enter_time});
        } finally {
            close(null, db);
        }
    }

    /**
     * item is the keyword stored in search_title; enter_time becomes the new row's key.
     */
    public void addHistoryItem(String item, String enter_time) {

        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = sohHelper.getWritableDatabase();

            // count(*) always yields exactly one row, and the cnt alias is the name getColumnIndex
            // looks up below.
            final String sqlSearch = "SELECT count(*) AS cnt FROM search_keyword WHERE search_title=?;";

            // 同じレコードが存在するか調べる
            cursor = db.rawQuery(sqlSearch, new String[]{item});
            if (cursor.moveToNext()) {
                // The count is read as a string, so the check compares with "0". Any other count,
                // e.g. "1", skips the insert, and the existing row keeps its original enter_time.
                if (cursor.getString(cursor.getColumnIndex("cnt")).equals("0")) { // 重複なしは”0”
                    // SQL 文を実行する。データの挿入を行う。
                   ContentValues values = new ContentValues();
                    values.put("search_title", item);
                    values.put("enter_time", enter_time);
                    // favorites starts as an empty string, so getHistoryItems with a non-empty
                    // filter skips the new row. The addinfo columns stay NULL.
                    values.put("favorites", "");
                    // insert returns -1 rather than throwing on a constraint failure. An
                    // enter_time already used by another row therefore leaves the table unchanged
                    // with no exception.
                    db.insert("search_keyword", null, values);
                }
            }
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Replaces only search_title of the row keyed by enter_time; other columns keep their values
     * and an unknown key changes nothing. Unlike addHistoryItem, this makes no duplicate-title
     * check.
     */
    public void updateHistoryItem(String item, String enter_time) {
        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;

        try {
            db = sohHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("search_title", item);
            db.update("search_keyword", values, "enter_time=?", new String[]{enter_time});
        } finally {
            close(null, db);
        }
    }

    public void deleteItemEnterTime(String enter_time) {

        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;

        try {
            // データベースを開く
            db = sohHelper.getWritableDatabase();
            // データの削除を行う。whereにて指定されたデータが対象
            db.delete("search_keyword", "enter_time=?", new String[]{enter_time});
        } finally {
            close(null, db);
        }
    }

    /**
     * Removes every row with this exact title, normally one, since addHistoryItem refuses
     * duplicate titles.
     */
    public void deleteItemSearchTitle(String search_title) {

        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;

        try {
            // データベースを開く
            db = sohHelper.getWritableDatabase();
            // データの削除を行う。whereにて指定されたデータが対象
            db.delete("search_keyword", "search_title=?", new String[]{search_title});
        } finally {
            close(null, db);
        }
    }

    /**
     * A null where clause deletes all rows but keeps the table itself.
     */
    void clearHistory() {
        SQLiteOpenHelper sohHelper = new DBHelper(activity);
        SQLiteDatabase db = null;

        try {
            db = sohHelper.getWritableDatabase();
            db.delete("search_keyword", null, null);
        } finally {
            close(null, db);
        }
    }

    /**
     * Accepts null for either argument, so write methods can pass null as the cursor, and a failed
     * open that leaves db null raises no second exception. The cursor is closed before its
     * database.
     */
    private static void close(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }
}
