/*
 * Binds a list of QueryRecord entries to RecyclerView rows, each row showing the record's
 * checkingDate in tvDate. Tapping a date hands that record's activeId to
 * Navigator.instance().intoProperty. The adapter keeps the caller's list reference, so list
 * changes appear only after the caller notifies the adapter.
 */
package com.qualavel.loveyinchuan.immovables.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.immovables.model.QueryRecord;

import java.util.List;

public class ImmovableRecordAdapter extends RecyclerView.Adapter<ImmovableRecordAdapter.MyViewHolder> {
    private final Context context;
    private final List<QueryRecord> list;

    public ImmovableRecordAdapter(Context context, List<QueryRecord> list) {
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
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout parameters.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_immovable_record, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvDate.setText(list.get(position).checkingDate);
        // Each bind sets a fresh listener on the recycled row, which replaces the listener left by
        // the row's previous record.
        holder.tvDate.setOnClickListener(v -> {
            Navigator.instance().intoProperty(list.get(position).activeId);
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        MyViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
