package com.evbelia.desserts.recents;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbelia.desserts.maindatabase.MainDBHelper;
import com.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The recents list (videos, web pages and memos) in MainDBHelper's recents table: the type in
 * addinfo6, thumbnail addinfo3, video id addinfo4, URL or memo text addinfo5, title search_title
 * and the yyyyMMddHHmmss write time in addinfo7. Lists are newest first by write time. Each
 * method opens its own helper and closes the cursor and database in finally.
 */
public final class RecentManager {

    private static final String ORDER = " ORDER BY addinfo7 DESC, enter_time DESC ";

    private final Activity activity;

    public RecentManager(Activity activity) {
        this.activity = activity;
    }

    /** The number of rows, as text. */
    public String getRecentCnt() {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT count(*) AS cnt FROM recents ", null);
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex("cnt"));
        } finally {
            close(cursor, db);
        }
    }

    /** The three newest rows that are memos ("Y") or are not ("N"). */
    public List<RecentItem> getRecentHistoryThree(String sMemoYn) {
        return query("SELECT * FROM recents WHERE addinfo6" + memoCondition(sMemoYn) + ORDER + "LIMIT 3 ", new String[]{"MEMO"});
    }

    /** The newest row that is a memo ("Y") or is not ("N"), or null. */
    public RecentItem getRecentHistoryOne(String sMemoYn) {
        List<RecentItem> items = query("SELECT * FROM recents WHERE addinfo6" + memoCondition(sMemoYn) + ORDER + "LIMIT 1 ", new String[]{"MEMO"});
        return items.isEmpty() ? null : items.get(0);
    }

    /** The rows of one type ("" for all) whose title contains the word ("" for any). */
    public List<RecentItem> getHistoryItems(String sSpecies, String sSearchWord) {
        return query("SELECT * FROM recents WHERE (?='' OR addinfo6=?) AND search_title LIKE '%' || ? || '%' " + ORDER,
                new String[]{sSpecies, sSpecies, sSearchWord});
    }

    /** The row with this enter time, or null. */
    public RecentItem getRecentItem(String sEnterTime) {
        List<RecentItem> items = query("SELECT * FROM recents WHERE enter_time=? ", new String[]{sEnterTime});
        return items.isEmpty() ? null : items.get(0);
    }

    public void addHistoryItem(String sType, String sEnterTime, String sThumbnail, String sVideoId,
                               String sTitle, String sUrl, String sWriteTime, String sAddinfo8) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("enter_time", sEnterTime);
            values.put("search_title", sTitle);
            values.put("favorites", "");
            values.put("addinfo3", sThumbnail);
            values.put("addinfo4", sVideoId);
            values.put("addinfo5", sUrl);
            values.put("addinfo6", sType);
            values.put("addinfo7", sWriteTime);
            values.put("addinfo8", sAddinfo8);
            db.insert("recents", null, values);
        } finally {
            close(null, db);
        }
    }

    /** Rewrites a row's values and write time; its type stays. */
    public void updateRecentItem(String sEnterTime, String sWriteTime, String sThumbnail, String sVideoId,
                                 String sTitle, String sUrl, String sAddinfo8) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("addinfo7", sWriteTime);
            values.put("addinfo3", sThumbnail);
            values.put("addinfo4", sVideoId);
            values.put("search_title", sTitle);
            values.put("addinfo5", sUrl);
            values.put("addinfo8", sAddinfo8);
            db.update("recents", values, "enter_time=?", new String[]{sEnterTime});
        } finally {
            close(null, db);
        }
    }

    public void deleteHistoryItem(RecentItem item) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("recents", "enter_time=?", new String[]{item.getEnterTime()});
        } finally {
            close(null, db);
        }
    }

    private static String memoCondition(String sMemoYn) {
        return sMemoYn.equals("Y") ? "=? " : "<>? ";
    }

    private List<RecentItem> query(String sql, String[] args) {
        SQLiteOpenHelper helper = new MainDBHelper(activity);
        List<RecentItem> items = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                items.add(new RecentItem(
                        column(cursor, "enter_time"), column(cursor, "search_title"),
                        column(cursor, "addinfo3"), column(cursor, "addinfo4"), column(cursor, "addinfo5"),
                        column(cursor, "addinfo6"), column(cursor, "addinfo8")));
            }
        } finally {
            close(cursor, db);
        }
        return items;
    }

    private static String column(Cursor cursor, String name) {
        return StringUtil.Nvl(cursor.getString(cursor.getColumnIndex(name)));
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
