/*
 * Robolectric tests of the start screen ActStart. Each test starts the app through AppRun and
 * drives it by clicks, key events and dialog picks. Results are checked in shared preferences, in
 * the movie and web keyword tables read back through SearchManager and WebManager, in the started
 * intents and in the URL a page activity loaded. Started intents are consumed in order by
 * assertStarted, sharedText and AppRun.nextStarted, so clearStarted drops the ones a test does not
 * check. search() calls later() first, so each typed keyword gets a stored time that sorts newer
 * than the ones before it.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evbelia.desserts.history.HistoryActivity;
import com.evbelia.desserts.recents.RecentManager;
import com.evbelia.desserts.search_keyword.SearchItem;
import com.evbelia.desserts.search_keyword.SearchManager;
import com.evbelia.desserts.web_keyword.WebItem;
import com.evbelia.desserts.web_keyword.WebManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** The start screen's jobs, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ActStartTest {

    /**
     * The expected URLs append the keyword with spaces turned into '+', so "apple pie" gives
     * GOOGLE + "apple+pie".
     */
    private static final String GOOGLE = "https://www.google.com/search?q=";
    private static final String YOUTUBE_SEARCH = "https://m.youtube.com/results?search_query=";

    /**
     * The preset keywords come from string resources for the current locale. kw1 is the one a
     * first start seeds, and pickers use list index 0, 1 and 2 for kw1, kw2 and kw3.
     */
    private final String kw1 = RuntimeEnvironment.getApplication().getString(R.string.search_keyword1);
    private final String kw2 = RuntimeEnvironment.getApplication().getString(R.string.search_keyword2);
    private final String kw3 = RuntimeEnvironment.getApplication().getString(R.string.search_keyword3);

    @Test
    public void firstStartSeedsTheFirstPresetKeyword() {
        ActStart a = AppRun.start();
        assertEquals(kw1, text(a, R.id.etStartAviKeyword));
        assertEquals(kw1, text(a, R.id.etStartWebKeyword));
        assertEquals(kw1, text(a, R.id.etStartYoutubeWebKeyword));
        // Both tables hold just kw1, so every later list assertion ends with kw1 as the oldest
        // row.
        assertEquals(List.of(kw1), movieKeywords(a));
        assertEquals(List.of(kw1), webKeywords(a));
    }

    @Test
    public void movieSearchSavesTheKeywordAsNewestAndOpensMainActivity() {
        ActStart a = AppRun.start();
        search(a, R.id.etStartAviKeyword, "lemon tart");
        AppRun.click(a, R.id.ibSubStartAviSearch);
        assertEquals("lemon tart", AppRun.pref("keyword"));
        // Newest first: "lemon tart" was saved a second after kw1, so it leads the list.
        assertEquals(List.of("lemon tart", kw1), movieKeywords(a));
        assertStarted(MainActivity.class);

        // Enter in the emptied field searches the first preset, which moves up to newest.
        later();
        EditText field = a.findViewById(R.id.etStartAviKeyword);
        field.setText("");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling runs the work the key event posted before the field, preference and table are
        // read.
        AppRun.idle();
        assertEquals(kw1, field.getText().toString());
        assertEquals(kw1, AppRun.pref("keyword"));
        assertEquals(List.of(kw1, "lemon tart"), movieKeywords(a));
        assertStarted(MainActivity.class);
    }

    @Test
    public void webSearchRecordsTheKeywordAndOpensGoogle() {
        ActStart a = AppRun.start();
        search(a, R.id.etStartWebKeyword, "apple pie");
        AppRun.click(a, R.id.ibSubStartWebSearch);
        assertEquals("apple pie", AppRun.pref("web_keyword"));
        assertEquals(List.of("apple pie", kw1), webKeywords(a));
        // follow moves on to the ActWebpage the search started, and its WebView's last URL carries
        // the keyword with the space encoded as '+'.
        assertEquals(GOOGLE + "apple+pie", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    @Config(qualifiers = "ko")
    public void webSearchInKoreanOffersTheEngineChooser() {
        ActStart a = AppRun.start();
        // With the "ko" qualifier the app stores "ko" as its language, and a web search then asks
        // for an engine instead of opening Google.
        assertEquals("ko", AppRun.pref("language"));
        EditText field = a.findViewById(R.id.etStartWebKeyword);
        field.setText("apple pie");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.idle();
        // Nothing is started until an engine is picked. Picking item 1 then loads the keyword into
        // the URL below.
        assertNull(AppRun.nextStarted());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.idle();
        assertEquals("https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query=apple+pie",
                loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void youtubeWebSearchOpensTheYoutubeResults() {
        ActStart a = AppRun.start();
        search(a, R.id.etStartYoutubeWebKeyword, "fruit tart");
        AppRun.click(a, R.id.ibSubStartYoutubeWebSearch);
        assertEquals("fruit tart", AppRun.pref("youtube_keyword"));
        // YouTube searches are recorded in the same web table as web searches, so webKeywords
        // lists "fruit tart" before kw1.
        assertEquals(List.of("fruit tart", kw1), webKeywords(a));
        assertEquals(YOUTUBE_SEARCH + "fruit+tart", loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void presetPickersSearchThePickedKeyword() {
        ActStart a = AppRun.start();
        pick(a, R.id.btnStartSelectSpecies, 1);
        assertEquals(kw2, text(a, R.id.etStartAviKeyword));
        assertEquals(kw2, AppRun.pref("keyword"));
        assertStarted(MainActivity.class);

        later();
        pick(a, R.id.btnStartWebSelectSpecies, 1);
        assertEquals(kw2, text(a, R.id.etStartWebKeyword));
        assertEquals(List.of(kw2, kw1), webKeywords(a));
        assertEquals(GOOGLE + "chocolate+cake", loadedUrl(AppRun.follow(ActWebpage.class)));

        later();
        pick(a, R.id.btnStartYoutubeWebSelectSpecies, 2);
        assertEquals(kw3, text(a, R.id.etStartYoutubeWebKeyword));
        assertEquals(List.of(kw3, kw2, kw1), webKeywords(a));
        assertEquals(YOUTUBE_SEARCH + kw3.replace(' ', '+'), loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void clearButtonsEmptyAndFocusTheirField() {
        ActStart a = AppRun.start();
        // Each pair is a clear button and the field it empties.
        int[][] pairs = {{R.id.ibStartAviInputCtDelete, R.id.etStartAviKeyword},
                {R.id.ibStartWebInputCtDelete, R.id.etStartWebKeyword},
                {R.id.ibStartYoutubeWebInputCtDelete, R.id.etStartYoutubeWebKeyword}};
        // Clicking a clear button must both empty its field and give that field focus.
        for (int[] pair : pairs) {
            AppRun.click(a, pair[0]);
            assertEquals("", text(a, pair[1]));
            assertTrue(a.findViewById(pair[1]).isFocused());
        }
    }

    @Test
    public void movieKeywordPopupListsPicksAndDeletes() {
        ActStart a = AppRun.start();
        Dialog popup = popupDeletes(a, R.id.etStartAviKeyword, R.id.ibSubStartAviSearch, R.id.ibStartAviInputCtList,
                ActStartTest::movieKeywords);
        // Tapping a row's body closes the popup, puts the keyword in the field and runs the movie
        // search.
        AppRun.tap(row(popup, kw1, R.id.llListOneKeyword));
        assertFalse(popup.isShowing());
        assertEquals(kw1, text(a, R.id.etStartAviKeyword));
        assertEquals(kw1, AppRun.pref("keyword"));
        assertStarted(MainActivity.class);
    }

    @Test
    public void webKeywordPopupListsPicksAndDeletes() {
        ActStart a = AppRun.start();
        Dialog popup = popupDeletes(a, R.id.etStartWebKeyword, R.id.ibSubStartWebSearch, R.id.ibStartWebInputCtList,
                ActStartTest::webKeywords);
        AppRun.tap(row(popup, kw1, R.id.llListOneKeyword));
        assertFalse(popup.isShowing());
        assertEquals(kw1, text(a, R.id.etStartWebKeyword));
        assertEquals(GOOGLE + kw1.replace(' ', '+'), loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void youtubeWebKeywordPopupListsPicksAndDeletes() {
        ActStart a = AppRun.start();
        Dialog popup = popupDeletes(a, R.id.etStartYoutubeWebKeyword, R.id.ibSubStartYoutubeWebSearch,
                R.id.ibStartYoutubeWebInputCtList, ActStartTest::webKeywords);
        AppRun.tap(row(popup, kw1, R.id.llListOneKeyword));
        assertFalse(popup.isShowing());
        assertEquals(kw1, text(a, R.id.etStartYoutubeWebKeyword));
        assertEquals(YOUTUBE_SEARCH + kw1.replace(' ', '+'), loadedUrl(AppRun.follow(ActYoutubePage.class)));
    }

    @Test
    public void recentRowsShowTheNewestItemsAndOpenThem() {
        ActStart a = startWithRecents();
        // Of the four pages saved, the three with the newest time strings fill the slots, newest
        // first: Cake video (20240105) before Tube page (20240104) before Cake page (20240103).
        // Old page (20240101) is dropped. Ordered by id the slots would read Cake page, Tube page,
        // Cake video, so the order comes from the time. The memo slot takes New note (20240107)
        // over Old note (20240106).
        assertEquals("Cake video", rowTitle(a, R.id.llAddHistoryMovie1));
        assertEquals("Tube page", rowTitle(a, R.id.llAddHistoryMovie2));
        assertEquals("Cake page", rowTitle(a, R.id.llAddHistoryMovie3));
        assertEquals("New note", rowTitle(a, R.id.llAddHistoryMemo));

        AppRun.tap(recentRow(a, R.id.llAddHistoryMovie1, R.id.llHistoryListOneUnit));
        Intent watch = AppRun.nextStarted();
        // A YOUTUBE item opens an ACTION_VIEW intent whose watch URL is built from its stored
        // video id "vid1".
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid1", watch.getDataString());

        // A WEB+TUBE item loads its stored URL in ActYoutubePage. A WEB item loads its URL in
        // ActWebpage and stores web_search_yn "N".
        AppRun.tap(recentRow(a, R.id.llAddHistoryMovie2, R.id.llHistoryListOneUnit));
        assertEquals(YOUTUBE_SEARCH + "cake", loadedUrl(AppRun.follow(ActYoutubePage.class)));
        AppRun.tap(recentRow(a, R.id.llAddHistoryMovie3, R.id.llHistoryListOneUnit));
        assertEquals("N", AppRun.pref("web_search_yn"));
        assertEquals("https://example.com/cake", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    @Test
    public void recentRowsShareTheirItem() {
        ActStart a = startWithRecents();
        AppRun.tap(recentRow(a, R.id.llAddHistoryMovie1, R.id.ibUnitHistoryShare));
        String text = sharedText();
        // The page share must carry the title and the watch URL. The memo share must carry the
        // memo's title and text.
        assertTrue(text, text.contains("Cake video") && text.contains("https://www.youtube.com/watch?v=vid1"));
        AppRun.tap(recentRow(a, R.id.llAddHistoryMemo, R.id.ibUnitHistoryShare));
        text = sharedText();
        assertTrue(text, text.contains("New note") && text.contains("new text"));
    }

    @Test
    public void memoButtonsOpenActDdayMainOnTheirCategory() {
        ActStart a = AppRun.start();
        int[] buttons = {R.id.ibSubStartHistory, R.id.ibSubStartFavoritesWeb, R.id.ibSubStartFavoritesYoutubeWeb, R.id.ibSubStartNote};
        // Categories match the buttons by index. The note button stores "", so the pref is preset
        // to "?" before each click to prove the click wrote it.
        String[] categories = {"YOUTUBE", "WEB", "WEB+TUBE", ""};
        for (int i = 0; i < buttons.length; i++) {
            AppRun.setPref("go_memo_init_category", "?");
            AppRun.click(a, buttons[i]);
            assertEquals(categories[i], AppRun.pref("go_memo_init_category"));
            assertStarted(ActDdayMain.class);
        }
        AppRun.click(a, R.id.ibSubStartNoteAdd);
        // The add-note button stores go_memo_enter_yn "Y" instead of a category, and opens the
        // same screen.
        assertEquals("Y", AppRun.pref("go_memo_enter_yn"));
        assertStarted(ActDdayMain.class);
    }

    @Test
    public void cloudButtonsOpenDriveTestActivity() {
        ActStart a = AppRun.start();
        // Both cloud buttons lead to DriveTestActivity.
        AppRun.click(a, R.id.ibMainTopCloud);
        assertStarted(DriveTestActivity.class);
        AppRun.click(a, R.id.ibMainTopCloudTest);
        assertStarted(DriveTestActivity.class);
    }

    @Test
    public void backShowsTheExitDialog() {
        ActStart a = AppRun.start();
        Dialog exit = back(a);
        assertEquals(a.getString(R.string.thank_you_for_using), ((TextView) exit.findViewById(R.id.tvAlertMsgTitle)).getText().toString());
        // Cancel closes the exit dialog and leaves the activity running.
        AppRun.tap(exit.findViewById(R.id.btnAlertCancel));
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        exit = back(a);
        // The recommend text sends a share whose text holds the store page URL, and OK then
        // finishes the activity.
        exit.findViewById(R.id.tvMessengerAppChuchun).performClick();
        assertTrue(sharedText().contains("https://play.google.com/store/apps/details?id=com.evbelia.desserts"));
        AppRun.tap(exit.findViewById(R.id.btnAlertOk));
        assertFalse(exit.isShowing());
        assertTrue(a.isFinishing());

        // Each button needs a fresh start, because the one before it finished the activity. Review
        // and update both open the market page and finish.
        for (int button : new int[]{R.id.btnAlertReview, R.id.btnUpdate}) {
            a = AppRun.start();
            AppRun.tap(back(a).findViewById(button));
            assertEquals("market://details?id=com.evbelia.desserts", AppRun.nextStarted().getDataString());
            assertTrue(a.isFinishing());
        }
    }

    /** A share's return toasts once. */
    @Test
    public void shareReturnToastsOnce() {
        ActStart a = AppRun.start();
        // receiveResult hands the chooser's result back to the activity as if the user returned
        // from sharing. Exactly one toast must follow.
        back(a).findViewById(R.id.ivMessengerAppChuchun).performClick();
        Intent chooser = AppRun.nextStarted();
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        AppRun.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Processed~", ShadowToast.getTextOfLatestToast());
    }

    /** The web popup's search icon searches even after a recent page was opened. */
    @Test
    public void webPopupSearchIconSearchesNotTheLastPage() {
        ActStart a = startWithRecents();
        search(a, R.id.etStartWebKeyword, "apple pie");
        AppRun.click(a, R.id.ibSubStartWebSearch);
        AppRun.tap(recentRow(a, R.id.llAddHistoryMovie3, R.id.llHistoryListOneUnit));
        // Drops the intents from the search and the page, so follow picks up the one the popup's
        // icon starts.
        clearStarted();
        AppRun.click(a, R.id.ibStartWebInputCtList);
        AppRun.tap(row(ShadowDialog.getLatestDialog(), "apple pie", R.id.ibUnitWebSearch));
        assertEquals("Y", AppRun.pref("web_search_yn"));
        assertEquals(GOOGLE + "apple+pie", loadedUrl(AppRun.follow(ActWebpage.class)));
    }

    /** The dessert history category is stored under the history screen's key. */
    @Test
    public void dessertHistoryCategoryUsesTheHistoryKey() {
        ActStart a = AppRun.start();
        // Item 1 of the category chooser stores "desserts_recipes" under SEARCH_CATEGORY and opens
        // HistoryActivity.
        a.selectHistoryCategory();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.idle();
        assertEquals("desserts_recipes", AppRun.pref("SEARCH_CATEGORY"));
        assertStarted(HistoryActivity.class);
    }

    // ---- helpers

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void search(ActStart a, int fieldId, String keyword) {
        later();
        ((EditText) a.findViewById(fieldId)).setText(keyword);
    }

    /** Lets the clock move on, so the next keyword gets a newer time. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void clearStarted() {
        // Empties the application's queue of started intents, so the next nextStarted call sees
        // only what was started after this.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Takes the oldest unread started intent. It must name cls and carry FLAG_ACTIVITY_CLEAR_TOP.
     */
    private static Intent assertStarted(Class<?> cls) {
        Intent intent = AppRun.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return intent;
    }

    private static String loadedUrl(ActWebpage page) {
        // The shadow records the last URL given to the page's WebView.
        return shadowOf(page.wvWebpage).getLastLoadedUrl();
    }

    private static List<String> movieKeywords(ActStart a) {
        List<String> titles = new ArrayList<>();
        for (SearchItem item : new SearchManager(a).getHistoryItems("")) {
            titles.add(item.getSearchTitle());
        }
        return titles;
    }

    private static List<String> webKeywords(ActStart a) {
        List<String> titles = new ArrayList<>();
        // An empty filter lists every row whatever its favorites value, newest first, so the lists
        // compare in time order.
        for (WebItem item : new WebManager(a).getHistoryItems("")) {
            titles.add(item.getSearchTitle());
        }
        return titles;
    }

    /**
     * Clicks the picker button, picks the list item at index item in the alert dialog, then idles
     * so the search it starts has run.
     */
    private static void pick(ActStart a, int buttonId, int item) {
        AppRun.click(a, buttonId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppRun.idle();
    }

    /**
     * Searches "a" then "b" with the field and button, opens the keyword popup, checks its list,
     * deletes "a" and returns the popup shown in its place.
     */
    private Dialog popupDeletes(ActStart a, int fieldId, int searchId, int listId, Function<ActStart, List<String>> store) {
        for (String keyword : Arrays.asList("a", "b")) {
            search(a, fieldId, keyword);
            AppRun.click(a, searchId);
        }
        // Drops the activities the two searches started.
        clearStarted();
        AppRun.click(a, listId);
        Dialog old = ShadowDialog.getLatestDialog();
        // "b" was searched last, so the popup lists it first, then "a", then the seeded kw1.
        assertEquals(List.of("b", "a", kw1), rows(old));
        AppRun.tap(row(old, "a", R.id.ibUnitKeywordDelete));
        assertEquals(List.of("b", kw1), store.apply(a));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Deleting a row dismisses the old popup and shows a new dialog built from the updated
        // table.
        assertTrue(!old.isShowing() && popup != old && popup.isShowing());
        assertEquals(List.of("b", kw1), rows(popup));
        return popup;
    }

    private static List<String> rows(Dialog popup) {
        // Reads each row's keyword text in the order the rows are shown.
        ViewGroup body = popup.findViewById(R.id.llSubMainAddKeywordBody);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < body.getChildCount(); i++) {
            rows.add(((TextView) body.getChildAt(i).findViewById(R.id.tvUnKeyword)).getText().toString());
        }
        return rows;
    }

    private static View row(Dialog popup, String keyword, int id) {
        ViewGroup body = popup.findViewById(R.id.llSubMainAddKeywordBody);
        for (int i = 0; i < body.getChildCount(); i++) {
            View row = body.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvUnKeyword)).getText().toString().equals(keyword)) {
                return row.findViewById(id);
            }
        }
        // A missing keyword fails the test with its name, rather than returning null to the
        // caller.
        throw new AssertionError("no row " + keyword);
    }

    /** Starts the app, saves six recents (four pages, two memos) and starts it again. */
    private static ActStart startWithRecents() {
        RecentManager recents = new RecentManager(AppRun.start());
        recents.addHistoryItem("WEB", "1000000000001", "", "", "Old page", "https://example.com/old", "20240101000000", "");
        recents.addHistoryItem("YOUTUBE", "1000000000002", "", "vid1", "Cake video", "", "20240105000000", "");
        recents.addHistoryItem("WEB+TUBE", "1000000000003", "", "", "Tube page", YOUTUBE_SEARCH + "cake", "20240104000000", "");
        recents.addHistoryItem("WEB", "1000000000004", "", "", "Cake page", "https://example.com/cake", "20240103000000", "");
        recents.addHistoryItem("MEMO", "1000000000005", "", "", "Old note", "old text", "20240106000000", "");
        recents.addHistoryItem("MEMO", "1000000000006", "", "", "New note", "new text", "20240107000000", "");
        // Drops what both starts launched, so tests read only the intents their own taps start.
        clearStarted();
        return AppRun.start();
    }

    private static View recentRow(ActStart a, int slotId, int id) {
        return a.findViewById(slotId).findViewById(id);
    }

    private static String rowTitle(ActStart a, int slotId) {
        ViewGroup slot = a.findViewById(slotId);
        // A slot must hold exactly one row, whose history_detail text is the title.
        assertEquals(1, slot.getChildCount());
        return ((TextView) slot.findViewById(R.id.history_detail)).getText().toString();
    }

    /** The text of the share chooser started last. */
    private static String sharedText() {
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is a chooser wrapping an ACTION_SEND intent, and the shared text is in that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static Dialog back(ActStart a) {
        // A back key press must open the exit dialog rather than finish, and the dialog must be
        // showing after idling.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRun.idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        return exit;
    }
}
