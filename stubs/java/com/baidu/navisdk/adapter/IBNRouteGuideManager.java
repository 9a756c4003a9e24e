// Stand-in for Baidu's navigation SDK (native engine, not served by Maven Central): the guidance screen. Without the
// engine its view only says that guidance is not available.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public interface IBNRouteGuideManager {
    default View onCreate(Activity activity, OnNavigationListener listener) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("导航引擎不可用");
        return view;
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy(boolean showExitDialog) {
    }

    default void onBackPressed(boolean showExitDialog) {
    }

    interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }
}
