/*
 * Binds each announcement row's title, source and creation time into the announce_list_item layout
 * through the shared CommonBaseAdapter, and cuts the time down to at most ten characters.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.AnnounceBean;

import java.util.List;

public class AnnounceItemAdapter extends CommonBaseAdapter<AnnounceBean.RowsDTO> {
    public AnnounceItemAdapter(Context context, List<AnnounceBean.RowsDTO> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.announce_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, AnnounceBean.RowsDTO data, int position) {
        holder.setText(R.id.ntitle, data.getNtitle());
        holder.setText(R.id.nsource, data.getNsource());
        // The time is only written when the content text is non-empty, so rows with empty content
        // skip setting ncreateTime.
        if (!TextUtils.isEmpty(data.getNcentent())) {
            String time = data.getNcreateTime();
            // A value shorter than ten characters is shown whole; a 19-character value keeps only
            // its first ten, because substring(0, 10) stops before index 10.
            if (time.length() < 10) {
                holder.setText(R.id.ncreateTime, data.getNcreateTime());
            } else{
                holder.setText(R.id.ncreateTime, time.substring(0, 10));
            }
        }

    }
}
