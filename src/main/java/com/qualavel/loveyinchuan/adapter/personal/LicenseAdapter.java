/*
 * Fills one row per MyChildrenBean with its title and an icon loaded by Glide from the bean's icon
 * URL. convert binds a single item into the row's views, and getItemLayoutId names the row layout
 * that holds li_icon and li_title.
 */
package com.qualavel.loveyinchuan.adapter.personal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.CommonBaseAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;

import java.util.List;

public class LicenseAdapter extends CommonBaseAdapter<MyChildrenBean> {
    public LicenseAdapter(Context context, List<MyChildrenBean> dataList, boolean isNeedAnim) {
        super(context, dataList, isNeedAnim);
    }

    @Override
    protected void convert(ViewHolder holder, MyChildrenBean item, int position) {
        ImageView icon = holder.getView(R.id.li_icon);
        TextView title = holder.getView(R.id.li_title);
        title.setText(item.getMyTitle());

        // The URL is handed to Glide as given, with no empty check, so every row starts a load.
        String url = item.getMyIco();
        Glide.with(mContext).load(url).into(icon);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.license_item;
    }
}
