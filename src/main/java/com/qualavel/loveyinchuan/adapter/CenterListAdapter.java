/*
 * Binds each section's label into the center_item layout and looks up the nested center_child_list
 * view for the row.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.CenterBean;

import java.util.List;

public class CenterListAdapter extends CommonBaseAdapter<CenterBean> {
    /**
     * Reassigned on every bind, so it always refers to the child list of whichever row was bound
     * last.
     */
    RecyclerView recyclerView;
    public CenterListAdapter(Context context, List<CenterBean> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.center_item;
    }

    @Override
    protected void convert(ViewHolder holder, CenterBean data, int position) {
        holder.setText(R.id.label, data.getLabel());
        recyclerView = holder.getView(R.id.center_child_list);
        data.getBeans();
        data.getType().intValue();


    }
}
