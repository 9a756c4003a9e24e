package com.tencent.ocr.sdk.holder;

import android.os.Handler;
import android.os.Looper;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.HashMap;

/**
 * 把检测框架的事件转到主线程，交给 FrameworkHolder 的回调
 */
public class FsmEventListener implements YtSDKKitFramework.IYtSDKKitFrameworkEventListener {
    private final FrameworkHolder holder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FsmEventListener(FrameworkHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFrameworkEvent(final HashMap<String, Object> event) {
        mainHandler.post(() -> {
            FrameworkEventCallback callback = holder.frameworkCallback;
            if (callback != null) {
                callback.onFrameworkEvent(event);
            }
            FrameworkEventCallback state = holder.stateCallback;
            if (state != null) {
                state.onFrameworkEvent(event);
            }
        });
    }
}
