/*
 * Shows a selectable list of area names and highlights the one row whose position equals the index
 * last passed to setChecked. On each bind, convert compares the row's position with that index and
 * sets the background, text colour and check icon to match. It also records the model id of the
 * highlighted row.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewSearchAreaBean;

import java.util.List;

public class AreaAdapter extends CommonBaseAdapter<NewSearchAreaBean.DataDTO> {
    /**
     * Position of the highlighted row; -1 matches no position, so every row starts unhighlighted.
     */
    private int mChecked = -1;
    private String modelId;

    public AreaAdapter(Context context, List<NewSearchAreaBean.DataDTO> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }




    //use this method to change the checked state of a cell
    public void setChecked(int ckd) {

        // Only stores the index; rows show the new state the next time convert binds them.
        mChecked = ckd;

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.area_item;
    }

    @Override
    protected void convert(ViewHolder holder, NewSearchAreaBean.DataDTO data, int position) {

        //change cell status
        TextView tv = holder.getView(R.id.question);
        tv.setText(data.getName());
        RelativeLayout layout = holder.getView(R.id.child_item);
        ImageView checkedIcon = holder.getView(R.id.checked_icon);

        if (mChecked != position) {
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.conner_bg_ef));
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
            checkedIcon.setVisibility(View.GONE);
            // Only the unhighlighted branch hides child_layout; the highlighted branch leaves its
            // visibility untouched.
            holder.setVisibility(R.id.child_layout,View.GONE);
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.thyme_one));
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.conner_bg_blue_white));
            checkedIcon.setVisibility(View.VISIBLE);
            // Overwritten each time the highlighted row is bound, so it holds the model id from
            // the most recent such bind.
            modelId = data.getModelId();

        }
    }


}
