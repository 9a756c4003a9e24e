package com.nx.nxapp.libLogin.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the "get code" button: it shows the seconds left and cannot be clicked until the
 * time is up.
 */
public class CustomCountDownTimer {
    private final Button button;
    private final CountDownTimer timer;

    public CustomCountDownTimer(Context context, long millisInFuture, long countDownInterval, Button button) {
        this.button = button;
        // CountDownTimer posts to a handler of the thread that constructs it, so build this on the
        // main thread before touching the button.
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CustomCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CustomCountDownTimer.this.onFinish();
            }
        };
    }

    /** Starts (or starts again) the countdown. */
    public void onStart() {
        // Cancelling first keeps a restart from overlapping a count that is still running.
        timer.cancel();
        button.setClickable(false);
        timer.start();
    }

    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: 59,999 ms shows "59s后重新获取".
        button.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    /**
     * Restores the label and clickability. cancel() does neither, so the button stays disabled
     * after cancelling.
     */
    public void onFinish() {
        button.setText("获取验证码");
        button.setClickable(true);
    }

    public void cancel() {
        timer.cancel();
    }
}
