/*
 * Tests the in-app YouTube search in MainActivity, reached from the start screen. setUp starts
 * YoutubeStandIn, sets youtube.base.url to its address and starts the app; openSearch then types a
 * keyword on the start screen and follows the MainActivity it starts. Results arrive as child rows
 * of llSubMainAddMenuBody filled off the main thread, so awaitRows polls both the rows and the
 * updata_number_cnt preference. A failed search, or one with no results, finishes MainActivity and
 * opens ActYoutubePage, which assertFallsBack checks. Search keywords are read back through
 * SearchManager; watched videos are read back through HistoryManager and RecentManager.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbelia.desserts.history.HistoryItem;
import com.evbelia.desserts.history.HistoryManager;
import com.evbelia.desserts.recents.RecentItem;
import com.evbelia.desserts.recents.RecentManager;
import com.evbelia.desserts.search_keyword.SearchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.YoutubeStandIn;

/** The in-app YouTube search (MainActivity hosting SubMainView), from the start screen on. */
@RunWith(RobolectricTestRunner.class)
public class MovieSearchTest {

    /**
     * Result titles for the keyword dessert recipe when no favourite is set, in the order the
     * screen lists them.
     */
    private static final String DESSERT_RECIPE_TITLES = "[Easy Chocolate Lava Cake Dessert Recipe, Classic Tiramisu Dessert Recipe, "
            + "Creme Brulee Dessert Recipe, Panna Cotta With Berry Sauce Dessert Recipe]";

    /**
     * failedSearchOpensYoutubeWebPage swaps in a new instance, and tearDown stops whichever one is
     * current.
     */
    private YoutubeStandIn youtube;
    private ActStart actStart;

    @Before
    public void setUp() throws Exception {
        // Set before AppRun.start, so the property is already in place when the app launches.
        youtube = YoutubeStandIn.start();
        System.setProperty("youtube.base.url", youtube.baseUrl());
        actStart = AppRun.start();
    }

    @After
    public void tearDown() {
        youtube.stop();
        System.clearProperty("youtube.base.url");
    }

    /**
     * The cheesecake keyword is stamped with the current time, so it is the newest entry before
     * the search; afterwards dessert recipe leads, so running a search re-stamps its keyword.
     * Marking dsrt0000006 as a favourite moves Creme Brulee to the top, while the other rows keep
     * their usual order.
     */
    @Test
    public void searchListsResultsFavoritesFirstAndMakesKeywordNewest() {
        // The first run stored "dessert recipe"; a keyword searched later is newer in the history.
        new SearchManager(actStart).addHistoryItem("cheesecake", "" + System.currentTimeMillis());
        actStart.setFavoriteKeyAdd("dsrt0000006", "+");
        // This button searches with the stored keyword, not the text box; the box then shows
        // dessert recipe.
        AppRun.click(actStart, R.id.ibSubStartAvi);
        MainActivity main = AppRun.follow(MainActivity.class);
        LinearLayout rows = awaitRows(main);
        assertEquals("[Creme Brulee Dessert Recipe, Easy Chocolate Lava Cake Dessert Recipe, Classic Tiramisu Dessert Recipe, "
                + "Panna Cotta With Berry Sauce Dessert Recipe]", titles(rows).toString());
        assertEquals("dessert recipe", box(main).getText().toString());
        assertEquals(Arrays.asList("dessert recipe", "cheesecake"), keywordHistory());
        ImageView thumbnail = rows.getChildAt(0).findViewById(R.id.ivUnitHomeMain);
        // Thumbnails load separately from the rows; the wait ends only once row 0 holds a decoded
        // bitmap 320 pixels wide.
        AppRun.idleUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 320);
    }

    @Test
    public void searchWithoutResultsOpensYoutubeWebPage() {
        // A keyword with no matching videos; its encoded form turns the space into +, as form
        // encoding does.
        assertFallsBack(openSearch("chocolate mousse"), "chocolate mousse", "chocolate+mousse");
    }

    @Test
    public void failedSearchOpensYoutubeWebPage() throws Exception {
        // With the server stopped, the connection itself fails.
        youtube.stop();
        assertFallsBack(openSearch("tiramisu"), "tiramisu", "tiramisu");
        // A server that answers the search with an error (404 here).
        youtube = YoutubeStandIn.start();
        // The same new server under a /nowhere prefix answers the search with an error status
        // instead of results.
        System.setProperty("youtube.base.url", youtube.baseUrl() + "/nowhere");
        assertFallsBack(openSearch("apple pie"), "apple pie", "apple+pie");
    }

    /**
     * A server socket on any free port (0) with a backlog of 1: it accepts the search connection
     * and never replies. A helper thread closes both sockets after 10 seconds, so a tap that
     * blocked on the search would end eventually rather than hang the test.
     */
    @Test
    public void screenAnswersTapsWhileASlowSearchWaits() throws Exception {
        // A server that takes the search and answers nothing until it is closed.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("youtube.base.url", "http://127.0.0.1:" + slow.getLocalPort());
        MainActivity main = openSearch("tiramisu");
        // accept returns only once the app has opened its search connection, so the tap below
        // happens while that search is pending.
        Socket search = slow.accept();
        // Closed after 10 s, so a tap that waits for the search ends too.
        new Thread(() -> {
            try {
                Thread.sleep(10000);
                search.close();
                slow.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        AppRun.click(main, R.id.btnSubHomeSelectSpecies);
        // If the click had waited for the search, it would return only after the helper thread
        // closed the socket, and isClosed would then be true.
        assertFalse("the tap waited for the search", search.isClosed());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        search.close();
        slow.close();
    }

    /**
     * The uppercase keyword still matches titles containing Recipe, and six titles are expected,
     * so the list is not cut off at five.
     */
    @Test
    public void searchMatchesWordsIgnoringCaseBeyondDefaultFiveResults() {
        assertEquals(Arrays.asList("Easy Chocolate Lava Cake Dessert Recipe", "Classic Tiramisu Dessert Recipe",
                "Creme Brulee Dessert Recipe", "Fluffy Japanese Cheesecake Recipe", "Chewy Chocolate Chip Cookies Recipe",
                "Panna Cotta With Berry Sauce Dessert Recipe"), titles(awaitRows(openSearch("RECIPE"))));
    }

    @Test
    public void newSearchFromTextBoxByEnterAndSearchButton() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        box(main).setText("apple pie");
        // Only the key-down of Enter is sent; that alone has to start the new search.
        box(main).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.idle();
        assertSearched(main, "apple pie", "[Apple Pie From Scratch]");
        box(main).setText("macarons");
        AppRun.click(main, R.id.ibAviSearch);
        assertSearched(main, "macarons", "[French Macarons for Beginners]");
    }

    /**
     * The picker holds 22 preset keywords; the third item, index 2, is cheesecake, and choosing it
     * runs a search as typing it would.
     */
    @Test
    public void presetPickerSearchesChosenKeyword() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        AppRun.click(main, R.id.btnSubHomeSelectSpecies);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(22, shadowOf(picker).getItems().length);
        shadowOf(picker).clickOnItem(2);
        AppRun.idle();
        assertSearched(main, "cheesecake", "[No-Bake Strawberry Cheesecake, Fluffy Japanese Cheesecake Recipe]");
    }

    @Test
    public void clearButtonEmptiesTextBox() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        AppRun.click(main, R.id.ibInputCtDelete);
        assertEquals("", box(main).getText().toString());
        assertTrue(box(main).hasFocus());
        assertEquals("tiramisu", AppRun.pref("keyword"));
        assertEquals(1, rows(main).getChildCount());
    }

    @Test
    public void keywordPopupSearchesAgainAndDeletesOne() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        Dialog popup = openPopup(main);
        assertEquals(Arrays.asList("tiramisu", "dessert recipe"), popupKeywords(popup));
        AppRun.tap(popupRow(popup, 1).findViewById(R.id.ibUnitAviSearch));
        assertFalse(popup.isShowing());
        assertEquals(DESSERT_RECIPE_TITLES, titles(awaitRows(main)).toString());
        assertEquals("dessert recipe", AppRun.pref("keyword"));

        popup = openPopup(main);
        assertEquals(Arrays.asList("dessert recipe", "tiramisu"), popupKeywords(popup));
        AppRun.tap(popupRow(popup, 1).findViewById(R.id.ibUnitKeywordDelete));
        // After the delete, the latest dialog is expected to be showing and to list only the
        // remaining keyword.
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened.isShowing());
        assertEquals(Arrays.asList("dessert recipe"), popupKeywords(reopened));
        assertEquals(Arrays.asList("dessert recipe"), keywordHistory());
    }

    @Test
    public void keywordPopupWebSearchAndYoutubeWebSearch() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        Dialog popup = openPopup(main);
        AppRun.tap(popupRow(popup, 1).findViewById(R.id.ibUnitWebSearch));
        ActWebpage web = AppRun.follow(ActWebpage.class);
        assertEquals("http://www.google.com/search?q=dessert+recipe", shadowOf(web.wvWebpage).getLastLoadedUrl());
        assertTrue(popup.isShowing());
        assertFalse(main.isFinishing());

        AppRun.tap(popupRow(popup, 0).findViewById(R.id.ibUnitAviWebSearch));
        assertFalse(popup.isShowing());
        assertFallsBack(main, "tiramisu", "tiramisu");
    }

    @Test
    public void playResultRecordsItAndOpensVideo() {
        MainActivity main = openSearch("tiramisu");
        AppRun.tap(awaitRows(main).getChildAt(0));
        assertRecorded(main, true);
        Intent play = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://www.youtube.com/watch?v=dsrt0000002", play.getDataString());
    }

    @Test
    public void addResultRecordsItAndHidesArrow() {
        MainActivity main = openSearch("tiramisu");
        View arrow = awaitRows(main).getChildAt(0).findViewById(R.id.ivUnitHomeAdd);
        AppRun.tap(arrow);
        assertRecorded(main, true);
        AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(added.isShowing());
        assertEquals("Added.", shadowOf(added).getMessage().toString());
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void shareResultOpensChooserWithText() {
        MainActivity main = openSearch("tiramisu");
        AppRun.tap(awaitRows(main).getChildAt(0).findViewById(R.id.ivUnitItemShare));
        assertRecorded(main, false);
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Movie", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("[Desserts] Movie Share", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("[Desserts] Classic Tiramisu Dessert Recipe\n\nShare Url : http://www.youtube.com/watch?v=dsrt0000002"
                + "\n\n\n\n----------\n\n\n[Desserts] Application Download \n\n"
                + "Share Url : https://play.google.com/store/apps/details?id=com.evbelia.desserts\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonClosesScreen() {
        MainActivity main = openSearch("tiramisu");
        awaitRows(main);
        AppRun.click(main, R.id.ibSubMainTopMenu);
        assertTrue(main.isFinishing());
    }

    // The start screen's movie search for the keyword, and the search screen it opens.
    private MainActivity openSearch(String keyword) {
        ((EditText) actStart.findViewById(R.id.etStartAviKeyword)).setText(keyword);
        // Follows whatever screen the start screen's search button started, which must be
        // MainActivity.
        AppRun.click(actStart, R.id.ibSubStartAviSearch);
        return AppRun.follow(MainActivity.class);
    }

    private static LinearLayout rows(MainActivity main) {
        return main.findViewById(R.id.llSubMainAddMenuBody);
    }

    private static EditText box(MainActivity main) {
        return main.findViewById(R.id.etSubHomeCategory);
    }

    // The rows once the search (and the first run's counter pass after it) is done.
    private static LinearLayout awaitRows(MainActivity main) {
        // Waiting on the counter preference as well lets the first run's counter pass finish
        // before a test reads other preferences or the history.
        AppRun.idleUntil(() -> rows(main).getChildCount() > 0 && !AppRun.pref("updata_number_cnt").equals(""));
        return rows(main);
    }

    private static List<String> titles(LinearLayout rows) {
        // Titles in the order the rows are laid out, top to bottom.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvUnMenuname)).getText().toString());
        }
        return titles;
    }

    private List<String> keywordHistory() {
        List<String> keywords = new ArrayList<>();
        // An empty filter returns every stored keyword; tests read index 0 as the newest.
        new SearchManager(actStart).getHistoryItems("").forEach(item -> keywords.add(item.getSearchTitle()));
        return keywords;
    }

    private void assertSearched(MainActivity main, String keyword, String titles) {
        // A new search has to show its results, become the stored keyword and head the keyword
        // history.
        assertEquals(titles, titles(awaitRows(main)).toString());
        assertEquals(keyword, AppRun.pref("keyword"));
        assertEquals(keyword, keywordHistory().get(0));
    }

    private static Dialog openPopup(MainActivity main) {
        AppRun.click(main, R.id.ibInputCtList);
        // The latest dialog after the list button is taken to be the keyword popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static View popupRow(Dialog popup, int index) {
        return ((LinearLayout) popup.findViewById(R.id.llSubMainAddKeywordBody)).getChildAt(index);
    }

    private static List<String> popupKeywords(Dialog popup) {
        LinearLayout body = popup.findViewById(R.id.llSubMainAddKeywordBody);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < body.getChildCount(); i++) {
            keywords.add(((TextView) body.getChildAt(i).findViewById(R.id.tvUnKeyword)).getText().toString());
        }
        return keywords;
    }

    // MainActivity closes and ActYoutubePage opens on m.youtube.com results for the keyword.
    private static void assertFallsBack(MainActivity main, String keyword, String encoded) {
        // The fallback may come after a failed request on another thread, so the wait polls until
        // MainActivity is finishing. The page loaded is the stored engine prefix followed by the
        // encoded keyword.
        AppRun.idleUntil(main::isFinishing);
        assertEquals(keyword, AppRun.pref("youtube_keyword"));
        assertEquals("https://m.youtube.com/results?search_query=", AppRun.pref("youtube_search_engine"));
        ActYoutubePage page = AppRun.follow(ActYoutubePage.class);
        assertEquals("https://m.youtube.com/results?search_query=" + encoded, shadowOf(page.wvWebpage).getLastLoadedUrl());
    }

    // Classic Tiramisu in the watch history and, unless only shared, in the recents as YOUTUBE.
    private void assertRecorded(MainActivity main, boolean inRecents) {
        // The thumbnail address is built from the server's base URL and the video ID.
        String thumbnail = youtube.baseUrl() + "/vi/dsrt0000002/mqdefault.png";
        List<HistoryItem> history = new HistoryManager(main).getHistoryItems("");
        assertEquals(1, history.size());
        assertEquals(Arrays.asList(thumbnail, "dsrt0000002", "Classic Tiramisu Dessert Recipe"), Arrays.asList(
                history.get(0).getImageName(), history.get(0).getVideoId(), history.get(0).getVideoTitle()));
        List<RecentItem> recents = new RecentManager(main).getHistoryItems("YOUTUBE", "");
        assertEquals(inRecents ? 1 : 0, recents.size());
        if (inRecents) {
            RecentItem recent = recents.get(0);
            // The recents row carries the history row's enter time, so both were stamped by one
            // action; the watch address sits in addinfo5.
            assertEquals(Arrays.asList(history.get(0).getEnterTime(), thumbnail, "dsrt0000002", "Classic Tiramisu Dessert Recipe",
                    "https://www.youtube.com/watch?v=dsrt0000002"), Arrays.asList(recent.getEnterTime(), recent.getAddinfo3(),
                    recent.getAddinfo4(), recent.getSearchTitle(), recent.getAddinfo5()));
        }
    }
}
