package com.tencent.map.navi.init;

import android.content.Context;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.util.NaviUtil;

/**
 * 进程内一次的 SDK 初始化：屏幕缩放参数，以及（用户已同意隐私协议时）导航 SDK 的统计与崩溃上报。
 */
public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        NaviUtil.initDisplayScale(context);
        TencentNavi.init(context, null);
    }
}
