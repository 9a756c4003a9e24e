/*
 * Binds each hospital entry into a hospital_item row, with name and address text plus a remotely
 * loaded icon; CommonBaseAdapter calls convert for each position and inflates the layout given by
 * getItemLayoutId.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.HospitalBean;

import java.util.List;

public class HisListAdapter extends CommonBaseAdapter<HospitalBean.RspBean> {
    public HisListAdapter(Context context, List<HospitalBean.RspBean> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, HospitalBean.RspBean data, int position) {
        holder.setText(R.id.hospital_name,data.getHospitalName());
        holder.setText(R.id.hospital_location,data.getAddress());
        ImageView imageView = holder.getView(R.id.hospital_icon);
        // Corners are rounded with a 20-pixel radius, and the decoded bitmap is sized to 300×300
        // pixels whatever the view's own size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300,300);
        Glide.with(mContext).load(data.getImageUrl()).apply(options).into(imageView);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.hospital_item;
    }
}
