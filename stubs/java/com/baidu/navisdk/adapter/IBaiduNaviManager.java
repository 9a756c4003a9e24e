// Stand-in for Baidu's navigation SDK (native engine, not served by Maven Central): engine start-up.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {
    void init(Activity activity, String sdcardPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }
}
