package com.symetor.framework.app;

import android.app.Activity;
import android.os.Build;

/**
 * 框架页面的基类
 */
public class CcbActivity extends Activity {

    /** 状态栏颜色 */
    public void setSystemBar(Activity activity, int color) {
        // setStatusBarColor exists only from API 21; older versions keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
