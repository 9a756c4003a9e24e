package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器基类：子类只写 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list object itself, so later changes to it need another
        // notifyDataSetChanged. A null list shows as empty.
        this.list = list;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when items move or are removed.
        return position;
    }
}
