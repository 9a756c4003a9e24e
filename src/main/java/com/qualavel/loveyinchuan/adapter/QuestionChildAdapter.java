/*
 * Binds question options as rows. The row at the checked position gets its own background, the
 * thyme_one text color and a visible check icon; every other row gets the plain background, black3
 * text and a hidden icon.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.CataQuestionVODTO;

import java.util.List;

public class QuestionChildAdapter extends CommonBaseAdapter<CataQuestionVODTO> {
    /**
     * -1 matches no adapter position, so no row is highlighted until setChecked is called.
     */
    private int mChecked = -1;
    /**
     * Set during binding from the data of the checked row.
     */
    private String fileId;
    private Boolean hasChild = false;

    public QuestionChildAdapter(Context mContext, List<CataQuestionVODTO> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    /**
     * Only stores the index; rows change style the next time they are bound, so the caller must
     * refresh the list afterwards.
     */
    public void setChecked(int mChecked) {
        this.mChecked = mChecked;

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.question_item;
    }

    @Override
    protected void convert(ViewHolder holder, CataQuestionVODTO data, int position) {
        TextView questionText = holder.getView(R.id.question);
        questionText.setText(data.getQuestion());
        RelativeLayout childIten = holder.getView(R.id.child_item);
        ImageView checkedIcon = holder.getView(R.id.checked_icon);
        if (mChecked != position) {
            childIten.setBackground(ContextCompat.getDrawable(mContext,R.drawable.conner_bg_ef));
            questionText.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
            checkedIcon.setVisibility(View.GONE);
        }else {
            questionText.setTextColor(ContextCompat.getColor(mContext,R.color.thyme_one));
            childIten.setBackground(ContextCompat.getDrawable(mContext,R.drawable.conner_bg_blue_white));
            checkedIcon.setVisibility(View.VISIBLE);
            fileId = data.getFileid();

        }

    }

}
