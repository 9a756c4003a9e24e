/*
 * Binds a card for each ChildrenBean with its title, an icon loaded by Glide from slogo and, when
 * sfocus has text, a visible focus label.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

public class TopListAdapter extends CommonBaseAdapter<ChildrenBean> {

    public TopListAdapter(Context mContext, List<ChildrenBean> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.top_card_item;
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        ImageView topIcon = holder.getView(R.id.top_icon);
        // A null or empty sfocus skips the label entirely.
        if(!TextUtils.isEmpty(data.getSfocus())){
            TextView label = holder.getView(R.id.focus_label);
            label.setVisibility(View.VISIBLE);
            label.setText(data.getSfocus());
        }

        // default_position is shown while the image loads (placeholder) and in place of any
        // request whose slogo is null (fallback).
        Glide.with(mContext).load(data.getSlogo())
                .placeholder(R.mipmap.default_position)
                .fallback(R.mipmap.default_position)
                .into(topIcon);
        holder.setText(R.id.top_name,data.getStitle());
    }

}
