package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

/**
 * 类型3
 */
public class LateralSlidingAdapter3 extends CommonBaseAdapter<ChildrenBean> {

    public LateralSlidingAdapter3(Context context, List<ChildrenBean> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        // Title and description are written only when stitles is non-empty and longer than two
        // characters. Otherwise both text views are cleared. The background image is always
        // loaded.
        if (!TextUtils.isEmpty(data.getStitles())&&data.getStitles().length()>2){
            holder.setText(R.id.title,data.getStitle());
            holder.setText(R.id.desc,data.getStitles());
        } else {
            holder.setText(R.id.title,"");
            holder.setText(R.id.desc,"");
        }

        Glide.with(mContext).load(data.getSlogo()).into((ImageView)holder.getView(R.id.item_bg));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_type3;
    }
}
