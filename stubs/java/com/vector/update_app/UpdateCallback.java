// Stand-in for update-app's UpdateCallback (com.qianwen:update-app, not served by Maven Central): the steps of one update check.
package com.vector.update_app;

public class UpdateCallback {
    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }
}
