/*
 * Shows the signed-in user's housing-fund account. initView records a feature access, titles the
 * page with the user's nickname, and posts the user id to a fund endpoint. The callback shows a
 * loading dialog before the request and dismisses it after, and shows the server message as a
 * toast on failure. On success it fills text views from the returned fields, deriving a monthly
 * total, two percentage rates and a month label along the way. If no user info is cached, nothing
 * is requested.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.FundBean;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.text.DecimalFormat;

import okhttp3.Request;

@Route(path = "/home/fund_details", extras = 2)
public class FundDetailsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLines)
    TextView tvLines;
    @BindView(R.id.tvMonthPay)
    TextView tvMonthPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvCorporation)
    TextView tvCorporation;
    @BindView(R.id.tvBase)
    TextView tvBase;
    @BindView(R.id.tvPersonPro)
    TextView tvPersonPro;
    @BindView(R.id.tvEntPro)
    TextView tvEntPro;
    @BindView(R.id.tvMonthPay2)
    TextView tvMonthPay2;
    @BindView(R.id.tvEntPay)
    TextView tvEntPay;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvMonthPayKey)
    TextView tvMonthPayKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_details;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @OnClick(R.id.ivBack)
    void onBack() {
        onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The access is recorded before the user check, so it is counted even when no user is
        // cached and the page stays empty.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("公积金查询"));
        UserInfo userInfo = UserInfoLiveData.get().getValue();
        if (userInfo == null) {
            return;
        }
        // The title is set before the request, so it shows even if the request then fails.
        tvTitle.setText(userInfo.nickName + "的账户");
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/gjjjnxxcx")
                .addParams("userId", String.valueOf(userInfo.userId))
                .build()
                .execute(new CommonResponseCallback<Result<FundBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<FundBean> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            // On failure only the message is shown, and every data field keeps its
                            // layout text.
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        tvLines.setText(CommonUtils.getValue(response.data.stdgjjacbl, null));
                        try {
                            // The total is the sum of stdgjjgram and stdgjjdwam, shown with
                            // exactly two decimals: 150.5 and 150.5 give 301.0, shown as "301.00".
                            // The pattern has no digit before the point, so a total of 0.5 shows
                            // as ".50". If either value fails to parse, the exception is swallowed
                            // and tvMonthPay keeps its earlier text.
                            DecimalFormat format = new DecimalFormat("#.00");
                            Double more = Double.valueOf(response.data.stdgjjgram)
                                    + Double.valueOf(response.data.stdgjjdwam);
                            tvMonthPay.setText(CommonUtils.getValue(format.format(more), null));
                        } catch (Exception e) {

                        }
                        // tvMonthPay2 here and tvEntPay below show the two addends of the total
                        // above as returned, without formatting.
                        tvMonthPay2.setText(CommonUtils.getValue(response.data.stdgjjgram, null));
                        tvAccount.setText(CommonUtils.getValue(response.data.stdgjjacno, null));
                        tvCorporation.setText(CommonUtils.getValue(response.data.stdcmpnm, null));
                        tvBase.setText(CommonUtils.getValue(response.data.std400sqam, null));
                        // A null or non-numeric rate is swallowed, and both rate fields then keep
                        // their previous text. A rate of 0.12 shows as
                        // "12.0%", with float rounding possible in the digits.
                        try {
                            float personPro = Float.parseFloat(response.data.stdgjjgrsc) * 100;
                            float entPro = Float.parseFloat(response.data.stdcmpyjsc) * 100;
                            tvPersonPro.setText(CommonUtils.getValue(String.valueOf(personPro) + "%", null));
                            tvEntPro.setText(CommonUtils.getValue(String.valueOf(entPro) + "%", null));
                        } catch (Exception e) {

                        }
                        tvEntPay.setText(CommonUtils.getValue(response.data.stdgjjdwam, null));
                        tvCreateDate.setText(CommonUtils.getValue(response.data.stdgjjrgdt, null));
                        // The label needs a value of at least seven characters, and only the first
                        // six of them are kept in front of the fixed suffix. A nine-character
                        // value therefore loses its last three. A shorter value returns early and
                        // leaves the label's layout text.
                        if (response.data.stdgjjltdt.length() < 7) {
                            return;
                        }
                        tvMonthPayKey.setText(CommonUtils.getValue(response.data.stdgjjltdt.substring(0, 6) + "月缴存额（元）",null));
                    }
                });
    }
}
