/*
 * A FrameLayout whose background can be recolored by the shared CcbSkinColorTool and swapped for a
 * drawable looked up by icon name. initAttrs reads the skin flag, icon flag and icon name from the
 * Ccb_Custom XML attributes, and the two XML constructors run it before onSkinChange so that the
 * recolor pass sees those flags. When icons are on or an icon name is set, setBackgroundDrawable
 * defers to setGeneralBackground, which prefers the named drawable and falls back to the one
 * passed in. setEnabled recolors the background with the tool's enable color when the view is
 * disabled.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

import java.lang.reflect.Field;

/**
 * 支持通用皮肤和通用图标的FrameLayout
 */
public class CcbFrameLayout extends FrameLayout implements ICcbGeneralSkin, ICcbGeneralIcon{
    // 是否使用通用皮肤
    private boolean isGeneralSkin = false;
    // 是否使用通用图标
    private boolean isGeneralIcon = false;
    // 图标对应的资源名
    private String mGeneralIconName = "";

    /**
     * With no attributes initAttrs returns at once and both flags keep their false defaults, so no
     * skin or icon pass would have any effect.
     */
    public CcbFrameLayout(Context context) {
        super(context);
        this.initAttrs(context, null);
    }

    public CcbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before onSkinChange, which returns early unless isGeneralSkin has been set
        // from the attributes.
        this.initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttrs(context, attrs);
        onSkinChange();
    }

    /**
     * XML 属性初始化
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // If FrameLayout's constructor calls setBackgroundDrawable, that call sees these fields at
        // their Java defaults (false and null), so it goes straight to the superclass.
        if (attrs == null) {
            return;
        }
        try {
            // The platform's View styleable is reached by reflection to read the background
            // resource id given in XML, so that the skin tool can track it by id.
            Class<?> klass = Class.forName("com.android.internal.R$styleable");
            Field viewStyle = klass.getDeclaredField("View");
            viewStyle.setAccessible(true);
            TypedArray a = context.obtainStyledAttributes(attrs, (int[]) viewStyle.get(null));
            Field viewStyleField = klass.getDeclaredField("View_background");
            viewStyleField.setAccessible(true);
            Integer val = (Integer) viewStyleField.get(null);
            // A result of 0 means no background attribute was given, so nothing is registered.
            int bgId = a.getResourceId(val, 0);
            if (bgId != 0) {
                CcbSkinColorTool.getInstance().setBackgroundResourceId(this, bgId);
            }
            a.recycle();
        } catch (Exception e) {
            // Any reflection or lookup failure is only logged, and the custom attributes below are
            // still read.
            MbsLogManager.logE(e.toString());
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        this.isGeneralSkin = typedArray.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        this.isGeneralIcon = typedArray.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
        // This is null when the attribute is absent, and TextUtils.isEmpty treats that the same as
        // an empty name.
        this.mGeneralIconName = typedArray.getString(R.styleable.Ccb_Custom_generalIconName);
        // Runs after both the icon flag and the name are set, because setGeneralBackground looks
        // the drawable up by mGeneralIconName.
        onIconChange();
        typedArray.recycle();
    }

    /**
     * 设置是否使用统一皮肤
     *
     * @param isGeneralSkin
     */
    public void setGeneralSkin(boolean isGeneralSkin) {
        // Turning the skin off does not undo an earlier recolor; only turning it on triggers a
        // pass.
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin) {
            onSkinChange();
        }
    }

    /**
     * 皮肤改变,通知控件更新
     */
    @Override
    public void onSkinChange() {
        if (!this.isGeneralSkin) {
            return;
        }
        // A null result from the tool leaves the current background untouched.
        Drawable drawable = CcbSkinColorTool.getInstance().changeDrawableColor(this.getBackground());
        if (drawable == null) {
            return;
        }
        // Clearing the background first forces a reassignment even if the tool returns the same
        // Drawable instance.
        setBackgroundDrawable(null);
        setBackgroundDrawable(drawable);
    }

    /**
     * 当控件设置为disabled时，改变背景的颜色透明度
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.isGeneralSkin) {
            // 如果两次设置的enabled相同，就不重新刷新了
            if (enabled == this.isEnabled()) {
                return;
            }
            // Enabled restores the normal skin color, and disabled tints the background with the
            // tool's enable color.
            Drawable d = enabled ? CcbSkinColorTool.getInstance().changeDrawableColor(this.getBackground()) :
                    CcbSkinColorTool.getInstance().changeDrawableColor(this.getBackground(), CcbSkinColorTool.getInstance().getEnableColor());
            setBackgroundDrawable(null);
            setBackgroundDrawable(d);
        }
        super.setEnabled(enabled);
    }

    /**
     * 是否使用通用皮肤
     *
     * @return
     */
    @Override
    public boolean isGeneralSkin() {
        return this.isGeneralSkin;
    }

    /**
     * 设置是否使用通用图标
     * @param generalIcon
     */
    public void setGeneralIcon(boolean generalIcon) {
        this.isGeneralIcon = generalIcon;
        // Unlike setGeneralSkin, this also runs on false, but onIconChange then returns at once.
        onIconChange();
    }

    public void setGeneralIconName(String name) {
        // Only stores the name; the background changes on the next setBackgroundDrawable or
        // onIconChange.
        this.mGeneralIconName = name;
    }

    /**
     * icon改变,通知控件更新
     */
    @Override
    public void onIconChange() {
        if (!this.isGeneralIcon) {
            return;
        }
        // The current background is passed as the fallback, so it stays unchanged when no drawable
        // exists for the name.
        setGeneralBackground(this.getBackground());
    }

    /**
     * 是否使用通用图标
     *
     * @return
     */
    @Override
    public boolean isGeneralIcon() {
        return this.isGeneralIcon;
    }

    /**
     * 设置背景，使用通用图标时延后替换为通用图片
     * @param background
     */
    @Override
    public void setBackgroundDrawable(final Drawable background) {
        // A non-empty icon name alone is enough to reroute the call, even when isGeneralIcon is
        // false.
        if (this.isGeneralIcon
                || !TextUtils.isEmpty(this.mGeneralIconName)) {
            // The replacement runs later from the view's message queue, so getBackground() right
            // after this call still returns the old drawable.
            this.post(new Runnable() {
                @Override
                public void run() {
                    setGeneralBackground(background);
                }
            });
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置背景，指定的通用图片
     * @param drawable
     */
    private void setGeneralBackground(Drawable drawable) {
        // Both the drawable and its resource id are resolved from the same icon name.
        Drawable backgroundDrawable = CcbSkinColorTool.getInstance().getSuffixDrawable(this, this.mGeneralIconName);
        int bgId = CcbSkinColorTool.getInstance().getSuffixDrawableId(this, this.mGeneralIconName);
        // A missing named drawable falls back to the drawable the caller supplied, which may
        // itself be null.
        if(backgroundDrawable == null){
            super.setBackgroundDrawable(drawable);
        }else{
            super.setBackgroundDrawable(backgroundDrawable);
        }
        // A non-zero id is registered with the tool even though the drawable came from the named
        // lookup.
        if (bgId != 0) {
            CcbSkinColorTool.getInstance().setBackgroundResourceId(this, bgId);
        }
    }
}
