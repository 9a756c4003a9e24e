package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;

/**
 * 车辆类型列表：每行一个类型名（BackList.getCarType()）
 */
public class CarTypeAdapter extends BaseListAdapter<String> {

    public CarTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Recycles convertView when given one. The TextView is looked up again on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(mContext, R.layout.item_car_type, null);
        TextView tvType = convertView.findViewById(R.id.tv_type);
        tvType.setText(getItem(position));
        return convertView;
    }
}
