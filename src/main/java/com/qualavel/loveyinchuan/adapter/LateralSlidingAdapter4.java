/*
 * Draws each child entry's slogo image as the background of a LinearLayout rather than into an
 * ImageView, so it loads a Bitmap into a custom Glide target. The target of the last request is
 * kept as a view tag, which lets the next bind of a recycled row cancel that request first.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

/**
 * 类型4
 */

public class LateralSlidingAdapter4 extends CommonBaseAdapter<ChildrenBean>{
    public LateralSlidingAdapter4(Context context, List<ChildrenBean> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        LinearLayout lineBg = holder.getView(R.id.line_bg);
        // The tag key is R.id.line_bg, and the stored value is the target set at the end of the
        // previous convert on this same view.
        Object previous = lineBg.getTag(R.id.line_bg);
        if (previous instanceof SimpleTarget) {
            // Clearing stops the old load, so its bitmap cannot land on this row after the row
            // shows a different item; clearing also triggers onLoadCleared on the old target.
            Glide.with(mContext).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(data.getSlogo())
                .into( new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        lineBg.setBackground(bitmapDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        lineBg.setBackground(placeholder);
                    }
                });
        lineBg.setTag(R.id.line_bg, target);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.tab_child_item;
    }
}
