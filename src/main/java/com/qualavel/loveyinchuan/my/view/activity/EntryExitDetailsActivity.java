/*
 * Shows the details of one entry-exit appointment. initView injects the routed ID, sets the title
 * and calls loadData. loadData posts the ID, and a successful reply fills seven TextViews with
 * state, date, time range, unit, name, certificate number and phone. onBefore and onAfter show and
 * hide the loading indicator around the request. The injection must happen before loadData,
 * because the request body is built from the value field.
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
import com.qualavel.loveyinchuan.my.model.EntryExitInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Callers open this activity through ARouter at this path and pass the appointment ID as the int
 * extra "value".
 */
@Route(path = "/government/entry_exit")
public class EntryExitDetailsActivity extends BaseActivity {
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
     * ARouter injection sets this from the "value" extra. It stays 0 when the caller sends none.
     */
    @Autowired
    int value;

    @Override
    protected void initView() {
        // Calling loadData before this line would post the default 0 instead of the routed ID.
        ARouter.getInstance().inject(this);
        setTitle("出入境预约详情", true);
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // The server reads the ID under entryexitID, so a value of 5 produces the content
        // {entryexitID=5}.
        map.put("entryexitID", value);
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/userEntryExitInfo")
                .content(map)
                .build()
                .execute(new ResponseCallback<EntryExitInfo>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(EntryExitInfo response, int errorCode) {
                        // Code 0 means success. Any other code only shows the server's message.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                tvResult.setText(response.getData().getEntryexitStateName());
                                tvDate.setText(response.getData().getAppointmentDateLabel());
                                tvTime.setText(response.getData().getAppointmentTimeArea());
                                tvSite.setText(response.getData().getApplyUnitName());
                                tvName.setText(response.getData().getUserName());
                                tvID.setText(response.getData().getUserCertificateNo());
                                tvPhone.setText(response.getData().getUserPhone());
                            } else {
                                // A successful reply with null data leaves the views as they are
                                // and shows a toast.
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
        // This activity uses the census details layout. That layout must therefore contain every
        // ID bound for this activity: tv_result, tv_date, tv_time, tv_site, tv_name, tv_ID and
        // tv_phone.
        return R.layout.activity_census_details;
    }
}
