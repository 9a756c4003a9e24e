/*
 * Builds rows for a list of parking lots on a BaseListAdapter, inflating item_parking only when no
 * convertView is supplied. Each row shows name, address, distance, remaining spaces and total
 * spaces, and the row whose index equals selectedPosition is highlighted. Taps on the traffic area
 * and on the road icon report the row index to a RouteClickListener. setSelectedPosition only
 * stores the index, so a row changes only when getView next runs for it.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.ParkingInfo;
import com.qualavel.loveyinchuan.listener.RouteClickListener;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;
import com.qualavel.loveyinchuan.utils.ViewHolderUtil;

/**
 * 停车场 adapter
 *
 */
public class ParkingAdapter extends BaseListAdapter<ParkingInfo> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until another
     * index is set.
     */
    private int selectedPosition;
    private RouteClickListener listener;
    public ParkingAdapter(Context mContext, RouteClickListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_parking, null);
        }
        TextView tvAddress = (TextView) ViewHolderUtil.get(convertView, R.id.tv_address);
        TextView tvDistance = (TextView) ViewHolderUtil.get(convertView, R.id.tv_distance);
        TextView tvParkingName = (TextView) ViewHolderUtil.get(convertView, R.id.tv_parking_name);
        TextView tvLastNumber = (TextView) ViewHolderUtil.get(convertView, R.id.tvLastNumber);
        TextView tvAllNumber = (TextView) ViewHolderUtil.get(convertView, R.id.tvAllNumber);
        TextView tvLastText = (TextView) ViewHolderUtil.get(convertView, R.id.tvLastText);
        ImageView ivRoad = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_road);
        LinearLayout llTraffic = (LinearLayout) ViewHolderUtil.get(convertView, R.id.ll_traffic);
        RelativeLayout rlItem = (RelativeLayout) ViewHolderUtil.get(convertView, R.id.rl_item);
        ParkingInfo data = getItem(position);
        // Both branches set selected, pressed and background, because a reused convertView still
        // carries the state of the row it showed before.
        if (selectedPosition == position) {
            rlItem.setSelected(true);
            rlItem.setPressed(true);
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_E3E3E3));
        } else {
            rlItem.setSelected(false);
            rlItem.setPressed(false);
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
        }

        tvAddress.setText(data.getPosition());
        tvParkingName.setText(data.getParkinglotName());
        // Distance is printed as returned with km appended; for example, a distance of 1.2 prints
        // as 1.2km.
        tvDistance.setText(data.getDistance() + "km");

        // A count of zero still shows as 0 spaces left. Only a negative count hides both the
        // number and its label.
        if (data.getRemainingParkingSpace() >= 0) {
            tvLastText.setVisibility(View.VISIBLE);
            tvLastNumber.setVisibility(View.VISIBLE);
            tvLastNumber.setText(data.getRemainingParkingSpace() + "");
        } else {
            tvLastNumber.setVisibility(View.GONE);
            tvLastText.setVisibility(View.GONE);
        }

        // If the total is 0 or less, tvAllNumber is cleared, so a recycled view never shows the
        // previous row's total.
        if (data.getTotalParkingSpace() > 0) {

            tvAllNumber.setText(data.getTotalParkingSpace() + "");
        } else {
            tvAllNumber.setText("");
        }
        // Each listener captures the adapter position, not the item, so the listener must look the
        // item up by index.
        llTraffic.setOnClickListener(v -> listener.onItemClick(position));
        ivRoad.setOnClickListener(v -> listener.onNaviClick(position));
        return convertView;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
