/*
 * Lists medical visits as cards showing visit time, institution, medical type and total cost.
 * setData swaps the backing list and refreshes all rows. Tapping a card passes that row's
 * MedicalInfo to Navigator to open the detail screen.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;

import java.util.List;

public class MedicalListAdapter extends RecyclerView.Adapter<MedicalListAdapter.MyViewHolder> {
    private Context context;
    private List<MedicalInfo> list;

    public MedicalListAdapter(Context context, List<MedicalInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws every row; the adapter keeps no other copy of the
     * data.
     */
    public void setData(List<MedicalInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medical_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MedicalInfo info = list.get(position);
        holder.tvCureTime.setText(info.getVisitingTime());
        holder.tvCureAgency.setText(info.getMechanism());
        holder.tvCureType.setText(info.getMedicalType());
        // Cost is shown with a ¥ prefix and no formatting of its own, so the text follows whatever
        // getTotalCost returns.
        holder.tvCureCost.setText("¥" + info.getTotalCost());

        // The captured info is the object bound to this holder. A recycled holder gets a new
        // listener on rebind, so a tap opens the visit shown in that row.
        holder.cardView.setOnClickListener(v -> Navigator.instance().intoMedicalDetail(info));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCureTime;
        TextView tvCureAgency;
        TextView tvCureType;
        TextView tvCureCost;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            tvCureTime = itemView.findViewById(R.id.tvCureTime);
            tvCureAgency = itemView.findViewById(R.id.tvCureAgency);
            tvCureType = itemView.findViewById(R.id.tvCureType);
            tvCureCost = itemView.findViewById(R.id.tvCureCost);
            cardView = itemView.findViewById(R.id.cardViewMedical);
        }
    }
}
