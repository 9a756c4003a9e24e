/*
 * An ImageView that registers its src and background resource IDs with CcbSkinColorTool, recolours
 * its image when generalSkin is on, and swaps in named suffix drawables when generalIcon is on or
 * an icon name is set. Construction reads the platform and Ccb_Custom attributes in initAttrs, and
 * icon and skin handling follow. The flags and mGeneralIconName are what both drawable setters
 * test to choose deferred suffix handling over the plain superclass call. Background work is
 * posted to a main-looper Handler, while image work uses View.post. Click listeners are wrapped in
 * a CcbOnClickListener that forwards to the stored plain listener.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

/**
 * Description: Ccb定制的ImageView
 */
public class CcbImageView extends ImageView implements ICcbGeneralSkin, ICcbGeneralIcon {
    /**
     * Java assigns these after the ImageView constructor returns, so during it they are false,
     * false and null, and drawables the superclass sets from XML go straight to super.
     */
    private boolean isGeneralSkin = false;
    private boolean isGeneralIcon = false;
    private String mGeneralIconName = "";
    private View.OnClickListener mOnClickListener;

    public CcbImageView(Context context) {
        super(context);
        // With null attrs, initAttrs exits immediately and no flags are read.
        initAttrs(context, null);
    }

    public CcbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        onSkinChange();
    }

    /**
     * The platform styleable arrays are private, so they are reached by reflection. A failure
     * there is logged and does not stop the Ccb_Custom flags from being read afterwards.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        try {
            //ImageView属性
            Class<?> stylsableClazz = Class.forName("com.android.internal.R$styleable");
            Field imageViewField = stylsableClazz.getDeclaredField("ImageView");
            imageViewField.setAccessible(true);
            // The cast works because the ImageView field holds the int[] of attribute IDs;
            // ImageView_src is an index into it.
            TypedArray imageTypedArray = context.obtainStyledAttributes(attrs, (int[]) (imageViewField.get(null)));
            Field imageSrcfield = stylsableClazz.getDeclaredField("ImageView_src");
            imageSrcfield.setAccessible(true);
            int srcResId = imageTypedArray.getResourceId((Integer) (imageSrcfield.get(null)), 0);
            if (srcResId != 0) {
                CcbSkinColorTool.getInstance().setSrcResourceId(this, srcResId);
            }

            //View属性
            Field viewField = stylsableClazz.getDeclaredField("View");
            viewField.setAccessible(true);
            TypedArray viewTypedArray = context.obtainStyledAttributes(attrs, (int[]) (viewField.get(null)));
            Field backgroundField = stylsableClazz.getDeclaredField("View_background");
            backgroundField.setAccessible(true);
            // A value of 0 means no background resource was given, and nothing is registered.
            int backgroundResId = viewTypedArray.getResourceId((Integer) (backgroundField.get(null)), 0);
            if (backgroundResId != 0) {
                CcbSkinColorTool.getInstance().setBackgroundResourceId(this, backgroundResId);
            }

            viewTypedArray.recycle();
            imageTypedArray.recycle();

        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }

        // This sits outside the try so the flags are set even when reflection fails; a missing
        // generalIconName gives null.
        TypedArray ccbImageViewArr = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        isGeneralSkin = ccbImageViewArr.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        isGeneralIcon = ccbImageViewArr.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
        mGeneralIconName = ccbImageViewArr.getString(R.styleable.Ccb_Custom_generalIconName);

        // This must follow the flag assignments, since onIconChange does nothing unless
        // isGeneralIcon is true.
        onIconChange();
        ccbImageViewArr.recycle();
    }

    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin) {
            onSkinChange();
        }
    }

    @Override
    public void onIconChange() {
        if (!isGeneralIcon) {
            return;
        }

        if (getDrawable() != null) {
            setGeneralDrawable(getDrawable());
        }

        if (getBackground() != null) {
            setGeneralBackground(getBackground());
        }
    }

    @Override
    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    public void setGeneralIcon(boolean generalIcon) {
        isGeneralIcon = generalIcon;
        onIconChange();
    }

    /**
     * Storing a non-empty name makes later drawable setters take the deferred path even when
     * generalIcon is false. Nothing is reapplied immediately.
     */
    public void setGeneralIconName(String iconName) {
        mGeneralIconName = iconName;
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        // A Handler on the main looper runs the work on the main thread whether or not the view is
        // attached. The image setter uses View.post, which waits for attachment.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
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
     * This calls super to avoid re-posting. The suffix drawable wins over the argument when found,
     * and a zero ID keeps the earlier registered background ID.
     */
    private void setGeneralBackground(Drawable background) {
        Drawable skinDrawable = CcbSkinColorTool.getInstance().getSuffixDrawable(this, mGeneralIconName);
        int resId = CcbSkinColorTool.getInstance().getSuffixDrawableId(this, mGeneralIconName);
        if (skinDrawable == null) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(skinDrawable);
        }
        if (resId != 0) {
            CcbSkinColorTool.getInstance().setBackgroundResourceId(this, resId);
        }
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        // Because the work is deferred, getDrawable right after this call still returns the
        // previous image.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    setGeneralDrawable(drawable);
                }
            });
        } else {
            super.setImageDrawable(drawable);
        }
    }

    /**
     * This falls back to the given drawable when no suffix src drawable exists. The src ID is
     * updated only when non-zero.
     */
    private void setGeneralDrawable(Drawable drawable) {
        Drawable skinDrawable = CcbSkinColorTool.getInstance().getSuffixSrcDrawable(this, mGeneralIconName);
        int resId = CcbSkinColorTool.getInstance().getSuffixDrawableSrcId(this, mGeneralIconName);
        if (skinDrawable == null) {
            super.setImageDrawable(drawable);
        } else {
            super.setImageDrawable(skinDrawable);
        }
        if (resId != 0) {
            CcbSkinColorTool.getInstance().setSrcResourceId(this, resId);
        }
    }


    /**
     * 换肤
     */
    @Override
    public void onSkinChange() {
        //编辑模式禁用
        if (isInEditMode()) {
            return;
        }

        if (!isGeneralSkin) {
            return;
        }

        // A null result from changeDrawableColor means nothing is changed.
        Drawable eventNewDrawable = CcbSkinColorTool.getInstance().changeDrawableColor(getDrawable());
        if (eventNewDrawable == null) {
            return;
        }
        // These two calls pass through the override. With icon mode active, both are posted and
        // run in order, and the suffix lookup may replace the recoloured drawable.
        setImageDrawable(null); //此语句必须要加,否则无法更改图标状态
        setImageDrawable(eventNewDrawable);
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener, -1, true);
    }

    /**
     * A CcbOnClickListener is installed directly without touching mOnClickListener. Anything else,
     * including null, is stored and wrapped by a new listener.
     */
    public void setOnClickListener(View.OnClickListener onClickListener, long interuptTime, boolean isGlobal) {
        if (onClickListener instanceof CcbOnClickListener) {
            super.setOnClickListener(onClickListener);
        } else {
            mOnClickListener = onClickListener;
            super.setOnClickListener(getDefaultCcbOnClickListener(interuptTime, isGlobal));
        }
    }

    private CcbOnClickListener getDefaultCcbOnClickListener(long interuptTime, boolean isGlobal) {
        // An interval of -1 picks the CcbOnClickListener constructor without arguments; other
        // values go with isGlobal to the two-argument one.
        if (-1 == interuptTime) {
            return new CcbOnClickListener() {
                @Override
                public void ccbOnClick(View v) {
                    // A wrapper installed for a null listener swallows clicks here.
                    if (mOnClickListener == null) {
                        return;
                    }

                    mOnClickListener.onClick(v);
                }
            };
        } else {
            return new CcbOnClickListener(interuptTime, isGlobal) {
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
}
