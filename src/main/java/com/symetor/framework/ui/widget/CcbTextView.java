package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 框架的文字；通用皮肤时文字取皮肤主色
 */
public class CcbTextView extends TextView implements com.symetor.framework.ui.skin.ICcbGeneralSkin {
    private boolean isGeneralSkin;

    public CcbTextView(Context context) {
        super(context);
    }

    public CcbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the skin colour at once when enabled. Turning it off leaves the current text colour
     * unchanged.
     */
    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;
        onSkinChange();
    }

    @Override
    public void onSkinChange() {
        // Does nothing for a view that does not use the general skin.
        if (isGeneralSkin) {
            setTextColor(com.symetor.framework.ui.skin.CcbSkinColorTool.getInstance().getSkinColor());
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }
}
