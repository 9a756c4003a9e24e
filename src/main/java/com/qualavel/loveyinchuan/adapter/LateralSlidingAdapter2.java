/*
 * Second sliding style: each child entry becomes a lateral_sliding_item2 row whose icon view shows
 * the image at its slogo URL.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

/**
 * 类型2
 */
public class LateralSlidingAdapter2 extends CommonBaseAdapter<ChildrenBean> {
    /**
     * Refers only to the icon of the last row bound, because convert replaces it for each
     * position.
     */
    ImageView imageView;
    public LateralSlidingAdapter2(Context context, List<ChildrenBean> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        imageView =  holder.getView(R.id.icon);
        Glide.with(mContext).load(data.getSlogo()).into(imageView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.lateral_sliding_item2;
    }
}
