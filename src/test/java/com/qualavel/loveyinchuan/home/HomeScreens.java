package com.qualavel.loveyinchuan.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screens' tests: waiting for the backend's answers, the text a screen shows, and a tap on it. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** Runs the main looper as the requests come back, until done (at most 6 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one already true returns at once; 200 ×
        // 30 ms sleep gives the 6 s.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // A final check after the loop; still false fails the test.
        assertTrue(done.getAsBoolean());
    }

    /** Lets the requests in flight come back (1 s). */
    static void settle() throws InterruptedException {
        // 30 rounds × 30 ms sleep, about 1 s, with 20 ms of looper time each round.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The visible text of the screen, the texts joined by "|". */
    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** A user's tap on the text shown on the screen. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A user's tap on the text shown under root: the nearest clickable view around the text takes it. */
    public static void tap(View root, String text) {
        // Runs pending main-thread work first so the text to tap is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Runs what the click posted, such as starting another activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped, so only visible text is found; the first match
        // depth-first wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match; contentEquals also works on styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts add nothing; every text ends with "|", the last one too, e.g. "A|B|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
