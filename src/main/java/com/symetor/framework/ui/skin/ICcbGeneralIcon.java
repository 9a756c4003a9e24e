package com.symetor.framework.ui.skin;

/**
 * 跟随皮肤换图标的控件
 */
public interface ICcbGeneralIcon {
    /**
     * isGeneralIcon reports, per instance, whether this control follows skin icon changes.
     */
    void onIconChange();

    boolean isGeneralIcon();
}
