package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.View;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.CataQuestionVO;

import java.util.List;

/**
 * 办事前问题的单选列表（QuestionDialog）：选中行显示勾，结果为选中问题的 fileid。
 */
public class QuestionAdapter extends CommonBaseAdapter<CataQuestionVO> {
    /**
     * -1 means nothing is chosen yet.
     */
    private int mChecked = -1;

    public QuestionAdapter(Context context, List<CataQuestionVO> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * 只记下选中位置，调用方刷新列表后勾才移动
     */
    public void setChecked(int checked) {
        mChecked = checked;
    }

    /**
     * 选中问题的 fileid；尚未选择时为 null
     */
    public String getGetResult() {
        // A position past the end, for example after the list shrank, counts as no choice.
        if (mChecked < 0 || mDatas == null || mChecked >= mDatas.size()) {
            return null;
        }
        return mDatas.get(mChecked).getFileid();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.question_dialog_item;
    }

    @Override
    protected void convert(ViewHolder holder, CataQuestionVO data, int position) {
        holder.setText(R.id.question, data.getQuestion());
        holder.setVisibility(R.id.checked_icon, mChecked == position ? View.VISIBLE : View.GONE);
        // Marks the row view as selected as well, so selector backgrounds follow the check.
        holder.getConvertView().setSelected(mChecked == position);
    }
}
