/*
 * Fills each row of the points history list with the entry's type name, creation time label and a
 * signed points amount, reusing the row view passed in when there is one.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.model.IntegralListInfo;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;

public class IntegralListAdapter extends BaseListAdapter<IntegralListInfo> {
    public IntegralListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is only filled again; no holder is kept, so the text views are looked up
        // on every call.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_integral, null);
        }
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_score = view.findViewById(R.id.tv_score);

        IntegralListInfo info = getItem(position);
        tv_type.setText(info.getPointsTypeName());
        tv_date.setText(info.getCreateTimeLabel());
        // Only balanceType 1 counts as a gain and any other value as a deduction: 5 points show as
        // "+5" for type 1 and "-5" otherwise.
        tv_score.setText(info.getBalanceType() == 1 ? "+" + info.getPoints() : "-" + info.getPoints());
        return view;
    }
}
