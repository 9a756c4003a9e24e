package com.symetor.framework.ui.skin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 换肤工具：当前皮肤的主色与图标后缀。着色返回原图的着色副本；图标按“图标名_后缀”在应用资源中查找
 */
public class CcbSkinColorTool {
    private static final CcbSkinColorTool INSTANCE = new CcbSkinColorTool();
    /** 置灰色 */
    private static final int ENABLE_COLOR = 0xFFCCCCCC;

    /**
     * These defaults stay in use until setSkin is called.
     */
    private int skinColor = 0xFF0066B3;
    private String iconSuffix = "blue";

    public static CcbSkinColorTool getInstance() {
        return INSTANCE;
    }

    /** 换皮肤：主色与图标后缀 */
    public void setSkin(int skinColor, String iconSuffix) {
        this.skinColor = skinColor;
        this.iconSuffix = iconSuffix;
    }

    public int getSkinColor() {
        return skinColor;
    }

    public int getEnableColor() {
        return ENABLE_COLOR;
    }

    public Drawable changeDrawableColor(Drawable drawable) {
        return changeDrawableColor(drawable, skinColor);
    }

    public Drawable changeDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // Copying via the constant state keeps the original, and anything sharing its state,
        // untinted. Without a constant state the original itself is mutated and tinted.
        Drawable d = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable.mutate();
        // SRC_IN keeps the image's alpha and replaces its colour, so a white icon turns entirely
        // into the given colour.
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return d;
    }

    public void setBackgroundResourceId(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public void setSrcResourceId(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public int getSuffixDrawableId(View view, String iconName) {
        if (iconName == null || iconName.isEmpty()) {
            // 0 means not found, matching what Resources.getIdentifier returns.
            return 0;
        }
        Resources res = view.getResources();
        String pkg = view.getContext().getPackageName();
        int id = res.getIdentifier(iconName + "_" + iconSuffix, "drawable", pkg);
        // drawable is tried before mipmap. For example, icon "home" with suffix "blue" looks up
        // home_blue.
        return id != 0 ? id : res.getIdentifier(iconName + "_" + iconSuffix, "mipmap", pkg);
    }

    public Drawable getSuffixDrawable(View view, String iconName) {
        int id = getSuffixDrawableId(view, iconName);
        // Null when neither a drawable nor a mipmap resource exists.
        return id == 0 ? null : view.getResources().getDrawable(id, view.getContext().getTheme());
    }

    public int getSuffixDrawableSrcId(View view, String iconName) {
        return getSuffixDrawableId(view, iconName);
    }

    public Drawable getSuffixSrcDrawable(View view, String iconName) {
        return getSuffixDrawable(view, iconName);
    }

    /** 选择器背景：按下/选中时为 pressedColor，平时为 normalColor */
    public Drawable getCustomSelectorDrawable(int normalColor, int pressedColor) {
        StateListDrawable d = new StateListDrawable();
        // StateListDrawable uses the first matching state, so the empty catch-all must be added
        // last.
        d.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        d.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(pressedColor));
        d.addState(new int[]{}, new ColorDrawable(normalColor));
        return d;
    }

    /** 文字颜色：平时为 normalColor，按下时为 pressedColor */
    public ColorStateList getCustomSelectorColor(int normalColor, int pressedColor) {
        // Same ordering rule. Only the pressed state is listed, so selected alone keeps
        // normalColor.
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, normalColor});
    }
}
