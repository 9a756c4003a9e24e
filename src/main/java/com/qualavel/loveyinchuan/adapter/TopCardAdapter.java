/*
 * Binds a grid cell for each ChildrenBean with its title, an icon loaded by Glide from slogo, and
 * a focus label that is shown with the sfocus text when that text is non-empty.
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

public class TopCardAdapter extends CommonBaseAdapter<ChildrenBean>{

    public TopCardAdapter(Context mContext, List<ChildrenBean> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_type1;
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        holder.setText(R.id.name,data.getStitle());
        if(!TextUtils.isEmpty(data.getSfocus())){
            TextView label = holder.getView(R.id.focus_label);
            label.setVisibility(View.VISIBLE);
            label.setText(data.getSfocus());
        }
        ImageView icon = holder.getView(R.id.icon);
        // The icon loads asynchronously; Glide ties the request to the ImageView, so a later load
        // into the same recycled view replaces it.
        Glide.with(mContext).load(data.getSlogo()).into(icon);
    }

}
