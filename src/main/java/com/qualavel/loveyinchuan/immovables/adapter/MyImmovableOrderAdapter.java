/*
 * Shows the user's appointments as RecyclerView rows with business type, hall, date, time period
 * and a status label. The status sets the label, its colour and whether the cancel icon appears.
 * Tapping the icon passes the record's activeid to the OnCancelClickListener given at
 * construction. Views come from the ButterKnife bindings in MyViewHolder.
 */
package com.qualavel.loveyinchuan.immovables.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.immovables.model.AppointmentRecord;

import java.util.List;

public class MyImmovableOrderAdapter extends RecyclerView.Adapter<MyImmovableOrderAdapter.MyViewHolder> {
    private final Context context;
    private final List<AppointmentRecord> list;
    public OnCancelClickListener listener;

    public MyImmovableOrderAdapter(Context context, List<AppointmentRecord> list, OnCancelClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_immovable_order, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The record is captured once, so a later cancel click uses this row's record rather than
        // a position looked up at click time.
        final AppointmentRecord item = list.get(position);
        holder.tvMatter.setText(item.bizType);
        holder.tvAddress.setText(item.hall);
        holder.tvDate.setText(item.appointDate);
        holder.tvTime.setText(item.timeperiod);
        // Status 1 reads as booked, 2 as number taken, 3 as cancelled and 4 as missed; any other
        // value leaves the label empty.
        holder.tvState.setText(item.status == 1 ? "已预约" : item.status == 2 ? "已取号" : item.status == 3 ?
                "已取消" : item.status == 4 ? "已失约" : "");
        // Only status 1 uses color_95CB62; every other status, including unknown ones, uses
        // text_third.
        holder.tvState.setTextColor(holder.tvState.getResources().getColor(item.status == 1 ? R.color.color_95CB62 :
                R.color.text_third));
        // Cancelling is offered only for status 1, so a taken, cancelled or missed record shows no
        // icon.
        holder.ivCancel.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
        holder.ivCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // DebouncingOnClickListener drops taps repeated in quick succession, so one tap
                // gives one onCancel call; listener must be non-null by then.
                listener.onCancel(item.activeid);
            }
        });

    }

    public interface OnCancelClickListener {
        void onCancel(String activeid);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvMatter)
        TextView tvMatter;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivCancel)
        ImageView ivCancel;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
