/*
 * Checks the web page screens and the web favourites screen, each started from ActStart. Searches
 * type a keyword into a start screen field and click its button, then read the URL the WebView
 * last loaded; rows saved through RecentManager, the page Add button, or SQL seeded into the
 * favourites database must reopen their own URLs. Which engine is used depends on the language
 * preference and on the web_search_yn and web_search_engine preferences left by earlier steps, so
 * several tests run searches in a set order to build that state. Helpers idle the main looper
 * after each key or click before asserting.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelia.desserts.recents.RecentManager;
import com.evbelia.desserts.web_favorites.FavoritesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web page screens and the web favourites screen, each reached from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Query prefix saved for the Naver engine; the encoded keyword is appended to it.
     */
    private static final String NAVER = "https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query=";

    @Test
    public void webSearchLoadsGoogleResultsForTheKeyword() {
        ActStart actStart = AppRun.start();
        // The default locale leaves the language preference at "en", which sends web searches to
        // Google without a dialog.
        assertEquals("en", AppRun.pref("language"));
        search(actStart, R.id.etStartWebKeyword, "apple pie & cream", R.id.ibSubStartWebSearch);
        // Spaces become "+" and "&" becomes "%26", so the keyword cannot break the query string.
        assertEquals("https://www.google.com/search?q=apple+pie+%26+cream", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void webSearchAfterAYoutubeWebSearchLoadsGoogleResults() {
        ActStart actStart = AppRun.start();
        // The YouTube web search sets web_search_yn "Y", so the web search skips storing an engine.
        search(actStart, R.id.etStartYoutubeWebKeyword, "macaron", R.id.ibSubStartYoutubeWebSearch);
        AppRun.follow(ActYoutubePage.class);
        search(actStart, R.id.etStartWebKeyword, "tiramisu", R.id.ibSubStartWebSearch);
        assertEquals("https://www.google.com/search?q=tiramisu", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    @Config(qualifiers = "ko")
    public void koreanWebSearchOffersNaverAndKeepsTheChoice() {
        ActStart actStart = AppRun.start();
        assertEquals("ko", AppRun.pref("language"));
        search(actStart, R.id.etStartWebKeyword, "딸기 케이크", R.id.ibSubStartWebSearch);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // In Korean, the engine dialog appears first and no page starts until an item is picked.
        assertNull("no page before the engine is chosen", AppRun.nextStarted());
        shadowOf(chooser).clickOnItem(1);
        AppRun.idle();
        // Item 1 is Naver; the keyword is URL-encoded and appended to the Naver prefix.
        assertEquals(NAVER + "%EB%94%B8%EA%B8%B0+%EC%BC%80%EC%9D%B4%ED%81%AC", loadedUrl(AppRun.follow(ActWebpage.class)));

        // The next search goes straight to the chosen engine with the new keyword.
        search(actStart, R.id.etStartWebKeyword, "scones", R.id.ibSubStartWebSearch);
        // No new dialog appears for the second search, since the latest dialog is still the first
        // one.
        assertSame(chooser, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(NAVER + "scones", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void youtubeWebSearchLoadsMobileYoutubeResults() {
        ActStart actStart = AppRun.start();
        search(actStart, R.id.etStartYoutubeWebKeyword, "banana bread", R.id.ibSubStartYoutubeWebSearch);
        assertEquals("https://m.youtube.com/results?search_query=banana+bread",
                loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void recentWebRowLoadsItsSavedUrl() {
        ActStart actStart = AppRun.start();
        // A web search before leaves web_search_yn "Y"; the row must still open its own URL.
        search(actStart, R.id.etStartWebKeyword, "tarts", R.id.ibSubStartWebSearch);
        AppRun.follow(ActWebpage.class);
        // Stores a "WEB" recent row whose URL has its own query string, which the tap must load
        // unchanged.
        new RecentManager(actStart).addHistoryItem("WEB", "1700000000001", "", "", "Lemon tart",
                "https://example.org/tart?size=big", "20240101120000", "");

        // Starting again rebuilds the start screen so it lists the new row.
        actStart = AppRun.start();
        View row = actStart.findViewById(R.id.llAddHistoryMovie1).findViewById(R.id.llHistoryListOneUnit);
        assertEquals("Lemon tart", ((TextView) row.findViewById(R.id.history_detail)).getText().toString());
        AppRun.tap(row);
        assertEquals("https://example.org/tart?size=big", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void addedPagesShowOnTheStartScreenAndInTheirCategory() {
        ActStart actStart = AppRun.start();
        search(actStart, R.id.etStartWebKeyword, "fudge", R.id.ibSubStartWebSearch);
        AppRun.click(AppRun.follow(ActWebpage.class), R.id.btnWebpageAdd);
        // Adding a page shows the ct_added toast.
        assertEquals(actStart.getString(R.string.ct_added), ShadowToast.getTextOfLatestToast());
        search(actStart, R.id.etStartYoutubeWebKeyword, "flan", R.id.ibSubStartYoutubeWebSearch);
        AppRun.click(AppRun.follow(ActYoutubePage.class), R.id.btnWebpageAdd);
        String web = "https://www.google.com/search?q=fudge";
        String tube = "https://m.youtube.com/results?search_query=flan";

        // Newest first on the start screen; a row shows the page's title (the URL when it has none).
        actStart = AppRun.start();
        // Both pages have no title, so each row shows its URL; the YouTube page, added last, comes
        // first.
        assertEquals(tube, rowTitle(actStart.findViewById(R.id.llAddHistoryMovie1)));
        assertEquals(web, rowTitle(actStart.findViewById(R.id.llAddHistoryMovie2)));
        AppRun.tap(actStart.findViewById(R.id.llAddHistoryMovie2).findViewById(R.id.llHistoryListOneUnit));
        assertEquals(web, loadedUrl(AppRun.follow(ActWebpage.class)));

        // Each category lists only its own row, which opens the page again.
        assertEquals(web, rowTitle(onlyRow(actStart, R.id.ibSubStartFavoritesWeb)));
        View tubeRow = onlyRow(actStart, R.id.ibSubStartFavoritesYoutubeWeb);
        assertEquals(tube, rowTitle(tubeRow));
        AppRun.tap(tubeRow.findViewById(R.id.llListOneUnit));
        assertEquals(tube, loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void backGoesBackInThePageHistoryThenCloses() {
        ActStart actStart = AppRun.start();
        search(actStart, R.id.etStartWebKeyword, "cookies", R.id.ibSubStartWebSearch);
        ActWebpage page = AppRun.follow(ActWebpage.class);
        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.wvWebpage));
        // The user followed a link from the results.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://example.org/cookies");

        back(page);
        // With history behind it, back calls goBack once and the results page URL returns.
        assertEquals(1, webView.getGoBackInvocations());
        assertEquals("https://www.google.com/search?q=cookies", ((WebView) page.findViewById(R.id.wvWebpage)).getUrl());
        assertFalse(page.isFinishing());
        back(page);
        // At the start of history back does not call goBack again; it finishes the screen.
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void favoritesListsItsCategoryNewestFirstAndOpensARow() {
        ActStart actStart = seedFavorites();
        actStart.goHistoryWeb("WEB");
        ListView list = AppRun.follow(FavoritesActivity.class).findViewById(R.id.lvFavorites);
        // Only the two WEB rows are listed; the MEMO row is left out.
        assertEquals(2, list.getAdapter().getCount());
        // Rows sort by enter_time descending: 1700000000003 before 1700000000001.
        assertEquals("Tube flan|https://m.youtube.com/watch?v=flan1", favoriteRow(list, 0));
        assertEquals("Old fudge|https://example.org/fudge", favoriteRow(list, 1));

        list.performItemClick(null, 0, 0);
        AppRun.idle();
        // A YouTube URL opens in ActYoutubePage, and web_search_yn is reset to "N".
        assertEquals("N", AppRun.pref("web_search_yn"));
        assertEquals("https://m.youtube.com/watch?v=flan1", loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void favoritesWithoutCategoryListsAllAndOpensWebPages() {
        ActStart actStart = seedFavorites();
        // A search before leaves web_search_yn "Y", which the row must reset.
        search(actStart, R.id.etStartWebKeyword, "pie", R.id.ibSubStartWebSearch);
        AppRun.follow(ActWebpage.class);
        actStart.goHistoryWeb("");
        ListView list = AppRun.follow(FavoritesActivity.class).findViewById(R.id.lvFavorites);
        // An empty category lists all three rows, ordered 003, 002, 001, so Memo page sits at
        // position 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Memo page|https://example.org/memo", favoriteRow(list, 1));

        list.performItemClick(null, 2, 2);
        AppRun.idle();
        // Position 2 is the fudge page, an ordinary URL, so it opens in ActWebpage.
        assertEquals("https://example.org/fudge", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    private static void search(ActStart actStart, int field, String keyword, int button) {
        ((EditText) actStart.findViewById(field)).setText(keyword);
        // AppRun.click is trusted to idle, so the new activity is started when the caller follows
        // it.
        AppRun.click(actStart, button);
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wvWebpage)).getLastLoadedUrl();
    }

    private static void back(Activity activity) {
        // Both down and up are sent because the activity handles back as a full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle();
    }

    private static String rowTitle(View row) {
        TextView title = row.findViewById(R.id.history_detail);
        // Start screen rows have history_detail; ActDdayMain rows lack it and show tvUnDdayName
        // instead.
        return (title != null ? title : (TextView) row.findViewById(R.id.tvUnDdayName)).getText().toString();
    }

    /** Opens ActDdayMain through a start screen category button; the category must hold one row. */
    private static View onlyRow(ActStart actStart, int button) {
        AppRun.click(actStart, button);
        ListView list = AppRun.follow(ActDdayMain.class).findViewById(R.id.lvSubCompany);
        // Rows load after the screen starts, so this waits until the adapter has any.
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        assertEquals("one row and the list's end", 2, adapter.getCount());
        // The adapter holds row views, so item 0 is the row itself.
        return (View) adapter.getItem(0);
    }

    private static String favoriteRow(ListView list, int position) {
        // Builds a fresh row with no recycled view, so it works without laying out the list.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "|"
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    /** The screen creates its database when first opened; nothing in the app writes rows, so SQL does. */
    private static ActStart seedFavorites() {
        ActStart actStart = AppRun.start();
        actStart.goHistoryWeb("WEB");
        // Opening the screen creates the database and table; OPEN_READWRITE below requires the
        // file to exist already.
        AppRun.follow(FavoritesActivity.class);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("evbelia_desserts_web_favorites.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        String sql = "INSERT INTO web_favorites (enter_time, web_title, url, category) VALUES (?, ?, ?, ?)";
        // Enter times are out of insert order so the tests prove sorting by enter_time, not by row
        // id.
        db.execSQL(sql, new String[]{"1700000000001", "Old fudge", "https://example.org/fudge", "WEB"});
        db.execSQL(sql, new String[]{"1700000000003", "Tube flan", "https://m.youtube.com/watch?v=flan1", "WEB"});
        db.execSQL(sql, new String[]{"1700000000002", "Memo page", "https://example.org/memo", "MEMO"});
        db.close();
        return actStart;
    }
}
