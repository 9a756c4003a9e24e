/*
 * Binds each child item into a grid cell: its stitle and stitles strings go to the title and
 * description views, and its slogo value is loaded into the icon with Glide.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

public class CenterGridAdapter2 extends CommonBaseAdapter<ChildrenBean> {
    public CenterGridAdapter2(Context context, List<ChildrenBean> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_type4;
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        holder.setText(R.id.title, data.getStitle());
        holder.setText(R.id.desc,data.getStitles());
        ImageView icon = holder.getView(R.id.icon_bg);
        // Glide loads the image asynchronously, and with(mContext) ties the request to that
        // context's lifecycle.
        Glide.with(mContext).load(data.getSlogo()).into(icon);
    }

}
