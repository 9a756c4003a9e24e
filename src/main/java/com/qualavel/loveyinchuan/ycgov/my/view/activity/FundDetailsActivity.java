/*
 * Fetches a fund account record for the current user's ID number and shows its fields as formatted
 * text. initView observes UserInfoLiveData, and each delivered value stores the ID number in
 * IDCard and calls loadFundData. That call shows a progress dialog and posts the number. Both the
 * error and response callbacks dismiss the dialog. A successful response with data goes to
 * setData, while a failed one toasts the server message. The back icon simply leaves the screen.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.ycgov.my.model.FundInfo;

import java.util.HashMap;

import okhttp3.Call;

@Route(path = "/home/yc_fund_details", extras = 2)
public class FundDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_month_pay)
    TextView tvMonthPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_corporation)
    TextView tvCorporation;
    @BindView(R.id.tv_cardinal)
    TextView tvCardinal;
    @BindView(R.id.tv_individual_ptg)
    TextView tvIndividualPtg;
    @BindView(R.id.tv_organization_ptg)
    TextView tvOrganizationPtg;
    @BindView(R.id.tv_open_account)
    TextView tvOpenAccount;

    /**
     * Written by the user observer just before each request; holds an empty string when no user is
     * delivered.
     */
    private String IDCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yc_fund_details;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected void initView() {
        // The request goes out once the user is delivered, so it carries the user's ID number.
        UserInfoLiveData.get().observe(this, userInfo -> {
            // Every delivery starts a new request, so a change in the user info reloads the fund
            // data with the new ID number.
            IDCard = userInfo == null ? "" : userInfo.identification;
            loadFundData();
        });
    }

    /**
     * 加载公积金数据
     */
    private void loadFundData() {
        showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("IDCard", IDCard);
        OkHttpUtils
                .post()
                .url("https://citizens-hall.example/YCCitizensHall-web/app/getHousingFund")
                .content(params)
                .build()
                .execute(new ResponseCallback<Result<FundInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Dismissing here as well as in onResponse keeps the dialog from staying
                        // up after a network failure.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<FundInfo> response, int id) {
                        dismissDialog();
                        // setData dereferences response.data straight away, so it is only called
                        // when a record came back.
                        if (response.success()) {
                            if (response.data != null) {
                                setData(response.data);
                            }
                        } else {
                            // Only failures are toasted; a success without data passes silently
                            // and leaves the layout's own text in place.
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });

    }

    /**
     * 设置页面数据
     */
    @SuppressLint("SetTextI18n")
    public void setData(FundInfo fundInfo) {
        // Missing text fields become empty strings, the pay state falls back to a fixed label and
        // each rate falls back to 0%; for example, a personal rate of 12 shows as 12%. The three
        // amounts are joined with 元 directly.
        tvTitle.setText(fundInfo.getRealName() == null ? "" : fundInfo.getRealName() + "的账户");
        tvBalance.setText(fundInfo.getAccountBalance()+ "元");
        tvMonthPay.setText(fundInfo.getMonthlyPayment()+ "元");
        tvType.setText(fundInfo.getPayState() == null ? "个人缴存" : fundInfo.getPayState());
        tvAccount.setText(fundInfo.getPersonalAccount() == null ? "" : fundInfo.getPersonalAccount());
        tvCorporation.setText(fundInfo.getCompanyName() == null ? "" : fundInfo.getCompanyName());
        tvCardinal.setText(fundInfo.getPayBase() + "元");
        tvIndividualPtg.setText(fundInfo.getPersonPayRate() == null ? "0%" : fundInfo.getPersonPayRate() + "%");
        tvOrganizationPtg.setText(fundInfo.getCompanyPayRate() == null ? "0%" : fundInfo.getCompanyPayRate() + "%");
        tvOpenAccount.setText(fundInfo.getCreateDate() == null ? "" : fundInfo.getCreateDate());
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }
}
