// Stand-in for Baidu's navigation SDK (native engine, not served by Maven Central): voice guidance, which plays nothing here.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;

public interface IBNTTSManager {
    default void initTTS(Context context, String sdcardPath, String appFolderName, String appId) {
    }

    default void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
    }

    default void setOnTTSStateChangedHandler(Handler handler) {
    }

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }
}
