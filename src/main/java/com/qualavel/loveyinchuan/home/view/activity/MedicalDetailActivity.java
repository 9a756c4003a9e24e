/*
 * Shows the details of one medical visit. initView injects medicalInfo from the launching intent,
 * attaches an adapter over an empty prescription list and starts a POST request. The request sends
 * the visit's type and id along with the current user id. On success the callback stores the
 * response data and its prescribed part, and setData fills the summary labels and hands the
 * prescribed items to the adapter. A loading dialog is shown first and closed when the call ends,
 * on error, or when no user is signed in; a failed result shows its message as a toast.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.MedicalDetailAdapter;
import com.qualavel.loveyinchuan.home.model.MedicalDetailInfo;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;
import com.qualavel.loveyinchuan.home.model.Prescription;
import com.qualavel.loveyinchuan.home.model.PrescriptionBean;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Route(path = "/home/medical/detail")
public class MedicalDetailActivity extends BaseActivity {

    /**
     * Read by getMedicalDetail for the request parameters, and assigned only by the inject call at
     * the top of initView.
     */
    @Autowired
    MedicalInfo medicalInfo;

    @BindView(R.id.prescription_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_mechanism)
    TextView tvMechanism;
    @BindView(R.id.tv_medicalType)
    TextView tvMedicalType;
    @BindView(R.id.tv_visitingTime)
    TextView tvVisitingTime;
    @BindView(R.id.tv_reimbursementAmount)
    TextView tvReimbursementAmount;
    @BindView(R.id.tv_accountPay)
    TextView tvAccountPay;
    @BindView(R.id.tv_cashPay)
    TextView tvCashPay;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;

    private MedicalDetailAdapter adapter;
    /**
     * medicalDetailInfo and detailInfo are both set in onResponse just before setData, which reads
     * them.
     */
    private MedicalDetailInfo medicalDetailInfo;
    /**
     * An empty list given to the adapter at start; the shown code never adds to it, and the
     * received items reach the adapter through setList.
     */
    private List<PrescriptionBean> list = new ArrayList<>();
    private Prescription detailInfo;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        setTitle("就诊信息详情",true);
        adapter = new MedicalDetailAdapter(this,list);
        recyclerView.setAdapter(adapter);
        // This call comes after inject and after the adapter is created, because the request reads
        // medicalInfo and the callback fills the adapter.
        getMedicalDetail();
    }

    //连接网络，获取详细信息
    private void getMedicalDetail(){
        showDialog(this);
        // A userID of zero or below counts as no signed-in user, so nothing is sent and the dialog
        // just opened is closed.
        int userID = UserStateLiveData.get().getUserID();
        if (userID <= 0){
            dismissDialog();
            return;
        }


        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/prescriptionQuery")
                .addParams("medicalType", medicalInfo.getMedicalType())
                .addParams("id", medicalInfo.getId())
                .addParams("userId",String.valueOf(userID))
                .build()
                .execute(new CommonResponseCallback<Result<MedicalDetailInfo>>() {
                    @Override
                    public void onAfter(int id) {
                        // onAfter and onError both close the dialog, so it is dismissed whichever
                        // way the request ends.
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<MedicalDetailInfo> response, int id) {
                        super.onResponse(response, id);
                        // A success flag with no data is treated like a failure and shows
                        // response.msg as a toast.
                        if(response.success() && response.data != null){
                            medicalDetailInfo = response.data;
                            // The prescribed part is stored before setData, so the summary labels
                            // and the list are filled in the same pass.
                            detailInfo = response.data.getPrescribed();
                            setData();
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });

    }


    //上面数据填充
    private void setData() {
        // Each section is guarded on its own, so summary labels can fill even when there is no
        // prescription data.
        if(medicalDetailInfo != null){
            tvMechanism.setText(medicalDetailInfo.getMechanism());
            tvMedicalType.setText(medicalDetailInfo.getMedicalType());
            tvVisitingTime.setText(medicalDetailInfo.getVisitingTime());
            // Amounts are the getter result with a leading ¥ joined on, so a value of 35.5 shows
            // as ¥35.5.
            tvReimbursementAmount.setText("¥" + medicalDetailInfo.getReimbursementAmount());
            tvAccountPay.setText("¥" + medicalDetailInfo.getAccountPay());
            tvCashPay.setText("¥" + medicalDetailInfo.getCashPay());
            tvTotalCost.setText("¥" + medicalDetailInfo.getTotalCost());
        }

        // When the prescribed list is empty, the adapter keeps its initial empty list.
        if(detailInfo != null && detailInfo.getPrescribedList().size() > 0){
            adapter.setList(detailInfo.getPrescribedList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_detail;
    }
}
