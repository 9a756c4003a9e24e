package com.symetor.framework.util;

/**
 * 宿主应用提供的系统参数（setvar）取值
 */
public interface SetvarListener {
    String getSetvarValue(String varName);

    /**
     * Same lookup. isOriginalData is passed through for the host to interpret.
     */
    String getSetvarValue(String key, boolean isOriginalData);
}
