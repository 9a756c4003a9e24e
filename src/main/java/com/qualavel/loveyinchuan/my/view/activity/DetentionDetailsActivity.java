/*
 * Shows the details of one detention-centre meeting appointment. initView injects the routed ID,
 * sets the title and posts a lookup to ApiConfig.DETENTION_INFO. A reply with code 0 and non-null
 * data goes to setData, which fills the views. setData picks the layout variant from the apply
 * type: type 1 shows the relationship row and hides the law-firm and lawyer-certificate rows, and
 * every other type does the reverse. In both cases the numeric approval state becomes a fixed
 * status text.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.model.DetentionDetailsInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.Request;

@Route(path = "/government/detention")
public class DetentionDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_meeting_name)
    TextView tvMeetingName;
    @BindView(R.id.tv_meeting_ID)
    TextView tvMeetingID;
    @BindView(R.id.tv_detention)
    TextView tvDetention;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_lawyerCertificateNo)
    TextView tvLawyerCertificateNo;
    @BindView(R.id.ll_lawyerCertificateNo)
    LinearLayout llLawyerCertificateNo;
    @BindView(R.id.tv_lawFirm)
    TextView tvLawFirm;
    @BindView(R.id.ll_lawFirm)
    LinearLayout llLawFirm;
    @BindView(R.id.ll_relation)
    LinearLayout llRelation;
    /**
     * ARouter injection fills this from the "value" extra. Without that extra it stays 0, and 0 is
     * then posted as detentionMeetingID.
     */
    @Autowired
    int value;

    @Override
    protected void initView() {
        // This must run before loadData, which reads value to build the request.
        ARouter.getInstance().inject(this);
        setTitle("看守所预约详情", true);
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // The server expects this key, so a value of 7 produces the content
        // {detentionMeetingID=7}.
        map.put("detentionMeetingID", value);
        OkHttpUtils.postString()
                .url(ApiConfig.DETENTION_INFO)
                .content(map)
                .build()
                .execute(new ResponseCallback<DetentionDetailsInfo>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(DetentionDetailsInfo response, int errorCode) {
                        // Any non-zero code shows the server's message and does not call setData.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                setData(response.getData());
                            } else {
                                ToastUtils.showToast("没有数据！");
                            }
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Only onResponse calls this, and only after checking that data is non-null. Both branches
     * fill the same common fields. They differ in whether relation or law firm plus lawyer
     * certificate is filled, and in which rows are visible.
     */
    private void setData(DetentionDetailsInfo.DataBean data) {
        // Example: applyType 1 fills tvRelation and shows llRelation. applyType 2, 0 or any other
        // number takes the lawyer branch.
        if (data.getApplyType() == 1) {
            // approveState 0, 1 and 2 give the under-review, failed and succeeded texts. Any other
            // number, such as 3 or -1, gives the no-status text.
            tvResult.setText(data.getApproveState() == 0 ? "审核中" : data.getApproveState() == 1 ?
                    "预约失败" : data.getApproveState() == 2 ? "预约成功" : "无状态");
            tvName.setText(data.getApplyName());
            tvPhone.setText(data.getApplyPhone());
            tvID.setText(data.getApplyIDCard());
            tvMeetingName.setText(data.getMeetingName());
            tvMeetingID.setText(data.getMeetingIDCard());
            tvDetention.setText(data.getApplyUnitName());
            tvRelation.setText(data.getMeetingRelationshipName());
            tvTime.setText(data.getAppointmentDateLabel());
            // Each branch sets the visibility of all three optional rows, so the rows always match
            // the apply type whatever the layout's defaults are.
            llLawFirm.setVisibility(View.GONE);
            llLawyerCertificateNo.setVisibility(View.GONE);
            llRelation.setVisibility(View.VISIBLE);
        } else { // 会见律师
            tvResult.setText(data.getApproveState() == 0 ? "审核中" : data.getApproveState() == 1 ?
                    "预约失败" : data.getApproveState() == 2 ? "预约成功" : "无状态");
            tvName.setText(data.getApplyName());
            tvPhone.setText(data.getApplyPhone());
            tvID.setText(data.getApplyIDCard());
            tvMeetingName.setText(data.getMeetingName());
            tvMeetingID.setText(data.getMeetingIDCard());
            // The lawyer branch does not set tvRelation, because its row is hidden below.
            tvLawFirm.setText(data.getLawFirm());
            tvLawyerCertificateNo.setText(data.getLawyerCertificateNo());
            tvDetention.setText(data.getApplyUnitName());
            tvTime.setText(data.getAppointmentDateLabel());
            llLawFirm.setVisibility(View.VISIBLE);
            llLawyerCertificateNo.setVisibility(View.VISIBLE);
            llRelation.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datention_details;
    }
}
