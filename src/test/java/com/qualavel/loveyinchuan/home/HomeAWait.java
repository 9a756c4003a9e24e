package com.qualavel.loveyinchuan.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/** 等网络线程把回调投到主线程，直到条件成立 */
final class HomeAWait {
    private HomeAWait() {
    }

    static void until(BooleanSupplier done) {
        // At most 200 rounds of 25 ms looper time plus 25 ms sleep, about 5 s of real waiting.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // Checked after idling, so until(() -> true) still moves the main looper on by 25 ms.
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
