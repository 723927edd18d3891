/*
 * Tests the Drive backup screen from the start screen's cloud buttons to the files held by
 * DriveStandIn. Each test starts a DriveStandIn, sets its root URL as the drive.root.url system
 * property and opens DriveTestActivity through AppRun. A signed-in test then answers the screen's
 * request-code-1 sign-in with an account and waits for arDdayInfo to be set. Backup, restore and
 * delete run off the main thread, so each action is followed by AppRun.idleUntil on the row count
 * or a dialog title. Rows are the adapter's own views, and the list holds one blank filler row,
 * which rows() subtracts.
 */
package com.evbelia.desserts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelia.desserts.recents.RecentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import stubs.DriveStandIn;

/** Drive backup: the cloud buttons of the start screen open DriveTestActivity. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    /**
     * Type given to seeded backup files; the one text/plain file in the listing test must not
     * appear as a row.
     */
    private static final String MIME = "application/x-sqlite3";

    /**
     * A new instance for every test, so files from one test never reach another.
     */
    private DriveStandIn drive;

    /**
     * JUnit runs this before the test body, so the property is already set when the test calls
     * AppRun.start.
     */
    @Before
    public void startDrive() throws Exception {
        drive = DriveStandIn.start();
        System.setProperty("drive.root.url", drive.rootUrl());
    }

    /**
     * Stops the server and removes the property after each test, so the next test starts from a
     * new URL and an empty file set.
     */
    @After
    public void stopDrive() {
        drive.stop();
        System.clearProperty("drive.root.url");
    }

    /**
     * Three files are seeded, but only the two .db names with the backup type become rows; each
     * row shows the name and its 14 digits reformatted with dashes and colons.
     */
    @Test
    public void signInListsOnlyBackupsWithTheirTimes() {
        drive.addFile("yzDesserts(20240131235959).db", MIME, new byte[]{1});
        drive.addFile("shopping.txt", "text/plain", new byte[]{2});
        drive.addFile("yzDesserts(20230704081500).db", MIME, new byte[]{3});
        DriveTestActivity activity = signedIn(R.id.ibMainTopCloud);

        ListView list = activity.findViewById(R.id.lvFileList);
        // Three is two backups plus the blank filler row that follows the last one.
        assertEquals(3, list.getAdapter().getCount()); // two backups and the blank filler row
        assertEquals("2024-01-31 23:59:59", text(row(activity, 0), R.id.tvYmdHms));
        assertEquals("yzDesserts(20240131235959).db", text(row(activity, 0), R.id.tvSourceInfo));
        assertEquals("2023-07-04 08:15:00", text(row(activity, 1), R.id.tvYmdHms));
        // The first-backup hint is hidden once any backup is listed; the next test sees it visible
        // on an empty Drive.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ibFirstGoogleBackup).getVisibility());
    }

    @Test
    public void backupUploadsTheMainDatabaseAndListsIt() throws Exception {
        DriveTestActivity activity = signedIn(R.id.ibMainTopCloudTest);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibFirstGoogleBackup).getVisibility());

        // before and after use the same 14-digit pattern as the name, and fixed-width digit
        // strings sort in time order, so a stamp between them was taken during the click; both
        // bounds allow equality because the pattern stops at seconds.
        String before = now();
        AppRun.click(activity, R.id.btnGoogleBackup);
        // The upload finishes on another thread; the loop runs the main looper until the new
        // backup row shows.
        AppRun.idleUntil(() -> rows(activity) == 1);
        String after = now();

        assertEquals(1, drive.fileNames().size());
        String name = drive.fileNames().get(0);
        assertTrue(name, name.matches("yzDesserts\\(\\d{14}\\)\\.db"));
        // yzDesserts( is 11 characters, so indexes 11 to 24 are exactly the 14 stamp digits.
        String stamp = name.substring(11, 25);
        assertTrue(name, stamp.compareTo(before) >= 0 && stamp.compareTo(after) <= 0);
        // The uploaded bytes must match the local main database file byte for byte, and the length
        // check stops an empty file from matching an empty upload.
        byte[] database = Files.readAllBytes(activity.getDatabasePath("evbelia_desserts_maindatabase.db").toPath());
        assertTrue(database.length > 0);
        assertArrayEquals(database, drive.content(name));
        assertEquals(name, text(row(activity, 0), R.id.tvSourceInfo));
        // Splits the 14 digits 4-2-2-2-2-2 into year, month, day, hour, minute and second, giving
        // the yyyy-MM-dd HH:mm:ss text the row shows.
        assertEquals(stamp.substring(0, 4) + "-" + stamp.substring(4, 6) + "-" + stamp.substring(6, 8) + " "
                        + stamp.substring(8, 10) + ":" + stamp.substring(10, 12) + ":" + stamp.substring(12),
                text(row(activity, 0), R.id.tvYmdHms));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ibFirstGoogleBackup).getVisibility());
    }

    /**
     * Backs up first and only then adds a MEMO recent, so that memo is missing from the uploaded
     * copy; its absence after the restore shows the local database was replaced.
     */
    @Test
    public void restoreBringsBackTheBackedUpDatabase() {
        DriveTestActivity activity = signedIn(R.id.ibMainTopCloud);
        AppRun.click(activity, R.id.btnGoogleBackup);
        AppRun.idleUntil(() -> rows(activity) == 1);
        RecentManager recents = new RecentManager(activity);
        recents.addHistoryItem("MEMO", "20240102030405", "", "", "Custard", "Less sugar", "20240102030405", "");
        assertEquals(1, recents.getHistoryItems("MEMO", "").size());

        // Row buttons get AppRun.tap, a down and up touch pair, rather than performClick, as the
        // row buttons in every test here do.
        AppRun.tap(row(activity, 0).findViewById(R.id.ibUnDdayRestore));
        confirm(R.string.title_restore);
        // title() gives an empty string while no dialog exists, so the condition can be polled
        // until the completion dialog appears.
        AppRun.idleUntil(() -> title(ShadowAlertDialog.getLatestAlertDialog())
                .equals(activity.getString(R.string.drive_restoration_complete)));

        assertEquals(Collections.emptyList(), recents.getHistoryItems("MEMO", ""));
        assertEquals("Success restore", ShadowToast.getTextOfLatestToast());
        // Restoring leaves the backup on Drive.
        assertEquals(1, drive.fileNames().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Row 0 holds the file seeded first; cancelling keeps both files, and confirming removes only
     * that one.
     */
    @Test
    public void deleteRemovesTheBackupAfterConfirmation() {
        drive.addFile("yzDesserts(20240131235959).db", MIME, new byte[]{1});
        drive.addFile("yzDesserts(20230704081500).db", MIME, new byte[]{3});
        DriveTestActivity activity = signedIn(R.id.ibMainTopCloudTest);

        // Cancel keeps the file.
        AppRun.tap(row(activity, 0).findViewById(R.id.ibUnDdayDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.title_delete), title(dialog));
        // The negative button closes the dialog without deleting anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertEquals(2, drive.fileNames().size());

        AppRun.tap(row(activity, 0).findViewById(R.id.ibUnDdayDelete));
        confirm(R.string.title_delete);
        // Deletion also runs off the main thread; waiting for one row keeps the name checks below
        // from reading the old list.
        AppRun.idleUntil(() -> rows(activity) == 1);

        assertEquals(Arrays.asList("yzDesserts(20230704081500).db"), drive.fileNames());
        assertEquals("yzDesserts(20230704081500).db", text(row(activity, 0), R.id.tvSourceInfo));
    }

    /**
     * The sign-out button ends the screen both with and without a sign-in answer. A screen left
     * unanswered stays open on its own, so the background click is what finishes it.
     */
    @Test
    public void signOutAndCloseEndTheScreen() {
        DriveTestActivity signedIn = signedIn(R.id.ibMainTopCloud);
        AppRun.click(signedIn, R.id.logout_btn);
        assertTrue(signedIn.isFinishing());

        DriveTestActivity notSignedIn = open(R.id.ibMainTopCloudTest);
        AppRun.click(notSignedIn, R.id.logout_btn);
        assertTrue(notSignedIn.isFinishing());

        DriveTestActivity closed = open(R.id.ibMainTopCloud);
        assertFalse(closed.isFinishing());
        AppRun.click(closed, R.id.ivGoogleBackupBackground);
        assertTrue(closed.isFinishing());
    }

    @Test
    public void failedSignInLeavesTheScreenEmpty() {
        drive.addFile("yzDesserts(20240131235959).db", MIME, new byte[]{1});
        DriveTestActivity activity = open(R.id.ibMainTopCloud);
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult needs the intent that was started for result; signInIntent takes it off
        // the queue, and the cancelled result carries no data.
        shadow.receiveResult(signInIntent(shadow), Activity.RESULT_CANCELED, null);
        AppRun.idle();

        // After a failed sign-in the adapter holds no rows at all, not even the filler row.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvFileList)).getAdapter().getCount());
        assertFalse(activity.isFinishing());
        // Not signed in: backing up asks for sign-in again and uploads nothing.
        AppRun.click(activity, R.id.btnGoogleBackup);
        // The first sign-in request was taken off the queue above, so a non-null entry here is a
        // second request started by the backup button.
        assertNotNull(signInIntent(shadow));
        // The single file is the one seeded before opening, so the click uploaded nothing.
        assertEquals(1, drive.fileNames().size());
    }

    // The start screen, a cloud button, then the Drive screen the app starts.
    private static DriveTestActivity open(int cloudButton) {
        AppRun.click(AppRun.start(), cloudButton);
        return AppRun.follow(DriveTestActivity.class);
    }

    // Opens the Drive screen, answers its sign-in with an account and waits for the list.
    private static DriveTestActivity signedIn(int cloudButton) {
        DriveTestActivity activity = open(cloudButton);
        ShadowActivity shadow = shadowOf(activity);
        // authAccount is the value of AccountManager.KEY_ACCOUNT_NAME, the key under which an
        // account picker returns the chosen name.
        shadow.receiveResult(signInIntent(shadow), Activity.RESULT_OK,
                new Intent().putExtra("authAccount", "cook@example.com"));
        // arDdayInfo is read straight from the activity; it stays null until the listing after
        // sign-in has been stored.
        AppRun.idleUntil(() -> activity.arDdayInfo != null);
        return activity;
    }

    private static Intent signInIntent(ShadowActivity shadow) {
        // Takes the next startActivityForResult entry off the shadow's queue, so a second call
        // sees only later requests.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull("sign-in was not started", started);
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    /**
     * Checks the latest dialog's title before pressing its positive button, so the wrong dialog is
     * never confirmed by mistake.
     */
    private static void confirm(int titleId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(titleId), title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    // Backup rows shown: the list holds one blank filler row after the last backup.
    private static int rows(DriveTestActivity activity) {
        // Math.max keeps an empty adapter at 0, because 0 minus 1 would give -1 after a failed
        // sign-in.
        int count = ((ListView) activity.findViewById(R.id.lvFileList)).getAdapter().getCount();
        return Math.max(count - 1, 0);
    }

    private static View row(DriveTestActivity activity, int position) {
        // The adapter's items are the row views themselves, which is why callers can run
        // findViewById on them.
        return (View) ((ListView) activity.findViewById(R.id.lvFileList)).getAdapter().getItem(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String title(AlertDialog dialog) {
        // A missing dialog gives an empty string, so polling conditions can compare it before any
        // dialog exists.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getTitle());
    }

    private static String now() {
        // The same 14-digit pattern as the backup names, formatted in the JVM's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
