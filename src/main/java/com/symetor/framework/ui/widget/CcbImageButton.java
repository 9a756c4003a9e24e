/*
 * An ImageButton that registers its src and background resource IDs with the CcbSkinColorTool
 * singleton. When the generalSkin flag is on, it recolours its image. When generalIcon is on or an
 * icon name is set, it swaps in named suffix drawables. initAttrs reads the platform attributes
 * and the Ccb_Custom attributes, then onIconChange and the two-argument and three-argument
 * constructors' onSkinChange apply them. The two flags and mGeneralIconName are the shared state
 * that both drawable setters check. Click listeners are wrapped in a CcbOnClickListener that
 * forwards to the caller's listener.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

/**
 * 支持换肤的ImageButton
 */
public class CcbImageButton extends ImageButton implements ICcbGeneralSkin, ICcbGeneralIcon {
    /**
     * Here attrs is null, so initAttrs returns at once and no skin, icon or resource-ID handling
     * happens for a button built in code this way.
     */
    public CcbImageButton(Context context) {
        super(context);
        initAttrs(context, null);
    }
    /**
     * This is read by the wrapper at click time, not captured when the wrapper is built, so it
     * always forwards to the latest stored plain listener.
     */
    private View.OnClickListener mOnClickListener;

    public CcbImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        onSkinChange();
    }

    /**
     * The src and background IDs come from the platform's internal styleable arrays by reflection,
     * because those fields are not public API. Any lookup, access or cast failure is logged and
     * skipped, so the Ccb_Custom flags after the try block are still read.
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
            // Field.get on the static field returns the int[] of attribute IDs. The ImageView_src
            // field below is the index into that array, boxed as an Integer.
            TypedArray imageTypedArray =
                    context.obtainStyledAttributes(attrs, (int[]) (imageViewField.get(null)));
            Field imageSrcfield = stylsableClazz.getDeclaredField("ImageView_src");
            imageSrcfield.setAccessible(true);
            // getResourceId returns the default 0 when src is absent or is not a resource
            // reference, so only real IDs reach the tool.
            int srcResId = imageTypedArray.getResourceId((Integer) (imageSrcfield.get(null)), 0);
            if (srcResId != 0) {
                CcbSkinColorTool.getInstance().setSrcResourceId(this, srcResId);
            }

            //View属性
            Field viewField = stylsableClazz.getDeclaredField("View");
            viewField.setAccessible(true);
            TypedArray viewTypedArray =
                    context.obtainStyledAttributes(attrs, (int[]) (viewField.get(null)));
            Field backgroundField = stylsableClazz.getDeclaredField("View_background");
            backgroundField.setAccessible(true);
            int backgroundResId = viewTypedArray.getResourceId((Integer) (backgroundField.get(null)), 0);
            if (backgroundResId != 0) {
                CcbSkinColorTool.getInstance().setBackgroundResourceId(this, backgroundResId);
            }

            viewTypedArray.recycle();
            imageTypedArray.recycle();

        } catch (Exception er) {
            MbsLogManager.logE(er.toString());
        }
        // getString yields null when generalIconName is absent; TextUtils.isEmpty treats null the
        // same as an empty name.
        TypedArray ccbImageViewArr = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        isGeneralSkin = ccbImageViewArr.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        isGeneralIcon = ccbImageViewArr.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
        mGeneralIconName = ccbImageViewArr.getString(R.styleable.Ccb_Custom_generalIconName);
        // The flags must be assigned before this call, because onIconChange returns early unless
        // isGeneralIcon is true.
        onIconChange();
        ccbImageViewArr.recycle();
    }

    /**
     * 换肤
     */
    @Override
    public void onSkinChange() {
        // A null result from changeDrawableColor leaves the current image untouched.
        if (!isGeneralSkin) {
            return;
        }

        Drawable eventNewDrawable = CcbSkinColorTool.getInstance().changeDrawableColor(getDrawable());
        if (eventNewDrawable == null) {
            return;
        }
        // Both calls go through the override of setImageDrawable. When icon mode applies, they are
        // posted and later run in the same order, and setGeneralDrawable may replace the
        // recoloured drawable with a suffix drawable.
        setImageDrawable(null); //此语句必须要加,否则无法更改图标状态
        setImageDrawable(eventNewDrawable);
    }

    /**
     * Field initializers run after super() returns. While the ImageButton constructor runs, these
     * still hold Java defaults (false, false, null), so drawables the superclass sets from
     * attributes take the plain super path.
     */
    private boolean isGeneralSkin = false;
    private boolean isGeneralIcon = false;
    private String mGeneralIconName = "";


    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    /**
     * This only stores the name, and nothing is reloaded until the next drawable setter or
     * onIconChange call. A non-empty name alone switches both drawable setters to the posted path,
     * even with generalIcon off.
     */
    public void setGeneralIconName(String iconName) {
        mGeneralIconName = iconName;
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        // View.post queues the work, so getBackground right after this call still returns the old
        // drawable. For example, with the name "x" set, setBackgroundDrawable(d) later shows the
        // "x" suffix drawable if the tool finds one, and otherwise d.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    setGeneralBackground(background);
                }
            });
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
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
     * Only a true value triggers an immediate recolour; false just makes later onSkinChange calls
     * return early.
     */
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

        if (getDrawable() == null) {
            setGeneralBackground(getBackground());
        }
    }

    /**
     * This calls super directly so it never re-enters the posting override. The ID is registered
     * only when non-zero, so a fallback to the passed background keeps whatever background ID was
     * recorded before.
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

    /**
     * With no suffix drawable found, the caller's drawable is shown. A zero ID leaves the
     * previously recorded src ID in place.
     */
    private void setGeneralDrawable(Drawable drawable) {
        Drawable skinDrawable = CcbSkinColorTool.getInstance().getSuffixSrcDrawable(this, mGeneralIconName);
        // Uses the src id lookup while fetching the src drawable, as CcbImageView does.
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

    @Override
    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    public void setGeneralIcon(boolean generalIcon) {
        isGeneralIcon = generalIcon;
        onIconChange();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener, -1, true);
    }

    public void setOnClickListener(View.OnClickListener onClickListener, long interuptTime, boolean isGlobal) {
        // A CcbOnClickListener is installed as is and leaves mOnClickListener unchanged. Any other
        // listener, null included, is stored and wrapped; with null, the wrapper ignores clicks.
        if (onClickListener instanceof CcbOnClickListener) {
            super.setOnClickListener(onClickListener);
        } else {
            mOnClickListener = onClickListener;
            super.setOnClickListener(getDefaultCcbOnClickListener(interuptTime, isGlobal));
        }
    }

    private CcbOnClickListener getDefaultCcbOnClickListener(long interuptTime, boolean isGlobal) {
        // Any other interval is passed with isGlobal to the two-argument CcbOnClickListener
        // constructor.
        if (-1 == interuptTime) {
            return new CcbOnClickListener() {
                @Override
                public void ccbOnClick(View v) {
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
