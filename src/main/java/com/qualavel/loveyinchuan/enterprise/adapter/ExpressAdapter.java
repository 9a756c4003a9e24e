/*
 * Lists express deliveries, one row per ExpressInfo, showing recipient, delivery status, tracking
 * number and creation time. A tap on a row opens that entry's detail screen through the Navigator
 * singleton. Rows are inflated once per holder. onBindViewHolder fills the texts and installs a
 * fresh click handler each time a row is bound.
 */
package com.qualavel.loveyinchuan.enterprise.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.enterprise.model.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Kept by reference from the caller, so changes show only after the adapter is notified.
     */
    private final List<ExpressInfo> list;

    public ExpressAdapter(Context context, List<ExpressInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_addressee.setText("收件人：" + list.get(position).getName());

        holder.tv_express_status.setText(list.get(position).getExpStateName());
        // The exact undelivered state text shows in red. Any other state, including null, shows in
        // green.
        holder.tv_express_status.setTextColor(ContextCompat.getColor(context, "未投递"
                .equals(list.get(position).getExpStateName()) ?
                R.color.express_status_red : R.color.express_status_green));
        String txLogisticID = list.get(position).getTxLogisticID();
        // A null or empty tracking id shows a placeholder instead. TextUtils.isEmpty already
        // returns true for null, so the null check adds nothing.
        holder.tv_express_id.setText("快递单号：" + (txLogisticID == null
                || TextUtils.isEmpty(txLogisticID) ? "暂无单号" : txLogisticID)
        );
        holder.tv_express_time.setText(list.get(position).getCreateDate());
        // The lambda uses the position captured at bind time. Each rebind replaces it, which keeps
        // taps tied to the row's current entry.
        holder.ll_express.setOnClickListener(v -> Navigator.instance().intoExpressDetail(list.get(position)));
    }

    /**
     * Finds each view by id once per holder, so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_addressee;//收件人
        TextView tv_express_status;//快递状态
        TextView tv_express_id;//快递单号
        TextView tv_express_time;//快递时间段
        LinearLayout ll_express;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_addressee = itemView.findViewById(R.id.tv_addressee);
            tv_express_status = itemView.findViewById(R.id.tv_express_status);
            tv_express_id = itemView.findViewById(R.id.tv_express_id);
            tv_express_time = itemView.findViewById(R.id.tv_express_time);
            ll_express = itemView.findViewById(R.id.ll_express);
        }
    }
}
