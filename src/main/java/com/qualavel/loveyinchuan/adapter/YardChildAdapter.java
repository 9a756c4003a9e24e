/*
 * Shows each child entry of a YardResp result as a grid cell with an icon and a name, both read
 * from the entry's meta object. convert fills one cell for one item, and getItemLayoutId names the
 * cell layout.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.YardResp;

import java.util.List;

public class YardChildAdapter extends CommonBaseAdapter<YardResp.DataDTO.ChildrenDTO> {
    public YardChildAdapter(Context context, List<YardResp.DataDTO.ChildrenDTO> dataList, boolean isNeedAnim) {
        super(context, dataList, isNeedAnim);
    }

    @Override
    protected void convert(ViewHolder holder, YardResp.DataDTO.ChildrenDTO item, int position) {
        // meta is read without a null check, so every item needs a non-null meta.
        YardResp.DataDTO.ChildrenDTO.MetaDTO meta = item.getMeta();
        ImageView icon = holder.getView(R.id.icon);
        Glide.with(mContext).load(meta.getImg()).into(icon);
        holder.setText(R.id.name, meta.getTitle());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.community_gird_item;
    }
}
