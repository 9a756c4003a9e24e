package com.qualavel.loveyinchuan.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test helpers for the news, message and travel screens: the screen a route opened, a tap, and waiting for the
 * main looper's work.
 */
public final class Routes {
    /** The screen a route opened from this activity (ARouter starts it from the activity, or from the application). */
    public static android.content.Intent opened(android.app.Activity from) throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Peeking does not take the intent off the queue, so nothing is lost while waiting; the
        // activity is checked before the application.
        until(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** A tap: the main looper runs before and after, as between a user's taps. */
    public static void click(View view) {
        // Idling first lets listeners set after data loads be in place; idling after runs the work
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting requests, database work and ARouter's interceptors finish, until done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; unlike MyScreens.waitFor it returns on
        // timeout without failing, so callers assert the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs work posted during the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Routes() {
    }
}
