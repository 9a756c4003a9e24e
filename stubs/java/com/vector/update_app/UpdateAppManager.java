// Stand-in for update-app's UpdateAppManager (com.qianwen:update-app, not served by Maven Central): asks the update URL, parses the
// answer and offers the new version's download in a dialog.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        builder.httpManager.asyncGet(builder.updateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    JSONObject json = new JSONObject(result);
                    bean = new UpdateAppBean();
                    bean.update = json.optString("update");
                    bean.newVersion = json.optString("new_version");
                    bean.apkFileUrl = json.optString("apk_file_url");
                    bean.updateLog = json.optString("update_log");
                } catch (JSONException e) {
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /**
     * Hands the APK link to a viewer, unlike update-app, which downloads the APK itself.
     */
    public void showDialogFragment() {
        Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.newVersion)
                .setMessage(bean.updateLog)
                .setPositiveButton("立即更新", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.apkFileUrl))))
                .setNegativeButton("以后再说", null)
                .show();
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
