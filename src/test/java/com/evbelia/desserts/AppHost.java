package com.evbelia.desserts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.DriveStandIn;
import stubs.YoutubeStandIn;

/**
 * The app's host for the README's start command: starts the YouTube and Drive stand-ins, points
 * the settings at them, runs LauncherActivity in Robolectric and prints what the start screen
 * shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        YoutubeStandIn youtube = YoutubeStandIn.start();
        DriveStandIn drive = DriveStandIn.start();
        System.setProperty("youtube.base.url", youtube.baseUrl());
        System.setProperty("drive.root.url", drive.rootUrl());
        try {
            ActStart actStart = AppRun.start();
            System.out.println("Start screen of " + actStart.getString(R.string.app_name) + ":");
            print(actStart.getWindow().getDecorView());
        } finally {
            youtube.stop();
            drive.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
