/*
 * Adapts a list of ChildThree items to rows of the more_child_item layout: getItemLayoutId names
 * that layout, and convert fills one row by loading the item's logo into an image view and putting
 * its title in a text view.
 */
package com.qualavel.loveyinchuan.api.entity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.CommonBaseAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;

import java.util.List;

public class MoreChildAdapter extends CommonBaseAdapter<ChildThree> {

    /**
     * isOpenLoadMore goes straight to CommonBaseAdapter; nothing in this class reads it.
     */
    public MoreChildAdapter(Context context, List<ChildThree> list, boolean isOpenLoadMore) {
        super(context, list, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ChildThree childThree, int position) {
        // The cast needs more_child_icon in more_child_item to be an ImageView; any other view
        // type throws ClassCastException here.
        ImageView icon = (ImageView) holder.getView(R.id.more_child_icon);
        // Glide loads the ismLogo address in the background and ties the request to mContext's
        // lifecycle.
        Glide.with(mContext).load(childThree.getIsmLogo()).into(icon);
        holder.setText(R.id.more_child_name, childThree.getIsmTitle());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.more_child_item;
    }
}
