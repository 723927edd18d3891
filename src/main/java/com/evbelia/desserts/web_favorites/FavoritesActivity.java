/*
 * Lists the saved web favourites, limited to one category read from the shared preferences, and
 * opens a tapped row's page. onCreate loads every row at once through getFavoritesItems and shows
 * title and URL in two lines. A tap hands the URL to goUrl. goUrl does not pass the URL in the
 * intent; it writes web_search_yn and web_general_url to the preferences file that ActWebpage
 * reads on create. Those writes must therefore come before startActivity.
 */
package com.evbelia.desserts.web_favorites;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelia.desserts.ActWebpage;
import com.evbelia.desserts.ActYoutubePage;
import com.evbelia.desserts.R;
import com.global.MyAppInfo;
import com.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The web favourites screen: the rows of web_favorites in the category stored in SEARCH_CATEGORY
 * ("" for all), newest first. A row opens its page.
 */
public final class FavoritesActivity extends Activity {
    private static final String TAG = FavoritesActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites);

        // The list is read only here, so changes made while this screen stays open show only when
        // it is created again.
        final List<FavoritesItem> items = getFavoritesItems(getSharePreferenceStringValue("SEARCH_CATEGORY"));
        ListView lvFavorites = (ListView) findViewById(R.id.lvFavorites);
        // Both lines are overwritten in getView; without that, text1 would show each item's
        // toString().
        lvFavorites.setAdapter(new ArrayAdapter<FavoritesItem>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).getWebTitle());
                ((TextView) view.findViewById(android.R.id.text2)).setText(items.get(position).getUrl());
                return view;
            }
        });
        lvFavorites.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goUrl(items.get(position).getUrl());
            }
        });
    }

    // The page opens as the other screens open a saved URL.
    public synchronized void goUrl(final String sUrl) {
        setSharePreferenceStringValue("web_search_yn", "N");
        setSharePreferenceStringValue("web_general_url", sUrl);
        // A URL containing the lowercase text youtube opens in ActYoutubePage, whose saved pages
        // are typed WEB+TUBE; every other URL opens in ActWebpage.
        Intent intent = new Intent(this, sUrl.indexOf("youtube") > -1 ? ActYoutubePage.class : ActWebpage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    List<FavoritesItem> getFavoritesItems(final String sCategory) {
        List<FavoritesItem> items = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = new DBHelper(this).getReadableDatabase();
            // The category is bound twice. An empty category makes ?='' true and returns every
            // row; any other value matches only rows of that category.
            cursor = db.rawQuery("SELECT * FROM web_favorites WHERE ?='' OR category=? ORDER BY enter_time DESC ",
                    new String[]{sCategory, sCategory});
            while (cursor.moveToNext()) {
                items.add(new FavoritesItem(column(cursor, "web_title"), column(cursor, "url"), column(cursor, "memo_ct"),
                        column(cursor, "enter_time"), column(cursor, "favorites"), column(cursor, "ymd_hms"),
                        column(cursor, "category"), column(cursor, "addinfo1"), column(cursor, "addinfo2"),
                        column(cursor, "addinfo3"), column(cursor, "addinfo4"), column(cursor, "addinfo5")));
            }
        } finally {
            // Closes the cursor, then the database, even when the query throws; the exception
            // still reaches onCreate.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return items;
    }

    private static String column(Cursor cursor, String name) {
        // Nvl gives a string for each column, so the adapter and the indexOf call in goUrl receive
        // text.
        return StringUtil.Nvl(cursor.getString(cursor.getColumnIndex(name)));
    }

    public synchronized void setSharePreferenceStringValue(final String sKey, final String sValue) {
        try {
            // This is the same file the page screens read. commit writes synchronously, so the URL
            // is stored before goUrl starts the page screen.
            SharedPreferences pref = getApplicationContext().getSharedPreferences(new MyAppInfo().getSShortCutKey(), MODE_PRIVATE);
            pref.edit().putString(sKey, sValue).commit();
        } catch (Exception e) {
            Log.i(TAG, ">setSharePreferenceStringValue error : " + e.toString());
        }
    }

    public synchronized String getSharePreferenceStringValue(final String sKey) {
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences(new MyAppInfo().getSShortCutKey(), MODE_PRIVATE);
            // A missing key or any error gives "", which getFavoritesItems treats as all
            // categories.
            return pref.getString(sKey, "");
        } catch (Exception e) {
            Log.i(TAG, ">getSharePreferenceStringValue error : " + e.toString());
        }
        return "";
    }
}
