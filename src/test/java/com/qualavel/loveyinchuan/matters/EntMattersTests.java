package com.qualavel.loveyinchuan.matters;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the enterprise, matters and exam tests share. */
public final class EntMattersTests {
    private EntMattersTests() {
    }

    /** Runs the main looper while the backend answers, until done (15 s at most: ARouter waits for its interceptors to start). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 600 rounds × 25 ms = 15 s at most.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failure message shows the last toast, which usually names why the screen refused.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
