/*
 * Adapter for a list of RowsBeans items that extends CommonBaseAdapter and forwards the context,
 * the list and the isSelect flag to that constructor. It overrides the item-layout hook and the
 * per-item convert hook that the base class declares.
 */
package com.qualavel.loveyinchuan.api.entity;

import android.content.Context;

import com.qualavel.loveyinchuan.adapter.CommonBaseAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;

import java.util.List;

public class PartyTreeAdapter extends CommonBaseAdapter<RowsBeans> {
    public PartyTreeAdapter(Context context, List<RowsBeans> dataList, boolean isSelect, String ver) {
        super(context, dataList, isSelect);
    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected void convert(ViewHolder holder, RowsBeans item, int position) {

    }
}
