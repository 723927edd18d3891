package com.evbelia.desserts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.global.MyAppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as a user does: LauncherActivity first, then each screen that the
 * app itself starts, with the intent it started it with.
 */
final class AppRun {

    private AppRun() {
    }

    /** The start screen, reached through LauncherActivity. */
    static ActStart start() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActStart actStart = follow(ActStart.class);
        idle();
        return actStart;
    }

    /** The next screen the app started, which must be of this class, created and resumed. */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next intent the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what is queued on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work done on other threads. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap: down then up, as the touch listeners of the app see it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A value of the app's shared preferences file. */
    static String pref(String key) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(new MyAppInfo().getSShortCutKey(), 0).getString(key, "");
    }

    static void setPref(String key, String value) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(new MyAppInfo().getSShortCutKey(), 0).edit().putString(key, value).commit();
    }
}
