/*
 * Computes pixel sizes and vertical margins for an image placed in a box of a given height,
 * scaling the image by its bitmap's aspect ratio. createPanel runs computeLayout with a large top
 * margin, and if that result is height-limited it runs it again with a small top margin and flags
 * the result compact.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.util.NaviUtil;
import com.tencent.map.navi.TencentNavi;

public class IntersectionLayoutFactory {
    public static class SizeLayout{
        public boolean heightLimited = false;
        public boolean compact = false;
        public int imageWidth;
        public int imageHeight;
        public int topMargin;
        public int bottomMargin;
    }

    /**
     * The second pass can still be height-limited; compact only records that the smaller top
     * margin was used.
     */
    public static SizeLayout createPanel(int imageHeight, Bitmap bitmap){
        SizeLayout sizeLayout = computeLayout(imageHeight, bitmap, 56, 84, 44);
        if(sizeLayout.heightLimited){
            //高度不足时，改用较小的顶部边距重新计算
            sizeLayout = computeLayout(imageHeight, bitmap, 56, 10, 44);
            sizeLayout.compact = true;
        }
        return sizeLayout;
    }

    public static SizeLayout computeLayout(int imageHeight, Bitmap bitmap, int fixedImageHeight, int topMargin, int bottomMargin){
        Context context = TencentNavi.applicationContext;
        // Without a usable bitmap or application context, an all-zero layout comes back with
        // heightLimited false, so createPanel does not retry.
        if(bitmap == null || bitmap.getWidth()<= 0 || bitmap.getHeight() <= 0 || context == null){
            return new SizeLayout();
        }

        int realImageHeight = (int)NaviUtil.dp2px(context, fixedImageHeight);
        int freeTopMargin = (int)NaviUtil.dp2px(context, topMargin);
        int freeBottomMargin = (int)NaviUtil.dp2px(context, bottomMargin);
        int estimateImageWidth = realImageHeight*bitmap.getWidth()/bitmap.getHeight();
        SizeLayout sizeLayout = new SizeLayout();
        // Free height is compared with the estimated width. If the converted values are 56, 84 and
        // 44 px and the bitmap is 200x100, the width is 112. An imageHeight of 300 then leaves
        // 172, which is not limited, and the 60 px surplus splits as 30 onto each margin.
        if(imageHeight - freeTopMargin - freeBottomMargin < estimateImageWidth){
            sizeLayout.heightLimited = true;
            int freeHeight = imageHeight - freeTopMargin - freeBottomMargin;

            sizeLayout.imageWidth = freeHeight;
            sizeLayout.imageHeight = freeHeight*realImageHeight/estimateImageWidth;
            sizeLayout.topMargin = freeTopMargin;
            sizeLayout.bottomMargin = freeBottomMargin;
        }else{
            sizeLayout.heightLimited = false;
            sizeLayout.imageWidth = estimateImageWidth;
            sizeLayout.imageHeight = realImageHeight;
            int deltaFreeMargin = (imageHeight-freeTopMargin-freeBottomMargin-estimateImageWidth)/2;
            sizeLayout.topMargin = freeTopMargin + deltaFreeMargin;
            sizeLayout.bottomMargin = freeBottomMargin+ deltaFreeMargin;
        }
        return sizeLayout;
    }

}
