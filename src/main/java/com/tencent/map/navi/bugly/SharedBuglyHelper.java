/*
 * Writes a version string under a fixed key into an app-private shared preferences file, where
 * other code reading that file can find it; a null context makes init do nothing.
 */
package com.tencent.map.navi.bugly;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedBuglyHelper {

    /**
     * 在Bugly共享信息中登记本SDK版本
     */
    public static void init(Context context) {
        if (null == context) return;
        SharedPreferences sp = context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString("YOUR_BUGLY_APP_ID", "5.4.5.0");

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // init returns without waiting for the write.
        editor.apply();
    }

}
