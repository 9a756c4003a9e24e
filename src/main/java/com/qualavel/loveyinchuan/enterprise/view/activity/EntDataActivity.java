/*
 * Shows the enterprise bound to the current user, resolves its authentication status and lets the
 * user unbind it. The observer on EntInfoLiveData fills the detail fields and stores bindEntId and
 * authFlag. When the enterprise is not authenticated, loadEntData asks the server for its review
 * state and restyles tvState to match. onResume also calls loadEntData, so the query can be sent
 * from either path until authFlag becomes true. Unbinding goes through a confirmation dialog and a
 * POST request, then clears the stored enterprise data, logs out of the enterprise account and
 * closes the screen.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.matters.model.AuthenticationEnt;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/ent_data", extras = 1)
public class EntDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvUniqueCode)
    TextView tvUniqueCode;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvIDCard)
    TextView tvIDCard;
    @BindView(R.id.tvLegalPersonPhone)
    TextView tvLegalPersonPhone;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvUnbundling)
    TextView tvUnbundling;
    @BindView(R.id.llWhy)
    LinearLayout llWhy;
    @BindView(R.id.tvWhy)
    TextView tvWhy;

    /**
     * Set only by the observer. It stays 0 until enterprise info arrives, but the unbind button is
     * visible only after that, so a real id is normally what gets sent.
     */
    private int bindEntId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_data;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    /**
     * A cached copy of the last observed entInfo.authFlag. While it is true, loadEntData returns
     * at once and no status request is made.
     */
    private boolean authFlag;

    @Override
    protected void initView() {

        // Records one access to this function for statistics each time the view is set up.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("我的企业"));

        // The observer is tied to this activity's lifecycle, so updates stop after destroy. A null
        // value means no enterprise is bound, which hides the unbind entry.
        EntInfoLiveData.get().observe(this, entInfo -> {
            if (entInfo != null) {
                tvCompanyName.setText(entInfo.entName);
                tvUniqueCode.setText(entInfo.uniqueCode);
                tvAddress.setText(entInfo.companyAddress);
                tvLegalPersonName.setText(entInfo.legalName);
                tvIDCard.setText(entInfo.legalNumber);
                tvLegalPersonPhone.setText(entInfo.legalPhone);
                bindEntId = entInfo.bindEntId;
                tvUnbundling.setVisibility(View.VISIBLE);
                // The unbind click is wired only here, so it cannot fire before enterprise data,
                // and with it bindEntId, has been received.
                tvUnbundling.setOnClickListener(EntDataActivity.this);
                authFlag = entInfo.authFlag;
                if (entInfo.authFlag) {
                    tvState.setText("已认证");
                    tvState.setTextColor(EntDataActivity.this.getResources().getColor(R.color.text_third));
                    // The listener is cleared so an authenticated label no longer opens real-name
                    // authentication.
                    tvState.setOnClickListener(null);
                } else {
                    //未认证时从另一个接口查询企业的认证状态
                    loadEntData();
                }
            } else {
                tvUnbundling.setVisibility(View.GONE);
            }
        });

        // The rejection reason stays hidden by default. Only authState "3" in loadEntData shows
        // it.
        llWhy.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume. After the user returns from the real-name screen opened by
        // tapping tvState, the label reflects any new review state.
        loadEntData();
    }

    private void loadEntData() {
        if (authFlag) {
            return;
        }
        // The user id goes as a query parameter, and the loading dialog spans the whole request
        // through the onBefore and onAfter pair.
        OkHttpUtils.get()
                .url("https://backend.example:5000/loveyc-web/app/getBindEntAuthInfo")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<AuthenticationEnt>>() {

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
                    public void onError(Call call, Exception e, int id) {
                        // On a network error nothing changes, and tvState keeps whatever text the
                        // layout or an earlier response gave it.
                        super.onError(call, e, id);

                    }

                    @Override
                    public void onResponse(Result<AuthenticationEnt> response, int id) {
                        super.onResponse(response, id);
                        // A failed result is ignored silently, unlike unbinding, which shows the
                        // server message.
                        if (!response.success()) {
                            return;
                        }
                        // These are separate checks rather than an else chain. Any authState
                        // outside "0" to "3" leaves the label as it was.
                        if ("0".equals(response.data.authState)) {//未认证
                            tvState.setText("去认证");
                            tvState.setTextColor(EntDataActivity.this.getResources().getColor(R.color.text_active_primary));
                            // Only the states that need user action ("0" and "3") keep tvState
                            // clickable, and they route to onClick.
                            tvState.setOnClickListener(EntDataActivity.this);
                        }
                        if ("1".equals(response.data.authState)) {//已提交审核
                            tvState.setText("审核中");
                            tvState.setTextColor(EntDataActivity.this.getResources().getColor(R.color.text_third));
                            tvState.setOnClickListener(null);
                        }
                        if ("2".equals(response.data.authState)) {//认证成功
                            tvState.setText("已认证");
                            tvState.setTextColor(EntDataActivity.this.getResources().getColor(R.color.text_third));
                            tvState.setOnClickListener(null);
                        }
                        if ("3".equals(response.data.authState)) {//未通过
                            tvState.setText("审核未通过");
                            tvState.setTextColor(EntDataActivity.this.getResources().getColor(R.color.text_active_primary));
                            tvState.setOnClickListener(EntDataActivity.this);

                            llWhy.setVisibility(View.VISIBLE);
                            tvWhy.setText(CommonUtils.getValue(response.data.authReply, null));
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // Only tvState and tvUnbundling register this activity as their click listener, so other
        // ids never arrive here.
        switch (view.getId()) {
            case R.id.tvState:
                Navigator.instance().intoRealName();
                break;
            case R.id.tvUnbundling:
                intoUnbundling();
                break;
        }
    }

    private void intoUnbundling() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请确认是否解除绑定当前企业，解除绑定后需要再次绑定企业，才可以办理银E通企业相关事项。");
        builder.setPositiveButton("确定", (dialog, which) -> unbundling());
        // A null listener means Cancel just dismisses the dialog without unbinding.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void unbundling() {
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/unBindEnt")
                .addParams("bindEntId", String.valueOf(bindEntId))
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {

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
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);

                        // The server's own message is shown, and the local enterprise state stays
                        // untouched, so the user can try again.
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        ToastUtils.showToast("解除绑定成功");
                        // Local state is cleared before the enterprise logout and finish(). This
                        // way screens opened later do not see the old enterprise id or auth flag.
                        PreferenceUtils.getInstance().setEntId("");
                        PreferenceUtils.getInstance().setAuth(false);
                        //解绑企业后，退出企业账号
                        PreferenceUtils.getInstance().entLogout();
                        finish();
                    }
                });
    }
}
