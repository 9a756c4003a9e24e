package com.symetor.framework.ui.skin;

/**
 * 跟随通用皮肤换色的控件
 */
public interface ICcbGeneralSkin {
    /**
     * isGeneralSkin reports, per instance, whether this control follows the general skin colour.
     */
    void onSkinChange();

    boolean isGeneralSkin();
}
