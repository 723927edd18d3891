/*
 * Reads and writes rows of a "history" SQLite table and turns each row into a HistoryItem. In
 * practice, rows are picked out by their enter_time text. Each public operation builds a new
 * HistoryDBHelper from the held Activity and opens a readable or writable database for one query
 * or change. A finally block then hands the cursor and database to the shared close helper, so no
 * connection is kept between calls. Adding an entry first removes any rows with the same video_id,
 * so re-adding a video replaces its earlier entry instead of adding a second one.
 */
package com.evbelia.desserts.history;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class HistoryManager {

    private static final String TAG = HistoryManager.class.getSimpleName();

    /**
     * Serves as the Context for the HistoryDBHelper built anew on each call.
     */
    private final Activity activity;

    public HistoryManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns every row when category is empty, otherwise only rows whose category equals it,
     * newest enter_time first. An empty table gives an empty list, and a null category throws when
     * equals is called on it.
     */
    public List<HistoryItem> getHistoryItems(String category) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);
        List<HistoryItem> items = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            String query =  "SELECT * FROM history ";
            String[] args = null;
            // The empty string means no filter, so rows stored with category "" are not singled
            // out here.
            if (category.equals(""))  {
                query = query + "ORDER BY enter_time DESC ";
            } else {
                query = query + "WHERE category=? ";
                query = query + "ORDER BY enter_time DESC ";
                // The category is bound as a parameter rather than pasted into the SQL text.
                args = new String[]{category};
            }
            cursor = db.rawQuery(query, args);
            while (cursor.moveToNext()) {
                // Columns are looked up by name on each row, so the column order of SELECT * does
                // not matter.
                String image_name = cursor.getString(cursor.getColumnIndex("image_name"));
                String video_id = cursor.getString(cursor.getColumnIndex("video_id"));
                String video_title = cursor.getString(cursor.getColumnIndex("video_title"));
                String enter_time = cursor.getString(cursor.getColumnIndex("enter_time"));
                // Named category2 because the parameter already uses the name category.
                String category2 = cursor.getString(cursor.getColumnIndex("category"));
                String memo_ct = cursor.getString(cursor.getColumnIndex("memo_ct"));
                String addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                String addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                String addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                String addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                String addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));

                items.add(new HistoryItem(image_name, video_id, video_title, enter_time, category2,
                                          memo_ct, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5));
            }
        } finally {
            // Runs even if the query or a column read throws, so the cursor and database are
            // always released.
            close(cursor, db);
        }
        return items;
    }

    /**
     * Returns the first row whose enter_time equals in_time, or null if none matches; any later
     * matching rows are never read.
     */
    public HistoryItem getHistoryItem(String in_time) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            String query =  "SELECT * FROM history ";
            query = query + "WHERE enter_time=? ";
            cursor = db.rawQuery(query, new String[]{in_time});
            while (cursor.moveToNext()) {
                String image_name = cursor.getString(cursor.getColumnIndex("image_name"));
                String video_id = cursor.getString(cursor.getColumnIndex("video_id"));
                String video_title = cursor.getString(cursor.getColumnIndex("video_title"));
                String enter_time = cursor.getString(cursor.getColumnIndex("enter_time"));
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String memo_ct = cursor.getString(cursor.getColumnIndex("memo_ct"));
                String addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                String addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                String addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                String addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                String addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));
                return new HistoryItem(image_name, video_id, video_title, enter_time, category, memo_ct, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5);
            }
        } finally {
            close(cursor, db);
        }
        return null;
    }

    /**
     * Deletes every row with this enter_time; deleteItem below runs the same statement.
     */
    public void deleteHistoryItem(String in_time) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("history", "enter_time=?",  new String[]{in_time});
        } finally {
            close(null, db);
        }
    }

    /**
     * Removes all rows for the video, whatever their enter_time.
     */
    public void deleteItemVideoId(String video_id) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("history", "video_id=?",  new String[]{video_id});
        } finally {
            close(null, db);
        }
    }

    /**
     * Replaces any earlier entry for the video with a new row stamped enter_time. Category is set
     * to "", and memo_ct and the addinfo columns are not given values.
     */
    public void addHistoryItem(String image_name, String video_id, String video_title, String enter_time) {
        // This runs on its own connection, which is closed before the count below is taken.
        deleteItemVideoId(video_id);

        SQLiteOpenHelper helper = new HistoryDBHelper(activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();
            // An aggregate count always yields exactly one row, so the loop body runs once.
            cursor = db.rawQuery("SELECT count(*) AS cnt FROM history WHERE video_id=?;",  new String[]{video_id} );
            while (cursor.moveToNext()) {
                String cnt = cursor.getString(cursor.getColumnIndex("cnt"));
                // The count is read as text; it is normally "0" after the delete above, and any
                // other value skips the insert.
                if (cnt.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("image_name", image_name);
                    values.put("video_id", video_id);
                    values.put("video_title", video_title);
                    values.put("enter_time", enter_time);
                    values.put("category", "");
                    db.insert("history", null, values);
                }
            }
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Returns the row with the greatest enter_time, or null when the table is empty.
     */
    public HistoryItem getRecentHistoryOne() {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            String query =  "SELECT * FROM history ";
            // Always true, so it filters nothing.
            query = query + "WHERE 1=1 ";
            query = query + "ORDER BY enter_time DESC ";
            // Offset 0, count 1, which keeps only the first row of the sorted result.
            query = query + "LIMIT 0, 1 ";
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                String image_name = cursor.getString(cursor.getColumnIndex("image_name"));
                String video_id = cursor.getString(cursor.getColumnIndex("video_id"));
                String video_title = cursor.getString(cursor.getColumnIndex("video_title"));
                String enter_time = cursor.getString(cursor.getColumnIndex("enter_time"));
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String memo_ct = cursor.getString(cursor.getColumnIndex("memo_ct"));
                String addinfo1 = cursor.getString(cursor.getColumnIndex("addinfo1"));
                String addinfo2 = cursor.getString(cursor.getColumnIndex("addinfo2"));
                String addinfo3 = cursor.getString(cursor.getColumnIndex("addinfo3"));
                String addinfo4 = cursor.getString(cursor.getColumnIndex("addinfo4"));
                String addinfo5 = cursor.getString(cursor.getColumnIndex("addinfo5"));

                return new HistoryItem(image_name, video_id, video_title, enter_time,
                        category, memo_ct, addinfo1, addinfo2, addinfo3, addinfo4, addinfo5);
            }
        } finally {
            close(cursor, db);
        }
        return null;
    }

    /**
     * Rewrites image_name, video_id and video_title on rows matching enter_time. The enter_time
     * value, category and the other columns are left as they are. If no row matches, nothing
     * changes and no error is raised.
     */
    public void updateHistoryItem(String image_name, String video_id, String video_title, String enter_time) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("image_name", image_name);
            values.put("video_id", video_id);
            values.put("video_title", video_title);
            db.update("history", values, "enter_time=?", new String[]{enter_time});
        } finally {
            close(null, db);
        }
    }

    /**
     * Sets category on rows matching enter_time; this is the only method shown that stores a
     * non-empty category.
     */
    public void updateHistoryItemCategory(String category, String enter_time) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("category", category);
            db.update("history", values, "enter_time=?", new String[]{enter_time});
        } finally {
            close(null, db);
        }
    }

    /**
     * The id is matched against enter_time, not against a separate key column.
     */
    public void deleteItem(String id) {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("history", "enter_time=?",  new String[]{id});
        } finally {
            close(null, db);
        }
    }

    /**
     * Package-private; a null where clause makes delete remove every row in the table.
     */
    void clearHistory() {
        SQLiteOpenHelper helper = new HistoryDBHelper(activity);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.delete("history", null, null);
        } finally {
            close(null, db);
        }
    }

    /**
     * Accepts nulls because a failure in getReadableDatabase or getWritableDatabase leaves db
     * null, and write paths pass no cursor. The cursor is closed before the database it reads
     * from.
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
