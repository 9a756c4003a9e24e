/*
 * Fills a personal-page grid cell per MyChildrenBean with its title and, when one is set, its icon
 * loaded through Glide. convert binds one item, and getItemLayoutId names the cell layout that
 * holds the name and icon views.
 */
package com.qualavel.loveyinchuan.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.CommonBaseAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;

import java.util.List;

public class PersonTopGridAdapter extends CommonBaseAdapter<MyChildrenBean> {
    public PersonTopGridAdapter(Context context, List<MyChildrenBean> dataList, boolean isNeedAnim) {
        super(context, dataList, isNeedAnim);
    }

    @Override
    protected void convert(ViewHolder holder, MyChildrenBean item, int position) {
        holder.setText(R.id.name, item.getMyTitle());
        // An item whose icon URL is null or empty skips loading, and the icon view is left
        // untouched.
        if (!TextUtils.isEmpty(item.getMyIco())) {
            Glide.with(mContext).load(item.getMyIco()).into((ImageView) holder.getView(R.id.icon));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.personal_grid_item;
    }
}
