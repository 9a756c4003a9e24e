package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

/**
 * Booking screen: pick a business type, date and time slot, then submit an appointment.
 */
@Route(path = "/immovable/order", extras = 2)
public class ImmovableOrderActivity extends BaseActivity {

    @BindView(R.id.tvMatter)
    TextView tvMatter;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAppointment)
    TextView tvAppointment;

    @Override
    protected void initView() {
        setTitle("业务办理预约", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("业务办理预约"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immovable_order;
    }

    /**
     * Each picker reloads its options from the server on every tap rather than caching them.
     */
    @OnClick(R.id.tvMatter)
    public void pickApplyType() {
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getBizTypeList").build()
                .execute(new ImmovableOrderActivity$1(this));
    }

    @OnClick(R.id.tvDate)
    public void pickDate() {
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getAppointDateList").build()
                .execute(new ImmovableOrderActivity$2(this));
    }

    @OnClick(R.id.tvTime)
    public void pickTime() {
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getStartTimeList").build()
                .execute(new ImmovableOrderActivity$3(this));
    }

    /**
     * Selections are stored in each view's tag; a null tag means nothing has been picked yet, and
     * the checks run in form order.
     */
    @OnClick(R.id.tvAppointment)
    public void onAppointement() {
        if (tvMatter.getTag() == null) {
            ToastUtils.showToast("请选择预约事项");
            return;
        }
        if (tvDate.getTag() == null) {
            ToastUtils.showToast("请选择预约日期");
            return;
        }
        if (tvTime.getTag() == null) {
            ToastUtils.showToast("请选择预约时段");
            return;
        }
        // Submits only after the user confirms in the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否确定预约？").setPositiveButton("确定", (dialog, which) -> submit()).setNegativeButton("取消", null).show();
    }

    /**
     * bizTypeId and timeId tags hold ints and go through valueOf; the date tag is already a
     * String.
     */
    private void submit() {
        OkHttpUtils.postString().url("https://service.example:5000/loveyc-web/app/addNewAppointment")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("bizTypeId", String.valueOf(tvMatter.getTag()))
                .addParams("appointDate", (String) tvDate.getTag())
                .addParams("timeId", String.valueOf(tvTime.getTag())).build().execute(new CommonResponseCallback<Result<Void>>() {
            @Override
            public void onResponse(Result<Void> response, int id) {
                super.onResponse(response, id);
                // The response can arrive after the screen closed; nothing is touched then.
                if (isFinishing()) {
                    return;
                }
                if (response.success()) {
                    ToastUtils.showToast("预约成功,可在已预约业务里查看");
                    // The screen closes only on success; on failure the picks remain so the user
                    // can retry.
                    finish();
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }
}
