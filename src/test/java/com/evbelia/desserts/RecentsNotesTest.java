/*
 * Tests ActDdayMain, which lists saved recents and notes by category, together with the note entry
 * and detail screens. startWith starts the app and seeds RecentManager rows with rising
 * timestamps, and open taps a start-screen button and follows the ActDdayMain it starts.
 * SubDdayMainView fills the list on worker threads, so assertTitles polls until no thread runs its
 * code and the titles match, then asserts once more. Tests drive the category buttons, search box,
 * favourites toggle, add button, row taps, delete and settings menu. They check the adapter's row
 * views, the drawable resource IDs and the shared preferences.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelia.desserts.recents.RecentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recents and notes list (ActDdayMain, SubDdayMainView) and the note screens. */
@RunWith(RobolectricTestRunner.class)
public class RecentsNotesTest {

    /**
     * The five category buttons; assertHighlighted expects exactly one with the on background.
     */
    private static final int[] CATEGORY_BUTTONS = {R.id.btnDdainMainAll, R.id.btnDdainMainAvi,
            R.id.btnDdainMainAviWeb, R.id.btnDdainMainWeb, R.id.btnDdainMainMemo};

    /**
     * Set by startWith, which every test calls first.
     */
    private ActStart start;

    /** Starts the app and seeds rows given as type, title, URL (or note text); later rows are newer. */
    private void startWith(String... typeTitleUrl) {
        start = AppRun.start();
        // Takes the arguments three at a time; row n is i/3+1, so the first triple is n=1.
        for (int i = 0; i < typeTitleUrl.length; i += 3) {
            seed(typeTitleUrl[i], typeTitleUrl[i + 1], typeTitleUrl[i + 2], i / 3 + 1);
        }
    }

    private void seed(String type, String title, String url, int n) {
        // Enter time is 1700000000000 plus n milliseconds, so a larger n is newer. Only YOUTUBE
        // rows get a video ID, vid followed by n, and the 14-digit stamp ends with n as two
        // digits.
        new RecentManager(start).addHistoryItem(type, "" + (1700000000000L + n), "",
                type.equals("YOUTUBE") ? "vid" + n : "", title, url, String.format("202401010000%02d", n), "");
    }

    private ActDdayMain open(int startButton) {
        AppRun.click(start, startButton);
        return AppRun.follow(ActDdayMain.class);
    }

    private static List<String> titles(ActDdayMain main) {
        ListView list = main.findViewById(R.id.lvSubCompany);
        List<String> titles = new ArrayList<>();
        // The adapter is null before the first load, which yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView name = ((View) list.getAdapter().getItem(i)).findViewById(R.id.tvUnDdayName);
            // Rows without a name view add no title.
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    /** True while a list worker thread of SubDdayMainView runs. */
    private static boolean working() {
        // Scans every live thread's stack for a frame whose class name starts with
        // SubDdayMainView's name, which also matches its nested and anonymous classes.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(SubDdayMainView.class.getName())));
    }

    /** Waits for the list's worker and checks the titles shown, in order. */
    private static void assertTitles(ActDdayMain main, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            AppRun.idleUntil(() -> !working() && titles(main).equals(want));
        } catch (AssertionError timedOut) {
            // the comparison below tells what is shown instead
        }
        AppRun.idle();
        assertEquals(want, titles(main));
    }

    private static void assertHighlighted(ActDdayMain main, int button) {
        for (int id : CATEGORY_BUTTONS) {
            // Compares the resource each background was created from, round_button_on for the
            // chosen button and round_button_off for the rest.
            assertEquals(id == button ? R.drawable.round_button_on : R.drawable.round_button_off,
                    shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId());
        }
    }

    private static View row(ActDdayMain main, int position, int id) {
        return ((View) ((ListView) main.findViewById(R.id.lvSubCompany)).getAdapter().getItem(position)).findViewById(id);
    }

    private static String loadedUrl(ActWebpage page) {
        return shadowOf((WebView) page.findViewById(R.id.wvWebpage)).getLastLoadedUrl();
    }

    private static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        AppRun.idle();
    }

    private static void chooseItem(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppRun.idle();
    }

    private void seedCategories() {
        startWith("YOUTUBE", "Apple pie video", "https://www.youtube.com/watch?v=vid1",
                "MEMO", "Flan note", "Milk and eggs",
                "WEB", "Crumble site", "https://example.org/crumble",
                "WEB+TUBE", "Tart channel", "https://m.youtube.com/results?search_query=tart",
                "YOUTUBE", "Choux video", "https://www.youtube.com/watch?v=vid5");
    }

    @Test
    public void startButtonsOpenTheListOnTheirCategoryNewestFirst() {
        seedCategories();
        ActDdayMain main = open(R.id.ibSubStartHistory);
        assertTitles(main, "Choux video", "Apple pie video");
        assertHighlighted(main, R.id.btnDdainMainAvi);
        assertEquals(View.VISIBLE, main.findViewById(R.id.flSubMainTopSearch).getVisibility());

        main = open(R.id.ibSubStartFavoritesWeb);
        assertTitles(main, "Crumble site");
        assertHighlighted(main, R.id.btnDdainMainWeb);

        main = open(R.id.ibSubStartFavoritesYoutubeWeb);
        assertTitles(main, "Tart channel");
        assertHighlighted(main, R.id.btnDdainMainAviWeb);

        main = open(R.id.ibSubStartNote);
        assertTitles(main, "Choux video", "Tart channel", "Crumble site", "Flan note", "Apple pie video");
        assertHighlighted(main, R.id.btnDdainMainAll);
    }

    @Test
    public void categoryButtonsSwitchTheListAndAreRemembered() {
        seedCategories();
        ActDdayMain main = open(R.id.ibSubStartNote);
        AppRun.click(main, R.id.btnDdainMainMemo);
        assertTitles(main, "Flan note");
        assertHighlighted(main, R.id.btnDdainMainMemo);
        assertEquals("MEMO", AppRun.pref("go_memo_init_category"));

        AppRun.click(main, R.id.btnDdainMainAvi);
        assertTitles(main, "Choux video", "Apple pie video");
        assertHighlighted(main, R.id.btnDdainMainAvi);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ibMainAdd).getVisibility());

        AppRun.click(main, R.id.btnDdainMainAll);
        assertTitles(main, "Choux video", "Tart channel", "Crumble site", "Flan note", "Apple pie video");
        assertHighlighted(main, R.id.btnDdainMainAll);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ibMainAdd).getVisibility());
        assertEquals("", AppRun.pref("go_memo_init_category"));
    }

    @Test
    public void searchByWordKeepsItAcrossCategoriesAndClearShowsAll() {
        startWith("YOUTUBE", "Chocolate cake", "", "WEB", "Apple strudel site", "https://example.org/strudel",
                "YOUTUBE", "Apple pie", "");
        ActDdayMain main = open(R.id.ibSubStartHistory);
        assertTitles(main, "Apple pie", "Chocolate cake");
        EditText search = main.findViewById(R.id.etDdayMainTopSearch);

        search.setText("Choc");
        AppRun.click(main, R.id.ibMainTopSearch);
        assertTitles(main, "Chocolate cake");

        search.setText("Apple");
        // IME_ACTION_SEARCH is the keyboard's search key, a second way to run the same filter as
        // the search button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle();
        assertTitles(main, "Apple pie");

        AppRun.click(main, R.id.btnDdainMainWeb);
        assertTitles(main, "Apple strudel site");

        AppRun.click(main, R.id.ibSubMainTopSearchClose);
        assertEquals("", search.getText().toString());
        AppRun.click(main, R.id.btnDdainMainAvi);
        assertTitles(main, "Apple pie", "Chocolate cake");
    }

    @Test
    public void favouritesToggleSwitchesPrefAndIconAndDropsTheWord() {
        startWith("YOUTUBE", "Chocolate cake", "", "YOUTUBE", "Apple pie", "");
        ActDdayMain main = open(R.id.ibSubStartHistory);
        ((EditText) main.findViewById(R.id.etDdayMainTopSearch)).setText("Choc");
        AppRun.click(main, R.id.ibMainTopSearch);
        assertTitles(main, "Chocolate cake");

        ImageView favorites = main.findViewById(R.id.ibSubMainFavorites);
        AppRun.click(main, R.id.ibSubMainFavorites);
        assertEquals("Y", AppRun.pref("favorites"));
        assertEquals(R.drawable.btn_favorites_on, shadowOf(favorites.getDrawable()).getCreatedFromResId());
        assertTitles(main, "Apple pie", "Chocolate cake");

        AppRun.click(main, R.id.ibSubMainFavorites);
        assertEquals("", AppRun.pref("favorites"));
        assertEquals(R.drawable.btn_favorites_off, shadowOf(favorites.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newNoteFromStartScreenShowsInMemoListAndMemoRow() {
        startWith("WEB", "Crumble site", "https://example.org/crumble");
        ActDdayMain main = open(R.id.ibSubStartNoteAdd);
        ActDdayEnter enter = AppRun.follow(ActDdayEnter.class);
        assertEquals("N", AppRun.pref("go_memo_enter_yn"));

        ((EditText) enter.findViewById(R.id.etDdayEnterTitle)).setText("Lemon tart");
        ((EditText) enter.findViewById(R.id.etDdayEnterContent)).setText("Bake 30 minutes");
        AppRun.click(enter, R.id.btnDdayEnterSave);
        assertTrue(enter.isFinishing());

        // onResume is called by hand to reload as if the user had returned; the list then sits on
        // the memo category.
        main.onResume();
        assertTitles(main, "Lemon tart");
        assertHighlighted(main, R.id.btnDdainMainMemo);

        start.onResume();
        // The start screen's memo row shows the new note's title after its own onResume.
        TextView memoRow = start.findViewById(R.id.llAddHistoryMemo).findViewById(R.id.history_detail);
        assertEquals("Lemon tart", memoRow.getText().toString());
    }

    @Test
    public void newNoteFromListAddButtonAndEmptyTitleSavesNothing() {
        startWith("WEB", "Crumble site", "https://example.org/crumble");
        ActDdayMain main = open(R.id.ibSubStartFavoritesWeb);
        assertTitles(main, "Crumble site");
        AppRun.click(main, R.id.btnDdainMainMemo);
        assertTitles(main);
        AppRun.click(main, R.id.ibMainAdd);
        ActDdayEnter enter = AppRun.follow(ActDdayEnter.class);
        EditText title = enter.findViewById(R.id.etDdayEnterTitle);
        assertEquals("", title.getText().toString());

        ((EditText) enter.findViewById(R.id.etDdayEnterContent)).setText("Sugar");
        AppRun.click(enter, R.id.btnDdayEnterSave);
        assertEquals(enter.getString(R.string.memo_title_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());
        assertEquals(0, new RecentManager(start).getHistoryItems("MEMO", "").size());

        title.setText("Caramel");
        AppRun.click(enter, R.id.btnDdayEnterSave);
        assertTrue(enter.isFinishing());
        main.onResume();
        assertTitles(main, "Caramel");
    }

    @Test
    public void addButtonOpensTheScreenOfTheCategory() {
        startWith();
        // The default keyword with spaces turned into +, as it appears in both search URLs.
        String keyword = start.getString(R.string.search_keyword1).replace(' ', '+');
        ActDdayMain main = open(R.id.ibSubStartHistory);
        // In the video category, add opens MainActivity with web_search_yn set to Y and the
        // default keyword stored.
        AppRun.click(main, R.id.ibMainAdd);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals("Y", AppRun.pref("web_search_yn"));
        assertEquals(start.getString(R.string.search_keyword1), AppRun.pref("keyword"));

        AppRun.click(main, R.id.btnDdainMainAviWeb);
        AppRun.click(main, R.id.ibMainAdd);
        assertEquals("https://m.youtube.com/results?search_query=" + keyword, loadedUrl(AppRun.follow(ActYoutubePage.class)));

        AppRun.click(main, R.id.btnDdainMainWeb);
        AppRun.click(main, R.id.ibMainAdd);
        assertEquals("https://www.google.com/search?q=" + keyword, loadedUrl(AppRun.follow(ActWebpage.class)));

        // "all", as the notes button opens it: the add button offers the four types
        main = open(R.id.ibSubStartNote);
        // The order of the four choices in the add dialog; index i must start screens[i].
        Class<?>[] screens = {MainActivity.class, ActYoutubePage.class, ActWebpage.class, ActDdayEnter.class};
        for (int i = 0; i < screens.length; i++) {
            AppRun.click(main, R.id.ibMainAdd);
            assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
            chooseItem(i);
            // nextStarted removes the intent it returns, so each pass of the loop sees only its
            // own screen.
            assertEquals(screens[i].getName(), AppRun.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void openingARowStartsItsScreen() {
        startWith("MEMO", "Flan note", "Milk and eggs",
                "WEB", "Crumble site", "https://example.org/crumble",
                "WEB", "Cake channel", "https://m.youtube.com/@cakes",
                "WEB+TUBE", "Tart channel", "https://m.youtube.com/results?search_query=tart",
                "YOUTUBE", "Choux video", "https://www.youtube.com/watch?v=vid5");
        ActDdayMain main = open(R.id.ibSubStartNote);
        assertTitles(main, "Choux video", "Tart channel", "Cake channel", "Crumble site", "Flan note");

        AppRun.tap(row(main, 0, R.id.llListOneUnit));
        Intent watch = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid5", watch.getDataString());
        // Two rows because opening the video adds another YOUTUBE recent with the same title next
        // to the seeded one.
        assertEquals(2, new RecentManager(start).getHistoryItems("YOUTUBE", "Choux").size());

        AppRun.tap(row(main, 1, R.id.llListOneUnit));
        assertEquals("https://m.youtube.com/results?search_query=tart", loadedUrl(AppRun.follow(ActYoutubePage.class)));
        AppRun.tap(row(main, 2, R.id.llListOneUnit));
        assertEquals("https://m.youtube.com/@cakes", loadedUrl(AppRun.follow(ActYoutubePage.class)));
        AppRun.tap(row(main, 3, R.id.llListOneUnit));
        assertEquals("https://example.org/crumble", loadedUrl(AppRun.follow(ActWebpage.class)));
        assertEquals("https://example.org/crumble", AppRun.pref("web_general_url"));

        AppRun.tap(row(main, 4, R.id.llListOneUnit));
        ActDdayDetail detail = AppRun.follow(ActDdayDetail.class);
        // The note was seeded first, n=1, so its enter time is 1700000000000 + 1.
        assertEquals("1700000000001", detail.getIntent().getStringExtra("key_timestamp"));
        assertEquals("Flan note", ((TextView) detail.findViewById(R.id.tvDdayDetailTitle)).getText().toString());
        assertEquals("Milk and eggs", ((TextView) detail.findViewById(R.id.tvDdayDetailContent)).getText().toString());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheRow() {
        startWith("WEB", "Crumble site", "https://example.org/crumble", "WEB", "Pie site", "https://example.org/pie");
        ActDdayMain main = open(R.id.ibSubStartFavoritesWeb);
        assertTitles(main, "Pie site", "Crumble site");

        AppRun.tap(row(main, 0, R.id.ibUnDdayDelete));
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTitles(main, "Pie site", "Crumble site");

        AppRun.tap(row(main, 0, R.id.ibUnDdayDelete));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTitles(main, "Crumble site");
        assertEquals("1", new RecentManager(start).getRecentCnt());
    }

    @Test
    public void settingsMenuSharesTheRowOrDeletesItAfterConfirmation() {
        startWith("WEB", "Crumble site", "https://example.org/crumble", "WEB", "Pie site", "https://example.org/pie");
        ActDdayMain main = open(R.id.ibSubStartFavoritesWeb);
        assertTitles(main, "Pie site", "Crumble site");
        String share = main.getString(R.string.title_share);

        AppRun.tap(row(main, 0, R.id.ibUnDdaySettings));
        // Settings item 0 shares: the text starts with the row's title and address, and the store
        // link follows.
        chooseItem(0);
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("[Desserts] Movie " + share, send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("[Desserts] Pie site\n\n" + share + " Url : https://example.org/pie\n"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.evbelia.desserts"));

        AppRun.tap(row(main, 1, R.id.ibUnDdaySettings));
        // Settings item 1 deletes, but only after a dialog with the history_delete message is
        // confirmed.
        chooseItem(1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.history_delete), shadowOf(confirm).getMessage().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTitles(main, "Pie site");
    }

    @Test
    public void scrollingToTheEndLoadsFiveMoreRows() {
        startWith();
        for (int n = 1; n <= 30; n++) {
            seed("WEB", "Page " + n, "https://example.org/" + n, n);
        }
        ActDdayMain main = open(R.id.ibSubStartFavoritesWeb);
        ListView list = main.findViewById(R.id.lvSubCompany);
        AppRun.idleUntil(() -> !working() && titles(main).size() == 15);
        assertEquals("Page 30", titles(main).get(0));

        // Robolectric does not scroll the list, so the list's own scroll listener is read from
        // AbsListView's private field and called directly.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // Each end-of-list scroll adds five rows: 15 to 20 to 25, then to 31, which is all 30 rows
        // plus one row with no title; a fourth scroll leaves 31.
        int[] expected = {20, 25, 31, 31};
        for (int count : expected) {
            int total = list.getAdapter().getCount();
            // First visible at total-5 with 5 visible makes the last visible item the list's last
            // one, the end-of-list case.
            scroll.onScroll(list, total - 5, 5, total);
            assertEquals(count, list.getAdapter().getCount());
        }
        assertEquals(30, titles(main).size());
        assertEquals("Page 1", titles(main).get(29));
    }

    @Test
    public void backAndCloseSearchFinishTheScreen() {
        startWith();
        ActDdayMain main = open(R.id.ibSubStartNote);
        AppRun.click(main, R.id.ivMainBackground);
        assertTrue(main.isFinishing());

        main = open(R.id.ibSubStartNote);
        AppRun.click(main, R.id.btnDdayMainTopSearchClose);
        assertTrue(main.isFinishing());
    }
}
