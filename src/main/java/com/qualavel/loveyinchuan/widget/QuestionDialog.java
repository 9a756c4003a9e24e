/*
 * Bottom-anchored dialog that lists the questions of one DataDTO and hands the adapter's answer
 * string to a listener. The constructor only stores the data. onCreate sets the content view,
 * binds views with ButterKnife, configures the window and then fills the subtitle and list.
 * Tapping an item marks that position checked. The confirm button does nothing while the adapter's
 * result is empty or there is no adapter; otherwise it dismisses and passes the result to
 * OnFinishListener.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.OnItemClickListener;
import com.qualavel.loveyinchuan.adapter.QuestionAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.CataQuestionVO;
import com.qualavel.loveyinchuan.api.entity.QuestionBean;

import java.util.List;

public class QuestionDialog extends Dialog {
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Source of the subtitle and question list; initView dereferences both, so neither may be
     * null.
     */
    QuestionBean.DataDTO data;
    /**
     * Invoked only from the confirm path, after a non-empty result.
     */
    OnFinishListener onFinishListener;
    /**
     * Stays null when the question list is empty, which the confirm handler checks.
     */
    QuestionAdapter questionAdapter;
    Context mContext;

    public QuestionDialog(Context context, QuestionBean.DataDTO data) {
        super(context);
        this.data = data;
        mContext = context;
    }

    @Override
    public void show() {
        // Attributes are applied after super.show so they hold on every show, not only on first
        // creation. Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        super.show();
        //设置窗口底部显示
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.question_dialog);
        // Bound after setContentView so the fields resolve, and before initView, which uses them.
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.showDialogBottom);
        // 0xffffff carries zero alpha, so this background is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        // For a question "X" this yields "办理《X》前需要回答以下问题:".
        subTitle.setText("办理《" + data.getQuestion() + "》前需要回答以下问题:");

        List<CataQuestionVO> listDatas = data.getCataQuestionVO();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With an empty list no adapter is set, so the confirm button can never close with a
        // result.
        if (listDatas.size() > 0) {
            questionAdapter = new QuestionAdapter(mContext, listDatas, false);
            recyclerView.setAdapter(questionAdapter);
            questionAdapter.setOnItemClickListener(new OnItemClickListener<CataQuestionVO>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, CataQuestionVO bean, int position) {
                    // A full refresh redraws every row with the adapter's new checked state.
                    questionAdapter.setChecked(position);
                    questionAdapter.notifyDataSetChanged();
                }
            });
        }
        //关闭弹窗
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so no adapter and no answer both
                // keep the dialog open.
                String result = questionAdapter == null ? null : questionAdapter.getGetResult();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Dismissed before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                onFinishListener.onQuestionResult(result);
            }
        });
    }

    public interface OnFinishListener {
        void onQuestionResult(String result);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }
}
