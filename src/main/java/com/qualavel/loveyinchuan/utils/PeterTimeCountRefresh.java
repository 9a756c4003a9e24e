package com.qualavel.loveyinchuan.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：每个间隔报告剩余秒数，结束时回调
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        onTimerProgressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        onTimerFinishListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onTimerProgressListener != null) {
            // Reports whole seconds, truncated: 59 999 ms left reports 59. Both listeners are
            // optional, and an unset one is skipped.
            onTimerProgressListener.onTimerProgress(millisUntilFinished / 1000);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long second);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
