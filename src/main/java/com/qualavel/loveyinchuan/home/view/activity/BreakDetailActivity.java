/*
 * Shows one enterprise's credit details. The route delivers a BreakSearchInfo, initView injects it
 * and requests the detail record by its enterprise id, and the first element of the reply fills
 * the text views. Four tappable rows each carry a count, and a tap opens the credit list through
 * Navigator with type 1 to 4 plus the getQymc and getFrdbxm values. That only happens after
 * detailInfo has arrived and that row's count is positive. The blocking dialog shown before the
 * request is dismissed when the call ends.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.BreakDetailInfo;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;

@Route(path = "/home/break/detail")
public class BreakDetailActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_company_range)
    TextView tvCompanyRange;
    @BindView(R.id.rl_break1)
    RelativeLayout rlBreak1;
    @BindView(R.id.rl_break2)
    RelativeLayout rlBreak2;
    @BindView(R.id.rl_break3)
    RelativeLayout rlBreak3;
    @BindView(R.id.rl_break4)
    RelativeLayout rlBreak4;
    @BindView(R.id.tv_break1)
    TextView tv_break1;
    @BindView(R.id.tv_break2)
    TextView tv_break2;
    @BindView(R.id.tv_break3)
    TextView tv_break3;
    @BindView(R.id.tv_break4)
    TextView tv_break4;

    /**
     * Filled from the intent in initView; getBreakDetail reads its enterprise id, so it has to be
     * set before that request is built.
     */
    @Autowired
    BreakSearchInfo breakInfo;
    //详情数据
    private BreakDetailInfo detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_detail;
    }

    @Override
    protected void initView() {
        // Injection has to come first, because getBreakDetail two lines below reads breakInfo,
        // which is only filled by this call.
        ARouter.getInstance().inject(this);

        setTitle("信用信息详情", true);

        // The request is asynchronous, so the views keep their layout text until onResponse calls
        // setData.
        getBreakDetail();
    }

    /**
     * The count strings are parsed with Integer.valueOf; a null or empty count shows the toast,
     * while a non-numeric count throws. A tap before the response arrives finds detailInfo null and
     * only shows the toast.
     */
    @OnClick({R.id.rl_break1, R.id.rl_break2, R.id.rl_break3, R.id.rl_break4})
    public void onViewClicked(View view) {
        // Each row id maps to a fixed type number, 1 to 4, passed to intoBreakCreditList; a new
        // row needs its id both in the OnClick list and as a case here.
        switch (view.getId()) {
            case R.id.rl_break1:
                // The null and empty checks run before Integer.valueOf, so a count of "0" falls
                // through to the toast while "3" navigates.
                if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getXkcount()) && Integer.valueOf(detailInfo.getXkcount()) > 0) {
                    Navigator.instance().intoBreakCreditList(detailInfo.getQymc(), 1, detailInfo.getFrdbxm());
                } else
                    ToastUtils.showToast("暂无行政许可信息");
                break;
            case R.id.rl_break2:
                if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getCfcount()) && Integer.valueOf(detailInfo.getCfcount()) > 0) {
                    Navigator.instance().intoBreakCreditList(detailInfo.getQymc(), 2, detailInfo.getFrdbxm());
                } else
                    ToastUtils.showToast("暂无行政处罚信息");
                break;
            case R.id.rl_break3:
                if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getRedcount()) && Integer.valueOf(detailInfo.getRedcount()) > 0) {
                    Navigator.instance().intoBreakCreditList(detailInfo.getQymc(), 3, detailInfo.getFrdbxm());
                } else
                    ToastUtils.showToast("暂无守信红名单信息");
                break;
            case R.id.rl_break4:
                if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getBlackcount()) && Integer.valueOf(detailInfo.getBlackcount()) > 0) {
                    Navigator.instance().intoBreakCreditList(detailInfo.getQymc(), 4, detailInfo.getFrdbxm());
                } else
                    ToastUtils.showToast("暂无黑名单信息");
                break;
        }
    }

    /*
 获取企业信用详情
  */
    private void getBreakDetail() {
        // Dismissed in onAfter and again in onError, so the dialog comes down however the call
        // ends.
        showDialog(this);
        // Posts key qyInfoById with the enterprise id, and the reply is parsed as a Result
        // wrapping a list of BreakDetailInfo.
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/credit")
                .addParams("key", "qyInfoById")
                .addParams("id", breakInfo.getEnterprise_id())
                .build()
                .execute(new CommonResponseCallback<Result<List<BreakDetailInfo>>>() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<List<BreakDetailInfo>> response, int id) {
                        super.onResponse(response, id);
                        // Only the first list element is used. A failed result, a null list or an
                        // empty list leaves detailInfo null and toasts the server message instead,
                        // so later row taps keep showing their toasts.
                        if (response.success() && response.data != null && response.data.size() > 0) {
                            detailInfo = response.data.get(0);
                            setData();
                        } else {
                            ToastUtils.showToast(response.msg);
                        }

                    }
                });
    }

    private void setData() {
        // Null or empty strings are replaced by "" before reaching setText.
        tvCompanyName.setText(TextUtils.isEmpty(detailInfo.getQymc()) ? "" : detailInfo.getQymc());
        tvCompanyCode.setText(TextUtils.isEmpty(detailInfo.getXydm()) ? "" : detailInfo.getXydm());
        tvCompanyAddress.setText(TextUtils.isEmpty(detailInfo.getDz()) ? "" : detailInfo.getDz());
        tvUserName.setText(TextUtils.isEmpty(detailInfo.getFrdbxm()) ? "" : detailInfo.getFrdbxm());
        // The date string goes through CommonUtils.changeStringToDate instead of the empty check
        // used by the neighbouring fields.
        tvCreateTime.setText(CommonUtils.changeStringToDate(detailInfo.getClrq()));
        tvCompanyRange.setText(TextUtils.isEmpty(detailInfo.getJyfw()) ? "" : detailInfo.getJyfw());

        // Counts are concatenated as they come, so "5" reads as (5), and Java string concatenation
        // turns a null count into the text null.
        tv_break1.setText("行政许可("+detailInfo.getXkcount()+")");
        tv_break2.setText("行政处罚("+detailInfo.getCfcount()+")");
        tv_break3.setText("守信红名单("+detailInfo.getRedcount()+")");
        tv_break4.setText("黑名单("+detailInfo.getBlackcount()+")");
    }
}
