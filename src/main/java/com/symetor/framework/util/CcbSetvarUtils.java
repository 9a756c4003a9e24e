/*
 * Forwards system-variable lookups to one listener held in a static field shared by all callers;
 * until setSetvarLisenter is called, both getters return null.
 */
package com.symetor.framework.util;

public class CcbSetvarUtils {
    private static SetvarListener mSetvarLisenter;

    public static void setSetvarLisenter(SetvarListener lisenter) {
        mSetvarLisenter = lisenter;
    }

    /**
     * 获得系统变量值
     * 
     * @param varName
     *            变量名称
     * @return 系统变量值，未设置监听时返回null
     */
    public static String getSetvarValue(String varName) {
        if (mSetvarLisenter != null) {
            return mSetvarLisenter.getSetvarValue(varName);
        }
        return null;
    }

    /**
     * 获得系统变量值
     * 
     * @param key
     *            变量名称
     * @param isOriginalData
     *            是否返回原始数据
     * @return 系统变量值
     */
    public static String getSetValue(String key, boolean isOriginalData) {
        // Passes isOriginalData to the listener's two-argument lookup, unlike getSetvarValue,
        // which uses the one-argument form.
        if (mSetvarLisenter != null) {
            return mSetvarLisenter.getSetvarValue(key, isOriginalData);
        }
        return null;
    }
}
