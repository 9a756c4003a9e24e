/*
 * Fills a tiled grid of child entries, each with an icon and a name. Entries show their own logo
 * and title, except the special more entry, which gets a fixed icon and label.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import java.util.List;

/**
 *  平铺布局
 */
public class MoreChildAdapter extends CommonBaseAdapter<ChildrenBean>{
    public MoreChildAdapter(Context context, List<ChildrenBean> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, ChildrenBean data, int position) {
        ImageView icon =holder.getView(R.id.icon);
        // An item whose sshort is "recommore" is the "more" entry. It gets the layout's default
        // image and name back, since a recycled row may show another item's.
        if(!"recommore".equals(data.getSshort())){ //  recommore  是更多
            // smoreLogo takes priority, and slogo is used only when smoreLogo is null or empty.
            if(TextUtils.isEmpty(data.getSmoreLogo())) {
                // default_position is shown while loading and, as the fallback, when the URL
                // passed is null.
                Glide.with(mContext).load(data.getSlogo())
                        .placeholder(R.mipmap.default_position)
                        .fallback(R.mipmap.default_position)
                        .into(icon);
            } else {
                Glide.with(mContext).load(data.getSmoreLogo())
                        .placeholder(R.mipmap.default_position)
                        .fallback(R.mipmap.default_position)
                        .into(icon);
            }

            holder.setText(R.id.name,data.getStitle());
        } else {
            // This is loaded through Glide as well, so any pending URL request on this recycled
            // icon is replaced by the local resource.
            Glide.with(mContext).load(R.mipmap.icon_grid_more).into(icon);
            holder.setText(R.id.name,"更多");
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_type2;
    }
}
