package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;

import java.util.List;

/**
 * 个人中心“我的信息”的宫格：图标与名称
 */
public class PersonalCenterAdapter extends CommonBaseAdapter<MyChildrenBean> {
    public PersonalCenterAdapter(Context context, List<MyChildrenBean> dataList, boolean isOpenLoadMore) {
        super(context, dataList, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        // Same binding as PersonalListAdapter; only the row layout differs.
        return R.layout.personal_center_item;
    }

    @Override
    protected void convert(ViewHolder holder, MyChildrenBean item, int position) {
        holder.setText(R.id.name, item.getMyTitle());
        // Without an icon URL no load starts, so the image keeps whatever the layout or an earlier
        // bind left.
        if (!TextUtils.isEmpty(item.getMyIco())) {
            Glide.with(mContext).load(item.getMyIco()).into((ImageView) holder.getView(R.id.icon));
        }
    }
}
