/*
 * Provides a LinearLayout whose background can follow an app-wide skin and a named icon set, plus
 * a wrapped click listener. When inflated from XML, initAttrs reads the platform background
 * resource id through reflection and registers it with CcbSkinColorTool. It also reads the
 * generalSkin, generalIcon and generalIconName attributes. onSkinChange and setEnabled recolor the
 * current background through that tool. Every background set while icon mode is on, or while an
 * icon name is set, is deferred with post() and resolved by name in setGeneralBackground.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

/**
 * LinearLayout自定义控件类
 */
public class CcbLinearLayout extends LinearLayout implements ICcbGeneralSkin,ICcbGeneralIcon {

    /**
     * Holds the caller's listener; the wrapper from getDefaultCcbOnClickListener reads this field
     * at click time rather than capturing it.
     */
    private View.OnClickListener mOnClickListener;

    protected boolean isGeneralSkin = false; //标记当前类是否对背景设置的颜色进行换肤处理

    private String mGeneralIconName = "";    //icon资源名称
    private boolean isGeneralIcon = false;   //是否对背景icon设置进行处理

    public CcbLinearLayout(Context context) {
        super(context);

        // With null attrs initAttrs returns at once, so both flags stay false and no skin or icon
        // handling happens.
        initAttrs(context, null);
    }

    public CcbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
        // Runs after initAttrs so the generalSkin flag read from XML is already set.
        onSkinChange();
    }

    public CcbLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttrs(context, attrs);
        onSkinChange();
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        //换肤处理
        if (null == attrs) {
            return;
        }
        try {
            // Looks up the platform View styleable array and its background index at runtime. Any
            // exception is logged, and only this background registration is skipped; the custom
            // attributes below are still read.
            Class<?> clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getDeclaredField("View");
            field.setAccessible(true);
            int[] viewDefStyleable = (int[]) field.get(null);
            int viewIndex = 0;
            TypedArray viewTypedArray = context.obtainStyledAttributes(attrs, viewDefStyleable);
            field = clazz.getDeclaredField("View_background");
            field.setAccessible(true);
            viewIndex = field.getInt(null);
            // A background given as a literal color, or none at all, yields the default 0 and
            // skips registration.
            int background = viewTypedArray.getResourceId(viewIndex, 0);
            if (0 != background) {
                CcbSkinColorTool.getInstance().setBackgroundResourceId(this, background);
            }
            viewTypedArray.recycle();
        } catch (Exception e) {
            MbsLogManager.logE( e.toString());
        }
        //皮肤包换皮处理
        TypedArray a1 = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        isGeneralSkin = a1.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        isGeneralIcon = a1.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
        // Yields null when the attribute is absent; TextUtils.isEmpty in setBackgroundDrawable
        // treats null like an empty name.
        mGeneralIconName = a1.getString(R.styleable.Ccb_Custom_generalIconName);
        onIconChange();
        a1.recycle();
    }


    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin) {
            // Only a true value recolors at once; false just stops later recoloring and leaves the
            // current background as it is.
            onSkinChange();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        //换肤处理，置灰时特效处理
        if (isGeneralSkin) {
            // Returns without recoloring when the state is unchanged, so repeated calls do not
            // tint an already tinted drawable again.
            if (enabled == isEnabled()) {
                return;
            }

            // Enabling uses the plain skin color, while disabling tints with getEnableColor().
            Drawable drawable = enabled ? CcbSkinColorTool.getInstance().changeDrawableColor(getBackground())
                    : CcbSkinColorTool.getInstance().changeDrawableColor(getBackground(), CcbSkinColorTool.getInstance().getEnableColor());
            // Both calls go through the overridden setBackgroundDrawable below, so in icon mode
            // they are posted rather than applied now.
            setBackgroundDrawable(null);
            setBackgroundDrawable(drawable);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void onSkinChange() {
        // Skips skinning in the layout editor preview, where the skin tool is not used.
        if(isInEditMode()){
            return;
        }
        //通用皮肤换肤处理
        if(!isGeneralSkin){
            return;
        }
        Drawable background = getBackground();
        Drawable drawable = CcbSkinColorTool.getInstance().changeDrawableColor(background);
        // A null result keeps the existing background untouched.
        if(drawable==null){
            return;
        }
        setBackgroundDrawable(null);
        setBackgroundDrawable(drawable);
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    /**
     * 设置是否是icon通用版
     *
     * @param generalIcon
     */
    public void setGeneralIcon(boolean generalIcon) {
        isGeneralIcon = generalIcon;
        onIconChange();
    }

    /**
     * 设置fi_icon的名字
     * @param generalIconName
     */
    public void setGeneralIconName(String generalIconName) {
        mGeneralIconName = generalIconName;
    }

    @Override
    public void onIconChange() {
        if(!isGeneralIcon){
            return;
        }

        //处理icon的控件的icon可修改
        setGeneralBackground(getBackground());
    }

    @Override
    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        // An icon name alone is enough to take the deferred path, even when isGeneralIcon is
        // false.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            //icon可替换时，放到post中处理
            post(new Runnable() {
                @Override
                public void run() {
                    setGeneralBackground(background);
                }
            });
        } else {
            //默认设置
            super.setBackgroundDrawable(background);
        }

    }

    private void setGeneralBackground(Drawable background) {
        // A drawable found by name wins; when the lookup returns null, the passed background is
        // used instead.
        Drawable drawable = CcbSkinColorTool.getInstance().getSuffixDrawable(this, mGeneralIconName);
        int bg = CcbSkinColorTool.getInstance().getSuffixDrawableId(this, mGeneralIconName);
        if (null == drawable) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(drawable);
        }

        // A nonzero id is registered with the skin tool, the same way initAttrs registers an XML
        // background.
        if (0 != bg) {
            CcbSkinColorTool.getInstance().setBackgroundResourceId(this, bg);
        }
    }


    /**
     * 设置View点击监听
     *
     * @param listener
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // A duration of -1 selects the wrapper built with the no-argument CcbOnClickListener
        // constructor; the relate value is then unused.
        setOnClickListener(listener, -1,true);
    }

    /**
     * @param listener   点击监听
     * @param duration   点击时间间隔
     * @param relate 过滤时，是否同时判断相似参数（ 控件命名方式：不同方法名或功能中的相似控件，这样可以保证相似的控件点击不会同时反应）
     */
    public void setOnClickListener(OnClickListener listener, long duration, boolean relate){
        // A listener that is already a CcbOnClickListener is installed as is and does not replace
        // mOnClickListener.
        if (listener instanceof CcbOnClickListener) {
            super.setOnClickListener(listener);
            return;
        }
        mOnClickListener = listener;
        // Android's View.setOnClickListener marks the view clickable, so the wrapper is installed
        // even when listener is null.
        super.setOnClickListener(getDefaultCcbOnClickListener(duration, relate));
    }


    private CcbOnClickListener getDefaultCcbOnClickListener( long duration, boolean relate){

        // Only exactly -1L picks the no-argument form; any other value, e.g. 500, is passed with
        // relate to the two-argument constructor.
        return -1L == duration ? new CcbOnClickListener(){
            @Override
            public void ccbOnClick(View v) {
                // A null stored listener makes the click a no-op instead of throwing.
                if (mOnClickListener == null) {
                    return;
                }
                mOnClickListener.onClick(v);
            }
        } : new CcbOnClickListener(duration,relate) {
            @Override
            public void ccbOnClick(View v) {
                if (mOnClickListener == null) {
                    return;
                }
                mOnClickListener.onClick(v);
            }
        };
    }

}
