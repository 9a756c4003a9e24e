/*
 * Holds one ImageView that shows a rounded copy of a sign bitmap and positions it in one of two
 * modes. Mode 0 places the image at marginTop, sized by IntersectionLayoutFactory.createPanel. Any
 * other mode centres it horizontally with 10dp side margins, sized by computeLayout. updateLayout
 * records the mode and, in mode 1, derives computedTop, which setSignBitmap reuses. In a non-zero
 * mode before any mode 1 updateLayout, computedTop is still 0.
 */
package com.tencent.map.navi.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.map.navi.ui.car.IntersectionLayoutFactory;
import com.tencent.map.util.NaviUtil;

public class SignImageView extends RelativeLayout {
    private float aspectRatio;
    private ImageView imageView;
    private int marginTop;
    private int mHeight;
    private Bitmap bitmap;
    private int layoutMode = 0;
    /**
     * Bottom edge derived by the last mode 1 updateLayout; the image's top margin is this value
     * minus the image height.
     */
    private int computedTop;

    public SignImageView(Context context, int outWidth, int imageTop, float aspectRatio) {
        super(context);
        // -1 selects the default 120dp top margin.
        if (imageTop == -1) {
            marginTop = (int) NaviUtil.dp2px(getContext(), 120f);
        } else {
            marginTop = imageTop;
        }
        mHeight = (int) NaviUtil.dp2px(context, 56f);

        this.aspectRatio = aspectRatio;
        initImageView(outWidth);
    }

    /**
     * Like setMarginTop, this only stores the value; it takes effect on the next updateLayout or
     * layoutImage call.
     */
    public void setEnlargedAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void updateLayout(int outWidth, int layoutMode, int left, int top, int right, int bottom) {
        if (imageView == null) {
            return;
        }

        this.layoutMode = layoutMode;

        if (layoutMode == 0) {
            layoutImage(outWidth, marginTop);
        } else if (layoutMode == 1) {
            final int margin = (int) NaviUtil.dp2px(getContext(), 10f);
            // -1 picks a default: 10dp for left, top and right, and the 56dp mHeight for bottom.
            if (left == -1) {
                left = margin;
            }
            if (top == -1) {
                top = margin;
            }
            if (right == -1) {
                right = margin;
            }
            if (bottom == -1) {
                bottom = mHeight;
            }
            // Example with 10dp = 30px and 56dp = 168px: outWidth 1080 and aspectRatio 2 give
            // width 1020, height 510 and computedTop 510 + 30 + 168 = 708. If computeLayout
            // returns height 0, the image top becomes 708 - 168 = 540.
            int width = outWidth - left - right;
            float height = width / aspectRatio;
            computedTop = (int) height + top + bottom;

            IntersectionLayoutFactory.SizeLayout sizeLayout =
                    IntersectionLayoutFactory.computeLayout(outWidth, bitmap, 56, 10, 10);
            layoutImage(outWidth,
                    computedTop - (sizeLayout.imageHeight == 0 ? mHeight : sizeLayout.imageHeight));
        }
    }

    public void layoutImage(int outWidth, int topMargin) {
        if (imageView == null) {
            return;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Negative results, such as computedTop smaller than the image height, are clamped to 0.
        lp.topMargin = Math.max(topMargin, 0);
        if (layoutMode == 0) {
            IntersectionLayoutFactory.SizeLayout layout =
                    IntersectionLayoutFactory.createPanel(outWidth, bitmap);

            // If either dimension is at or below 0, the image falls back to WRAP_CONTENT with no
            // side margins.
            if (layout.imageWidth > 0 && layout.imageHeight > 0) {
                lp.width = layout.imageWidth;
                lp.height = layout.imageHeight;
                lp.leftMargin = layout.topMargin;
                lp.rightMargin = layout.bottomMargin;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }
            // Drops the centring rule added by initImageView or by mode 1, so margins alone place
            // the image.
            lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            IntersectionLayoutFactory.SizeLayout sizeLayout =
                    IntersectionLayoutFactory.computeLayout(outWidth, bitmap, 56, 10, 10);
            if (sizeLayout.imageWidth > 0 && sizeLayout.imageHeight > 0) {
                lp.width = sizeLayout.imageWidth;
                lp.height = sizeLayout.imageHeight;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lp.leftMargin = (int) NaviUtil.dp2px(getContext(), 10f);
            lp.rightMargin = (int) NaviUtil.dp2px(getContext(), 10f);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        imageView.setLayoutParams(lp);
    }

    public void setSignBitmap(int outWidth, Bitmap bitmap) {
        if (bitmap != null) {
            // Displays a copy rounded at 16dp but stores the unrounded bitmap, which the layout
            // helpers size from.
            Bitmap roundedBitmap = NaviUtil.roundBitmap(bitmap, NaviUtil.dp2px(getContext(), 16f));
            imageView.setImageBitmap(roundedBitmap);
            this.bitmap = bitmap;
        } else {
            imageView.setImageBitmap(null);
            this.bitmap = null;
        }

        IntersectionLayoutFactory.SizeLayout sizeLayout =
                IntersectionLayoutFactory.computeLayout(outWidth, bitmap, 56, 10, 10);
        // Unlike updateLayout, there is no mHeight fallback here: a height-0 result leaves the top
        // margin at computedTop.
        layoutImage(outWidth, layoutMode == 0 ? marginTop : computedTop - sizeLayout.imageHeight);
    }

    /**
     * Runs once from the constructor. The initial updateLayout uses mode 0, so the image starts at
     * marginTop.
     */
    private void initImageView(int outWidth) {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(imageView, lp);

            updateLayout(outWidth, 0, -1, -1, -1, mHeight);
        }
    }
}
