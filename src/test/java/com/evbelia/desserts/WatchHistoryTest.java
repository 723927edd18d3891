/*
 * Drives the watch history screen end to end under Robolectric: each test starts the app, seeds
 * playback history through HistoryManager, opens the screen through ActStart's category dialog,
 * then taps rows, tabs and dialogs. Assertions check the rows laid out, the stored items, and the
 * shared preferences the screen writes. The private helpers measure and lay out the ListView, find
 * a row by its title, and click dialog buttons or items, each idling the main looper so the
 * screen's handlers have run before the test asserts. Row lookups go by title, so seeded titles
 * must be distinct.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelia.desserts.history.HistoryActivity;
import com.evbelia.desserts.history.HistoryManager;
import com.evbelia.desserts.recents.RecentItem;
import com.evbelia.desserts.recents.RecentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.YoutubeStandIn;

/** The watch history screen (history.HistoryActivity), opened from the start screen's category dialog. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    /**
     * The start screen the history screen is opened from; reopen() needs it again to show the
     * category dialog.
     */
    private ActStart actStart;
    /**
     * The history screen currently under test; reopen() replaces it, so tests always read the
     * latest instance.
     */
    private HistoryActivity history;

    /** Starts the app, stores the videos (id, title, thumbnail; enter times ...0, ...1, ...) as playing them does, and opens the history screen. */
    private void open(String... rows) {
        actStart = AppRun.start();
        // Rows come in triples (id, title, thumbnail), so a trailing partial triple would index
        // past the end.
        for (int i = 0; i < rows.length; i += 3) {
            // Arguments go in as thumbnail, id, title, time; the time for the n-th triple is
            // "170000000000" + n, so seedThree gives vidA 1700000000000, vidB 1700000000001 and
            // vidC 1700000000002, the key later tests look Cake roll up by.
            new HistoryManager(actStart).addHistoryItem(rows[i + 2], rows[i], rows[i + 1], "170000000000" + i / 3);
        }
        reopen(0);
    }

    /** ActStart's history category dialog, then the screen its item starts. */
    private void reopen(int item) {
        actStart.selectHistoryCategory();
        // Tapping a dialog item starts the history screen; idling lets that start happen before
        // follow() fetches the new activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppRun.idle();
        history = AppRun.follow(HistoryActivity.class);
    }

    private void seedThree() {
        open("vidA", "Chocolate cake", "", "vidB", "Cake roll", "", "vidC", "Lemon tart", "");
    }

    private ListView list() {
        ListView list = history.findViewById(R.id.lvHistory);
        // A ListView only creates child rows once it is laid out, so without this getChildCount()
        // stays 0; only rows that fit in the 2000-pixel height are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        ListView list = list();
        // Collects titles in on-screen order, which is how the tests check sorting.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.history_detail));
        }
        return titles;
    }

    /** A view of the row showing this title. */
    private View rowView(String title, int id) {
        ListView list = list();
        // Returns the first row whose title matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.history_detail).equals(title)) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the whole window because the tab counters sit outside the list.
     */
    private String tab(int id) {
        return text(history.getWindow().getDecorView(), id);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void button(int which) {
        // Idling after the click lets the dialog's listener finish its database and list updates.
        dialog().getButton(which).performClick();
        AppRun.idle();
    }

    /** Taps the dialog item with this label and returns its position. */
    private static int pick(String label) {
        // The label's index is returned so tests can also assert where a label sits in the dialog,
        // not only what it stores.
        List<CharSequence> items = Arrays.asList(shadowOf(dialog()).getItems());
        int position = items.indexOf(label);
        shadowOf(dialog()).clickOnItem(position);
        AppRun.idle();
        return position;
    }

    private String storedCategory(String enterTime) {
        // Reads through the screen's own HistoryManager, so the value is what the tap stored, not
        // what the row displays.
        return history.historyManager.getHistoryItem(enterTime).getCategory();
    }

    private static String favoriteMenus() {
        // Favourites are kept in default shared preferences as a JSON array of enter times.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("favorite_menus", null);
    }

    private static int background(View view) {
        // Throws ClassCastException if the view's background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int star(View star) {
        // Identifies which star icon is shown by the resource id its drawable was built from.
        return shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsWatchedVideosNewestFirst() {
        seedThree();
        // Opening the screen shows a toast with its name.
        assertEquals("Watch history", ShadowToast.getTextOfLatestToast());
        // Seeded A, B, C with rising enter times, the list shows them newest first: C, B, A.
        assertEquals(Arrays.asList("Lemon tart", "Cake roll", "Chocolate cake"), titles());
        assertEquals("(3)", tab(R.id.tvHistoryTab02));
        // Only the selected tab shows a count; the unselected favourites tab shows an empty
        // string.
        assertEquals("", tab(R.id.tvHistoryTab01));
        assertEquals(0xFFF1A501, background(history.findViewById(R.id.llHistoryTab02)));
    }

    @Test
    public void showsThumbnails() throws Exception {
        YoutubeStandIn youtube = YoutubeStandIn.start();
        try {
            open("dsrt0000001", "Easy Chocolate Lava Cake Dessert Recipe", youtube.baseUrl() + "/vi/dsrt0000001/default.png");
            ImageView thumbnail = (ImageView) rowView("Easy Chocolate Lava Cake Dessert Recipe", R.id.ivUnitHistoryMain);
            // Passes only when the thumbnail URL is fetched and decoded into a bitmap 120 pixels
            // wide, not merely when a placeholder is set.
            AppRun.idleUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 120);
        } finally {
            youtube.stop();
        }
    }

    @Test
    public void historyAndFavouritesTabs() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryFavorites));
        // Tab 01 is favourites: only the starred Cake roll remains, and the count moves to this
        // tab while the all-videos tab goes blank.
        AppRun.click(history, R.id.llHistoryTab01);
        assertEquals(Arrays.asList("Cake roll"), titles());
        assertEquals("(1)", tab(R.id.tvHistoryTab01));
        assertEquals("", tab(R.id.tvHistoryTab02));
        // The chosen tab is saved as "Y"/"N" under HISTORY_MODE_FAVORITES so it survives the
        // screen.
        assertEquals("Y", AppRun.pref("HISTORY_MODE_FAVORITES"));
        assertEquals(0xFFF1A501, background(history.findViewById(R.id.llHistoryTab01)));
        AppRun.click(history, R.id.llHistoryTab02);
        assertEquals(3, titles().size());
        assertEquals("(3)", tab(R.id.tvHistoryTab02));
        assertEquals("N", AppRun.pref("HISTORY_MODE_FAVORITES"));
    }

    @Test
    public void starAndUnstar() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryFavorites));
        // Starring stores the row's enter time, 1700000000001 for Cake roll, in the JSON array.
        assertEquals("[\"1700000000001\"]", favoriteMenus());
        assertEquals(R.drawable.icon_star_on, star(rowView("Cake roll", R.id.ibHistoryFavorites)));
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryFavorites));
        // Removing the last favourite drops the preference entirely rather than leaving an empty
        // array.
        assertNull(favoriteMenus());
        assertEquals(R.drawable.icon_star_off, star(rowView("Cake roll", R.id.ibHistoryFavorites)));
    }

    @Test
    public void setCategoryOfRow() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibUnitHistoryCategory));
        pick("Sports");
        // The dialog label "Sports" is stored as the key "sports", while the row shows the label.
        assertEquals("sports", storedCategory("1700000000001"));
        assertEquals("Sports", ((TextView) rowView("Cake roll", R.id.history_title)).getText().toString());
    }

    @Test
    public void deleteOneRow() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryFavorites));
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryDelete));
        // The negative button leaves all three rows in place.
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, titles().size());
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryDelete));
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Lemon tart", "Chocolate cake"), titles());
        assertEquals("(2)", tab(R.id.tvHistoryTab02));
        // A confirmed delete removes the stored item and its favourite entry as well as the row.
        assertNull(history.historyManager.getHistoryItem("1700000000001"));
        assertNull(favoriteMenus());
    }

    @Test
    public void deleteAllButFavourites() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibHistoryFavorites));
        // Tab 03 deletes everything except favourites, after a confirmation dialog.
        AppRun.click(history, R.id.llHistoryTab03);
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, history.historyManager.getHistoryItems("").size());
        // Rows hidden by the keyword go too.
        ((EditText) history.findViewById(R.id.etHistorySearch)).setText("Lemon");
        AppRun.click(history, R.id.llHistoryTab03);
        button(AlertDialog.BUTTON_POSITIVE);
        // Only the favourite Cake roll (1700000000001) survives; getHistoryItems("") lists every
        // stored item.
        assertEquals("1700000000001", history.historyManager.getHistoryItems("").get(0).getEnterTime());
        assertEquals(1, history.historyManager.getHistoryItems("").size());
        ((EditText) history.findViewById(R.id.etHistorySearch)).setText("");
        // Clearing the keyword shows that the screen's list matches the stored data.
        assertEquals(Arrays.asList("Cake roll"), titles());
    }

    @Test
    public void filterByKeyword() {
        seedThree();
        ((EditText) history.findViewById(R.id.etHistorySearch)).setText("cake ");
        // The trailing space is trimmed, and only "Chocolate cake" matches "cake", not "Cake
        // roll", so the match is case-sensitive.
        assertEquals(Arrays.asList("Chocolate cake"), titles());
        assertEquals("(1)", tab(R.id.tvHistoryTab02));
        assertEquals("cake", AppRun.pref("SEARCH_KEYWORD"));
        // The keyword is kept for the next visit.
        reopen(0);
        assertEquals("cake", ((EditText) history.findViewById(R.id.etHistorySearch)).getText().toString());
        assertEquals(Arrays.asList("Chocolate cake"), titles());
        // The clear button empties the field and also resets the saved keyword to "".
        AppRun.click(history, R.id.ibHistorySearchDelete);
        assertEquals(3, titles().size());
        assertEquals("", AppRun.pref("SEARCH_KEYWORD"));
    }

    @Test
    public void filterByCategory() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibUnitHistoryCategory));
        pick("Leisure");
        // The search switch opens the same category labels as the row dialog; picking one filters
        // the list to that category.
        AppRun.click(history, R.id.ibHistorySearchSwitch);
        pick("Leisure");
        assertEquals(Arrays.asList("Cake roll"), titles());
        assertEquals("leisure", AppRun.pref("SEARCH_CATEGORY"));
        // The chosen category label gets one colour and the unselected ones another.
        assertEquals(0xFF0099FF, background(history.findViewById(R.id.tvHistorySearchCategoryP8)));
        assertEquals(0xFFFFFFFF, background(history.findViewById(R.id.tvHistorySearchCategory0)));
        AppRun.click(history, R.id.ibHistorySearchSwitch);
        // "No category" removes the category filter, bringing back all three rows.
        pick("No category");
        assertEquals(3, titles().size());
        // The start screen's dialog opens the screen on its category: item 9 is leisure.
        reopen(9);
        assertEquals(Arrays.asList("Cake roll"), titles());
    }

    @Test
    public void categoryDialogsStoreTheKeyOfTheTappedLabel() {
        seedThree();
        AppRun.tap(rowView("Cake roll", R.id.ibUnitHistoryCategory));
        // Row and search category dialogs both offer 16 labels.
        assertEquals(16, shadowOf(dialog()).getItems().length);
        assertEquals(7, pick("Music"));
        // Keys follow the label's position, not its lower-cased text: "Fish recipes" at position 3
        // stores "fish_recipes".
        assertEquals("music", storedCategory("1700000000001"));
        AppRun.tap(rowView("Cake roll", R.id.ibUnitHistoryCategory));
        assertEquals(3, pick("Fish recipes"));
        assertEquals("fish_recipes", storedCategory("1700000000001"));

        AppRun.click(history, R.id.ibHistorySearchSwitch);
        assertEquals(16, shadowOf(dialog()).getItems().length);
        assertEquals(7, pick("Music"));
        assertEquals("music", AppRun.pref("SEARCH_CATEGORY"));
        AppRun.click(history, R.id.ibHistorySearchSwitch);
        assertEquals(3, pick("Fish recipes"));
        assertEquals("fish_recipes", AppRun.pref("SEARCH_CATEGORY"));
        // After the last step Cake roll holds fish_recipes and the filter is fish_recipes, so it
        // is the one row shown.
        assertEquals(Arrays.asList("Cake roll"), titles());
    }

    @Test
    public void playRow() {
        open("dsrt0000002", "Classic Tiramisu Dessert Recipe", "file:/thumb/dsrt0000002.png");
        AppRun.tap(rowView("Classic Tiramisu Dessert Recipe", R.id.llHistoryListOneUnit));
        Intent view = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Playback opens the watch URL over http, while the recent entry below keeps an https URL.
        assertEquals("http://www.youtube.com/watch?v=dsrt0000002", view.getDataString());
        // Playing also records the video in the recents store under "YOUTUBE" with an empty
        // keyword.
        List<RecentItem> recents = new RecentManager(history).getHistoryItems("YOUTUBE", "");
        assertEquals(1, recents.size());
        RecentItem recent = recents.get(0);
        // The recent item carries the title, thumbnail, video id and https watch URL in these
        // fields.
        assertEquals(Arrays.asList("Classic Tiramisu Dessert Recipe", "file:/thumb/dsrt0000002.png", "dsrt0000002",
                        "https://www.youtube.com/watch?v=dsrt0000002"),
                Arrays.asList(recent.getSearchTitle(), recent.getAddinfo3(), recent.getAddinfo4(), recent.getAddinfo5()));
    }

    @Test
    public void shareRow() {
        open("dsrt0000002", "Classic Tiramisu Dessert Recipe", "");
        AppRun.tap(rowView("Classic Tiramisu Dessert Recipe", R.id.ibUnitHistoryShare));
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Movie", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("[Desserts] Movie Share", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title line, the video link, then an app download link.
        assertTrue(text, text.startsWith("[Desserts] Classic Tiramisu Dessert Recipe\n"));
        assertTrue(text, text.contains("Share Url : http://www.youtube.com/watch?v=dsrt0000002\n"));
        assertTrue(text, text.contains("[Desserts] Application Download \n"));
        assertTrue(text, text.contains("Share Url : https://play.google.com/store/apps/details?id=com.evbelia.desserts\n"));
    }

    @Test
    public void videoSearchButton() {
        seedThree();
        AppRun.click(history, R.id.ibSubHistoryAvi);
        Intent intent = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP brings back an existing MainActivity, and the history screen finishes itself.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(history.isFinishing());
    }

    @Test
    public void webSearchButton() {
        seedThree();
        // With no keyword yet, the first preset keyword is searched, with Google outside Korean.
        AppRun.click(history, R.id.ibSubHistoryWeb);
        ActWebpage page = AppRun.follow(ActWebpage.class);
        // Starting a web search sets web_search_yn to "Y" and saves the searched keyword.
        assertEquals("Y", AppRun.pref("web_search_yn"));
        assertEquals("dessert recipe", AppRun.pref("web_keyword"));
        assertEquals("https://www.google.com/search?q=dessert+recipe",
                shadowOf((WebView) page.findViewById(R.id.wvWebpage)).getLastLoadedUrl());
        // In Korean the engine is chosen in a dialog; cancelling starts nothing.
        AppRun.setPref("language", "ko");
        AppRun.click(history, R.id.ibSubHistoryWeb);
        dialog().cancel();
        AppRun.idle();
        // Cancelling the engine dialog starts nothing.
        assertNull(AppRun.nextStarted());
        AppRun.click(history, R.id.ibSubHistoryWeb);
        pick("네이버 검색");
        AppRun.follow(ActWebpage.class);
        // The picked engine's query prefix is saved so later searches go straight to it.
        assertEquals("https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query=", AppRun.pref("web_search_engine"));
    }

    @Test
    public void youtubeWebSearchButton() {
        seedThree();
        // The YouTube web search reuses the saved web keyword; the space is encoded as "+" in the
        // results URL.
        AppRun.setPref("web_keyword", "lemon tart");
        AppRun.click(history, R.id.ibSubHistoryYoutubeWeb);
        ActYoutubePage page = AppRun.follow(ActYoutubePage.class);
        assertEquals("lemon tart", AppRun.pref("youtube_keyword"));
        assertEquals("https://m.youtube.com/results?search_query=lemon+tart",
                shadowOf((WebView) page.findViewById(R.id.wvWebpage)).getLastLoadedUrl());
    }

    @Test
    public void backButton() {
        seedThree();
        AppRun.click(history, R.id.ibHistoryBack);
        // The back button finishes the screen.
        assertTrue(history.isFinishing());
    }
}
