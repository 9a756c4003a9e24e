/*
 * Shows the details of one household-registration appointment. initView injects the routed
 * appointment ID, sets the title and calls loadData. loadData posts that ID to the server, and its
 * callback copies seven fields of the reply into the bound TextViews. onBefore shows the loading
 * indicator and onAfter dismisses it, so the screen is never filled while the request is still
 * pending. The ID has to be injected before loadData runs, because loadData reads it straight from
 * the value field.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.model.CensusInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Other screens open this activity through ARouter at this path and pass the appointment ID as the
 * int extra "value".
 */
@Route(path = "/government/census")
public class CensusDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * ARouter injection fills this from the "value" extra. It stays 0 if the caller sends none,
     * and 0 is then posted as the ID.
     */
    @Autowired
    int value;

    @Override
    protected void initView() {
        // This must come before loadData; otherwise value is still its default and the request
        // asks for ID 0.
        ARouter.getInstance().inject(this);
        setTitle("户政科预约详情", true);
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // The server reads the ID under the key censusID, so a value of 12 produces the content
        // {censusID=12}.
        map.put("censusID", value);
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/userCensusInfo")
                .content(map)
                .build()
                .execute(new ResponseCallback<CensusInfo>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(CensusInfo response, int errorCode) {
                        // Code 0 means success. Any other code leaves the views untouched and
                        // shows the server's message as a toast.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                tvResult.setText(response.getData().getCensusStateName());
                                tvDate.setText(response.getData().getAppointmentDateLabel());
                                tvTime.setText(response.getData().getAppointmentTimeArea());
                                tvSite.setText(response.getData().getApplyUnitName());
                                tvName.setText(response.getData().getUserName());
                                tvID.setText(response.getData().getUserCertificateNo());
                                tvPhone.setText(response.getData().getUserPhone());
                            } else {
                                // A successful reply without data changes no view and only shows a
                                // toast.
                                ToastUtils.showToast("没有数据！");
                            }
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_census_details;
    }
}
