package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.RowsBean;

import java.util.List;

/**
 * 失信名单列表：每行一条名单记录（主体名称、代码、列入事由、列入时间），点击进入名单详情（黑名单）
 */
public class BreakFaithAdapter extends RecyclerView.Adapter<BreakFaithAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is held by reference. Changes to it appear only after the adapter is notified, and
     * it must not be null.
     */
    private final List<RowsBean> list;

    public BreakFaithAdapter(Context context, List<RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_break_faith, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RowsBean row = list.get(position);
        holder.tvName.setText(row.ztmc);
        holder.tvCode.setText(row.ztdm);
        holder.tvReason.setText(row.lrsy);
        holder.tvTime.setText(row.lrsj);
        // Rebinding a recycled holder replaces this listener, so a row never opens a record bound
        // to it earlier.
        holder.itemView.setOnClickListener(v -> Navigator.instance().intoBreakNameDetail(row.ztmc, 4, row.toBreakCreditListInfo()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCode;
        TextView tvReason;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCode = view.findViewById(R.id.tv_code);
            tvReason = view.findViewById(R.id.tv_reason);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
