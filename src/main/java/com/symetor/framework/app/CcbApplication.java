package com.symetor.framework.app;

import android.content.Context;

import com.symetor.framework.util.CcbContextUtils;

/**
 * 框架的应用：宿主应用的上下文
 */
public class CcbApplication {

    /**
     * Returns the Context held by CcbContextUtils, not an instance of this class.
     */
    public static Context getInstance() {
        return CcbContextUtils.getCcbContext();
    }
}
