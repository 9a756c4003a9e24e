package com.symetor.framework.config;

import com.symetor.framework.util.CcbSetvarUtils;

/**
 * 框架全局设置：版本类型（UAT 测试环境 / 生产）取自宿主的系统参数 CCB_VERSION_TYPE
 */
public class CcbGlobal {

    public static boolean isCcbVersionTypeEqualsUAT() {
        // The match ignores case, and a missing or null value counts as not UAT.
        return "UAT".equalsIgnoreCase(CcbSetvarUtils.getSetvarValue("CCB_VERSION_TYPE"));
    }
}
