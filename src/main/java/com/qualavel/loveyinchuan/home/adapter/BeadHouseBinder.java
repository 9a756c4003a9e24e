/*
 * Renders BeadHouseInfo items as rows in a MultiType RecyclerView list. onCreateViewHolder
 * inflates item_bead_house, and BeadHouseHolder binds its views through ButterKnife.
 * onBindViewHolder fills the texts, loads the image through GlideUtils with the stored context,
 * and makes the whole row open the detail screen for that houseId.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.BeadHouseInfo;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:  住宿adapter
 */

public class BeadHouseBinder extends ItemViewBinder<BeadHouseInfo, BeadHouseBinder.BeadHouseHolder> {

    /**
     * Kept for image loading; GlideUtils receives this context, not the holder's view context.
     */
    private final Context context;

    public BeadHouseBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected BeadHouseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still using
        // parent's layout params.
        return new BeadHouseHolder(inflater.inflate(R.layout.item_bead_house, parent, false));
    }

    /**
     * Suppresses the lint warning that the concatenated label texts below trigger.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull BeadHouseHolder holder, @NonNull BeadHouseInfo beadHouseInfo) {
        holder.tvName.setText(beadHouseInfo.houseName);
        // Label and value are joined with no space, so bedNum 3 shows as "床位3".
        holder.tvBedNumber.setText("床位" + beadHouseInfo.bedNum);
        holder.tvPrice.setText("\uffe5" + beadHouseInfo.rates);
        holder.tvLocation.setText(beadHouseInfo.address);
        holder.tvPhone.setText(beadHouseInfo.phone);
        GlideUtils.getInstance().loadImage(context, holder.ivBead, beadHouseInfo.beadHouseAppUrl);
        // The lambda captures this bind's item, and each bind replaces the listener, so a recycled
        // row opens the house it currently shows.
        holder.llBeadHouse.setOnClickListener(v -> Navigator.instance().intoBeadDetail(beadHouseInfo.houseId));
    }

    public class BeadHouseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bead)
        ImageView ivBead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_bed_number)
        TextView tvBedNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_bead_house)
        LinearLayout llBeadHouse;

        public BeadHouseHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields right after the view exists; onBindViewHolder depends on
            // them being non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
