/*
 * Lets the user type feedback of up to MAX_NUM characters and post it to the server. initView sets
 * the title and records a function-access statistic. It also puts a submit action on the right of
 * the title bar and attaches the watcher that caps the text and keeps the counter in tvAmount
 * current. On submit, blank text is rejected; otherwise the user id, the current time and the
 * trimmed text are posted. A loading indicator shows while the request runs, and the screen closes
 * when the server replies with code 0.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

@Route(path = "/setting/opinion_feedback", extras = 1)
public class OPinionFeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Character limit enforced by the watcher. NUM mirrors the current text length, so the counter
     * reads like "37/1000".
     */
    private int MAX_NUM = 1000;
    private int NUM = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitle("意见反馈", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("意见反馈"));
        setRightView("提交", listener);
        // Before any typing NUM is 0, so the counter starts as "0/1000".
        tvAmount.setText(NUM + "/" + MAX_NUM);
        etContent.addTextChangedListener(watcher);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Because the text is trimmed first, input made only of spaces or newlines counts as
            // empty and is not sent.
            if (etContent.getText().toString().trim().equals("")) {
                ToastUtils.showToast("请输入内容");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("userId", "" + CommonUtils.getUserId());
                map.put("feedbackTime", CommonUtils.getTime());
                // The trimmed text is sent, so the submitted length can be shorter than the count
                // shown in tvAmount.
                map.put("feedbackContent", etContent.getText().toString().trim());
                OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/feedback").content(map).build().execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo baseInfo, int id) {
                        // Any code other than 0 keeps the screen open so the user can retry.
                        // Failures before a response reach the callback's inherited onError
                        // instead.
                        if (baseInfo.getCode() == 0) {
                            finish();
                            ToastUtils.showToast("提交成功");
                        } else {
                            ToastUtils.showToast("提交失败");
                        }
                    }
                });
            }
        }
    };

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Pasting past the limit cuts off the excess. For example, 1005 characters lose
            // indices 1000 to 1004, leaving 1000. The delete changes the text and calls this
            // method again, and on that pass the length equals MAX_NUM, so nothing more is
            // removed.
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            NUM = editable.length();
            tvAmount.setText(NUM + "/" + MAX_NUM);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_feedback;
    }
}
