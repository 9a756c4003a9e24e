/*
 * Fills grid cells in the personal_grid_item layout from MyChildrenBean items. convert writes each
 * item's title in a fixed color and loads its icon with Glide, and getItemLayoutId names the
 * layout for the CommonBaseAdapter base.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;

import java.util.List;

public class PersonTopGridAdapter extends CommonBaseAdapter<MyChildrenBean> {

    public PersonTopGridAdapter(Context context, List<MyChildrenBean> mGraList, boolean b) {
        super(context, mGraList, b);
    }

    @Override
    protected void convert(ViewHolder holder, MyChildrenBean mgb, int position) {
        holder.setText(R.id.name, mgb.getMyTitle());
        holder.setTextColor(R.id.name, R.color.black3);
        // When the icon string is empty, no load is started, so the icon view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(mgb.getMyIco())) {
            Glide.with(mContext).load(mgb.getMyIco()).into((ImageView) holder.getView(R.id.icon));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.personal_grid_item;
    }

}
