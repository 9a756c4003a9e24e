/*
 * Renders each second-level group as a titled block that holds its own two-column grid of
 * children, so every row builds a nested RecyclerView.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;

import java.util.List;

/**
 * 全屏布局
 */

public class MoreChildFullAdapter extends CommonBaseAdapter<MoreDataBean.ChildOne.ChildTwo> {
    public MoreChildFullAdapter(Context context, List<MoreDataBean.ChildOne.ChildTwo> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, MoreDataBean.ChildOne.ChildTwo data, int position) {
        TextView title = holder.getView(R.id.sub_title);
        RecyclerView recyclerView = holder.getView(R.id.more_child_view);
        // A new two-column GridLayoutManager and a new adapter are set on each bind, replacing
        // whatever a recycled row held.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        title.setText(data.getIsmTitle());
        // The full package name is required, because the simple name MoreChildAdapter would
        // resolve to the class in this package rather than the one in api.entity.
        recyclerView.setAdapter(
                new com.qualavel.loveyinchuan.api.entity.MoreChildAdapter(mContext, data.getChildren(), false));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.more_child_full_item;
    }
}
