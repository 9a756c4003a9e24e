/*
 * Renders prescription line items, one row per PrescriptionBean, with name, quantity, amounts,
 * prescription number, settlement date, unit price and proportion. setList swaps in a new list and
 * redraws every row. The divider under each row is hidden only on the final row, so the list ends
 * without a trailing line.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.PrescriptionBean;

import java.util.List;

public class MedicalDetailAdapter extends RecyclerView.Adapter<MedicalDetailAdapter.DetailViewHolder> {
    private Context context;
    private List<PrescriptionBean> list;

    public MedicalDetailAdapter(Context context, List<PrescriptionBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medical_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        PrescriptionBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvNumber.setText(bean.getNumber());
        holder.tvAmountMoney.setText(bean.getAmountMoney());
        // Pay money gets a ¥ prefix and proportion a % suffix; every other value is shown exactly
        // as its getter returns it.
        holder.tvPayMoney.setText("¥" + bean.getPayMoney());
        holder.tvPrescriptionNum.setText(bean.getPrescriptionNum());
        holder.tvSettleDate.setText(bean.getSettleDate());
        holder.tvUnitPrice.setText(bean.getUnitPrice());
        holder.tvProportion.setText(bean.getProportion() + "%");

        // With three rows, positions 0 and 1 show the divider and position 2 hides it. The else
        // branch is needed because a recycled holder may come from the old last row, where the
        // divider was hidden.
        if (position == list.size() - 1) {
            holder.divideLine.setVisibility(View.GONE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list reference rather than merging into it. notifyDataSetChanged then rebinds
     * every visible row, including the divider on the row that used to be last.
     */
    public void setList(List<PrescriptionBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPayMoney;
        TextView tvUnitPrice;
        TextView tvNumber;
        TextView tvAmountMoney;
        TextView tvProportion;
        TextView tvPrescriptionNum;
        TextView tvSettleDate;
        View divideLine;

        DetailViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPayMoney = itemView.findViewById(R.id.tvPayMoney);
            tvUnitPrice = itemView.findViewById(R.id.tvUnitPrice);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvAmountMoney = itemView.findViewById(R.id.tvAmountMoney);
            tvProportion = itemView.findViewById(R.id.tvProportion);
            tvPrescriptionNum = itemView.findViewById(R.id.tvPrescriptionNum);
            tvSettleDate = itemView.findViewById(R.id.tvSettleDate);
            divideLine = itemView.findViewById(R.id.divideLine);
        }
    }
}
