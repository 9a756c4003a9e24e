/*
 * Shows the user's registered vehicles with brand logo, brand, colour, plate number and a "common
 * vehicle" marker taken from commonUseFlag. Taps on a row, delete and edit go to the
 * CarListListener given at construction. A tap on the checked area goes to the CarStateListener,
 * which must be set with setOnCarStateListener before any click on that area. The logo is found by
 * matching the vehicle brand against names from CommonUtils.getCarInfoList and loading that
 * entry's asset.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.listener.CarListListener;
import com.qualavel.loveyinchuan.my.listener.CarStateListener;
import com.qualavel.loveyinchuan.my.model.CarInfo;
import com.qualavel.loveyinchuan.my.model.QueryCarInfo;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;
import com.qualavel.loveyinchuan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarMessageAdapter extends BaseListAdapter<QueryCarInfo> {

    private CarListListener listener;
    private CarStateListener stateListener;

    /**
     * The brand catalogue is passed to CommonUtils.getCarInfoList and replaced by its result on
     * every getView.
     */
    private List<CarInfo> list = new ArrayList<>();

    public CarMessageAdapter(Context context, CarListListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setOnCarStateListener(CarStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_car_message, null);

        // Views are looked up with findViewById on every bind, because no holder is kept.
        ImageView ivCarIcon = (ImageView) convertView.findViewById(R.id.iv_car_icon);
        TextView tvCarBrand = (TextView) convertView.findViewById(R.id.tv_car_brand);
        TextView tvCarColor = (TextView) convertView.findViewById(R.id.tv_car_color);
        TextView tvCarNumber = (TextView) convertView.findViewById(R.id.tv_car_number);
        ImageView ivOften = (ImageView) convertView.findViewById(R.id.iv_often);
        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        TextView tvEdit = (TextView) convertView.findViewById(R.id.tv_modification);
        TextView tvOften = (TextView) convertView.findViewById(R.id.tv_often);
        RelativeLayout rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        RelativeLayout rlChecked = (RelativeLayout) convertView.findViewById(R.id.rl_checked);

        QueryCarInfo carInfo = getItem(position);
        // Any non-zero flag counts as common. The check state is rebuilt from the flag on each
        // bind, so a local toggle is lost unless the flag itself changes.
        carInfo.setcheck(carInfo.getCommonUseFlag() != 0);
        ivOften.setImageResource(carInfo.getCommonUseFlag() == 0 ? R.mipmap.checkbox_unselected : R.mipmap.checkbox_selected);
        tvOften.setText(carInfo.getCommonUseFlag() == 0 ? "设置为常用车辆" : "常用车辆");

        // Listeners are set again on every bind with the current position, so recycled rows report
        // the item they now show.
        rlChecked.setOnClickListener(v -> stateListener.onTransform(position));

        list = CommonUtils.getCarInfoList(mContext, list);
        // There is no break, so if several names match, the last match's logo wins. If none match,
        // the recycled view keeps its earlier bitmap. getVehicleBrand must not be null.
        for (int i = 0; i < list.size(); i++) {
            if (carInfo.getVehicleBrand().equals(list.get(i).getName())) {
                Bitmap img = CommonUtils.getImageFromAssetsFile(mContext, list.get(i).getLogo());
                ivCarIcon.setImageBitmap(img);
            }
        }
        tvCarBrand.setText(carInfo.getVehicleBrand());
        tvCarColor.setText(carInfo.getVehicleColour());
        tvCarNumber.setText(carInfo.getPlateNumber());
        rlItem.setOnClickListener(v -> listener.onItemClick(position));
        tvDelete.setOnClickListener(v -> listener.onDeleteClick(position));
        tvEdit.setOnClickListener(v -> listener.onEditClick(position));

        return convertView;
    }
}
