/*
 * Shows a selectable list of department names in the question_item layout and highlights the row
 * whose position equals the index last passed to setChecked. On each bind, the row's position is
 * compared with that index, and the background, text colour and check-icon visibility are switched
 * to match.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewSearchDeptBean;

import java.util.List;

public class DeptAdapter extends CommonBaseAdapter<NewSearchDeptBean.DataDTO> {
    /**
     * -1 matches no position, so no row is highlighted until setChecked is called.
     */
    private int mChecked = -1;
    private Boolean hasChild = false;

    public DeptAdapter(Context context, List<NewSearchDeptBean.DataDTO> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }



    //use this method to change the checked state of a cell
    public void setChecked(int ckd) {
        // Only records the index; rows take on the new look when convert binds them again.
        mChecked = ckd;

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.question_item;
    }

    @Override
    protected void convert(ViewHolder holder, NewSearchDeptBean.DataDTO data, int position) {

        //change cell status
        TextView tv = holder.getView(R.id.question);
        tv.setText(data.getDept_name());
        RelativeLayout layout = holder.getView(R.id.child_item);
        ImageView checkedIcon = holder.getView(R.id.checked_icon);
        if (mChecked != position) {
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.conner_bg_ef));
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
            checkedIcon.setVisibility(View.GONE);
            // child_layout is hidden only for unhighlighted rows; the highlighted branch leaves it
            // as the layout or an earlier bind set it.
            holder.setVisibility(R.id.child_layout,View.GONE);
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.thyme_one));
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.conner_bg_blue_white));
            checkedIcon.setVisibility(View.VISIBLE);
            data.getId();

        }
    }


}
