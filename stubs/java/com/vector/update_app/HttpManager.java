// Stand-in for update-app's HttpManager (com.qianwen:update-app, not served by Maven Central): the app's own HTTP client for the check.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
