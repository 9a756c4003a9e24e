/*
 * Shows and submits a filing form for a third-class medical device business license, covering the
 * contact details, the values before and after a change, a date range and a yes/no cancellation
 * choice. If the intent carries no "formId", the form starts blank except for the enterprise name
 * taken from the current enterprise info. If it carries one, the saved record is fetched and its
 * fields fill the form. On submit, commonCheck validates the fields in screen order,
 * requestBuilder collects the trimmed values into a map keyed by server field names, and doRequest
 * posts that map and hands the returned id back to the caller. Both date pickers share
 * timeClickType, which decides which text view receives the chosen date.
 */
package com.qualavel.loveyinchuan.matters;

import android.app.DatePickerDialog;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.matters.model.MedicalRecordInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @description 第三类医疗器械经营许可证备案
 */
@Route(path = "/line/medical_record")
public class MedicalRecordActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The views below are bound by ButterKnife after the layout from getLayoutId is inflated. Each
     * one maps to a server key used both when loading (loadData) and when saving (requestBuilder).
     */
    @BindView(R.id.etRecordNum)
    EditText etRecordNum;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etConstantName)
    EditText etConstantName;
    @BindView(R.id.etConstantMobile)
    EditText etConstantMobile;
    @BindView(R.id.etConstantPhone)
    EditText etConstantPhone;
    @BindView(R.id.etConstantFax)
    EditText etConstantFax;
    @BindView(R.id.etConstantEmail)
    EditText etConstantEmail;
    /**
     * Pre-change values. For a new form, setData fills etCompanyNameOld with the same enterprise
     * name as etCompanyName.
     */
    @BindView(R.id.etCompanyNameOld)
    EditText etCompanyNameOld;
    @BindView(R.id.etTypeOld)
    EditText etTypeOld;
    @BindView(R.id.etPersonOld)
    EditText etPersonOld;
    @BindView(R.id.etnterprisePersonOld)
    EditText etnterprisePersonOld;
    @BindView(R.id.etResidenceOld)
    EditText etResidenceOld;
    @BindView(R.id.etAddressOld)
    EditText etAddressOld;
    @BindView(R.id.etStorageAddressOld)
    EditText etStorageAddressOld;
    @BindView(R.id.etRangeOld)
    EditText etRangeOld;
    /**
     * Post-change values. Each one is required by commonCheck, just like its pre-change
     * counterpart.
     */
    @BindView(R.id.etCompanyNameNew)
    EditText etCompanyNameNew;
    @BindView(R.id.etTypeNew)
    EditText etTypeNew;
    @BindView(R.id.etPersonNew)
    EditText etPersonNew;
    @BindView(R.id.etnterprisePersonNew)
    EditText etnterprisePersonNew;
    @BindView(R.id.etResidenceNew)
    EditText etResidenceNew;
    @BindView(R.id.etAddressNew)
    EditText etAddressNew;
    @BindView(R.id.etStorageAddressNew)
    EditText etStorageAddressNew;
    @BindView(R.id.etRangeNew)
    EditText etRangeNew;
    /**
     * These hold text in the form "year-MM-dd", written by onDateSet or taken from the split "yx"
     * value in loadData.
     */
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * requestBuilder reads these buttons directly to build "zx", and commonCheck requires one of
     * them to be checked.
     */
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_cancellation)
    RadioGroup rgCancellation;
    /**
     * Follows the radio group through onCheckedChanged: true after rb_yes is picked, false after
     * rb_no.
     */
    private boolean isCancellation = false;
    /**
     * 0 means the start date picker was opened, any other value means the end picker. It is set
     * just before a dialog is shown and read in onDateSet, so the most recently opened picker
     * decides which field gets the date.
     */
    private int timeClickType = 0;
    /**
     * Taken from the launching intent. When it is null or empty the form is a new "add", otherwise
     * it is an "update" that loads the record first and sends this value as "id".
     */
    private String formId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_record;
    }

    @Override
    protected void initView() {
        setTitle("第三类医疗器械经营许可证备案", true);
        // Registered here so that isCancellation tracks every change of the cancellation choice.
        rgCancellation.setOnCheckedChangeListener(this);
        formId = getIntent().getStringExtra("formId");
        // TextUtils.isEmpty also returns true for null, so both a missing and an empty extra lead
        // to setData.
        if (null == formId || TextUtils.isEmpty(formId)) {
            setData();
        } else {
            loadData();
        }
    }

    private void setData() {
        // The live data can still be empty when the screen opens. In that case both name fields
        // stay blank and the user types them.
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (null == entInfo) return;
        etCompanyName.setText(entInfo.entName);
        etCompanyNameOld.setText(entInfo.entName);
    }

    private void loadData() {
        // Fetches the saved record by formId. The loading dialog is shown in onBefore and
        // dismissed in onAfter, so it closes whatever the outcome.
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/findylbaById")
                .addParams("id", formId)
                .build()
                .execute(new CommonResponseCallback<Result<MedicalRecordInfo>>() {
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
                    public void onResponse(Result<MedicalRecordInfo> response, int id) {
                        super.onResponse(response, id);
                        // Fields are filled only when the call succeeded and returned a record.
                        // Otherwise the form stays as the layout left it, because setData is not
                        // called on this path.
                        if (response.success() && null != response.data) {
                            etRecordNum.setText(CommonUtils.getValue(response.data.bah, null));
                            etCompanyName.setText(CommonUtils.getValue(response.data.qymc, null));
                            etCode.setText(CommonUtils.getValue(response.data.xkzbh, null));
                            etConstantName.setText(CommonUtils.getValue(response.data.lxrxm, null));
                            etConstantMobile.setText(CommonUtils.getValue(response.data.lxrsfzh, null));
                            etConstantPhone.setText(CommonUtils.getValue(response.data.lxrlsdh, null));
                            etConstantFax.setText(CommonUtils.getValue(response.data.lxrcz, null));
                            etConstantEmail.setText(CommonUtils.getValue(response.data.lxryj, null));
                            etCompanyNameOld.setText(CommonUtils.getValue(response.data.yqymc, null));
                            etTypeOld.setText(CommonUtils.getValue(response.data.yjyfs, null));
                            etPersonOld.setText(CommonUtils.getValue(response.data.yfddbr, null));
                            etnterprisePersonOld.setText(CommonUtils.getValue(response.data.yqyfzr, null));
                            etResidenceOld.setText(CommonUtils.getValue(response.data.yzs, null));
                            etAddressOld.setText(CommonUtils.getValue(response.data.yjycs, null));
                            etStorageAddressOld.setText(CommonUtils.getValue(response.data.ykfdz, null));
                            etRangeOld.setText(CommonUtils.getValue(response.data.yjyfw, null));
                            etCompanyNameNew.setText(CommonUtils.getValue(response.data.bgqymc, null));
                            etTypeNew.setText(CommonUtils.getValue(response.data.bgjyfs, null));
                            etPersonNew.setText(CommonUtils.getValue(response.data.bgfddbr, null));
                            etnterprisePersonNew.setText(CommonUtils.getValue(response.data.bgqyfzr, null));
                            etResidenceNew.setText(CommonUtils.getValue(response.data.bgzs, null));
                            etAddressNew.setText(CommonUtils.getValue(response.data.bgjycs, null));
                            etStorageAddressNew.setText(CommonUtils.getValue(response.data.bgkfdz, null));
                            etRangeNew.setText(CommonUtils.getValue(response.data.bgjyfw, null));
                            etRangeNew.setText(CommonUtils.getValue(response.data.bgjyfw, null));
                            // The server packs start and end dates into one "yx" string joined by
                            // "#ylba#", the same separator requestBuilder uses; a null "yx" or
                            // fewer than two parts leaves both date fields untouched.
                            String[] dates = null == response.data.yx ? new String[0] : response.data.yx.split("#ylba#");
                            if (dates.length >= 2) {
                                tvStartTime.setText(dates[0]);
                                tvEndTime.setText(dates[1]);
                            }
                            // A "zx" of "是" checks yes and "否" checks no. Any other value,
                            // including null, unchecks both, so commonCheck blocks submission
                            // until the user chooses.
                            rbYes.setChecked("是".equals(response.data.zx));
                            rbNo.setChecked("否".equals(response.data.zx));
                        } else {
                            // Shown both when the server reports failure and when it succeeds
                            // without data.
                            ToastUtils.showToast("获取信息失败");
                        }
                    }
                });
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        // Both cases open a picker preset to tomorrow. Calendar.add moves across month and year
        // ends, so the last day of a year presets to the first day of the next year.
        switch (view.getId()) {
            case R.id.tvStartTime:
                // 选择开始时间
                timeClickType = 0;
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 1);
                // The dialog gets a wrapper rather than this activity, so it only holds a weak
                // reference to the screen.
                new DatePickerDialog(this, new MyOnDateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tvEndTime:
                // 选择结束时间
                timeClickType = 1;
                final Calendar endCal = Calendar.getInstance();
                endCal.add(Calendar.DAY_OF_YEAR, 1);
                new DatePickerDialog(this, new MyOnDateSetListener(this), endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c0 = Calendar.getInstance();
        c0.add(Calendar.DAY_OF_YEAR, 0);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(year, month, dayOfMonth);
        // DatePicker months are zero-based, hence month + 1. For example, month 0 and day 5 format
        // as "-01-05" after the year, and %02d pads single digits.
        if (timeClickType == 0) {
            // Clears any error indicator left on the field before the new date is shown.
            tvStartTime.setError(null);
            tvStartTime.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
        } else {
            tvEndTime.setError(null);
            tvEndTime.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
        }
    }

    /**
     * A static class keeps no implicit reference to the activity. Holding the listener weakly lets
     * the activity be collected if the dialog outlives it, and a date chosen after that is
     * dropped.
     */
    private static class MyOnDateSetListener implements DatePickerDialog.OnDateSetListener {

        private WeakReference<DatePickerDialog.OnDateSetListener> listener;

        MyOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Forwards the date only while the referenced listener is still alive.
            if (null != listener && null != listener.get()) {
                listener.get().onDateSet(view, year, month, dayOfMonth);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons leaves isCancellation unchanged, including -1, which
        // the group reports when its selection is cleared.
        switch (checkedId) {
            case R.id.rb_yes:
                isCancellation = true;
                break;
            case R.id.rb_no:
                isCancellation = false;
                break;
        }
    }

    @OnClick({R.id.add})
    void onCommit() {
        // commonCheck returns true when a check fails and has already shown its toast, so nothing
        // is built or sent.
        if (commonCheck()) return;
        doRequest(requestBuilder());
    }

    protected PostStringBuilder requestBuilder() {
        // The keys match the fields loadData reads back, so a saved record round-trips into the
        // same views.
        Map<String, Object> map = new HashMap<>();
        // An empty or null formId makes this an "add". Otherwise the server is told to "update"
        // the record whose "id" is added below.
        map.put("operationType", TextUtils.isEmpty(formId) ? "add" : "update");
        map.put("bah", etRecordNum.getText().toString().trim());
        map.put("qymc", etCompanyName.getText().toString().trim());
        map.put("xkzbh", etCode.getText().toString().trim());
        map.put("lxrxm", etConstantName.getText().toString().trim());
        map.put("lxrsfzh", etConstantMobile.getText().toString().trim());
        map.put("lxrlsdh", etConstantPhone.getText().toString().trim());
        map.put("lxrcz", etConstantFax.getText().toString().trim());
        map.put("lxryj", etConstantEmail.getText().toString().trim());
        map.put("yqymc", etCompanyNameOld.getText().toString().trim());
        map.put("bgqymc", etCompanyNameNew.getText().toString().trim());
        map.put("yjyfs", etTypeOld.getText().toString().trim());
        map.put("bgjyfs", etTypeNew.getText().toString().trim());
        map.put("yfddbr", etPersonOld.getText().toString().trim());
        map.put("bgfddbr", etPersonNew.getText().toString().trim());
        map.put("yqyfzr", etnterprisePersonOld.getText().toString().trim());
        map.put("bgqyfzr", etnterprisePersonNew.getText().toString().trim());
        map.put("yzs", etResidenceOld.getText().toString().trim());
        map.put("bgzs", etResidenceNew.getText().toString().trim());
        map.put("yjycs", etAddressOld.getText().toString().trim());
        map.put("bgjycs", etAddressNew.getText().toString().trim());
        map.put("ykfdz", etStorageAddressOld.getText().toString().trim());
        map.put("bgkfdz", etStorageAddressNew.getText().toString().trim());
        map.put("yjyfw", etRangeOld.getText().toString().trim());
        map.put("bgjyfw", etRangeNew.getText().toString().trim());
        // Start and end are joined with the same separator that loadData splits on. commonCheck
        // has already made sure both sides are non-empty.
        map.put("yx", tvStartTime.getText().toString().trim() + "#ylba#" + tvEndTime.getText().toString().trim());
        // The empty string is only a fallback, since commonCheck rejects a form where neither
        // button is checked.
        map.put("zx", rbYes.isChecked() ? "是" : (rbNo.isChecked() ? "否" : ""));
        // "id" is sent only for updates, matching operationType.
        if (!TextUtils.isEmpty(formId)) {
            map.put("id", formId);
        }
        return OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/doSaveYLBA")
                .content(map);
    }

    /**
     * Posts the built request and shows the loading dialog until it completes.
     */
    protected void doRequest(@NonNull PostStringBuilder builder) {
        builder.build()
                .execute(new CommonResponseCallback<Result<MenuId>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors go only to the base callback. The loading dialog is still
                        // dismissed by onAfter.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<MenuId> response, int id) {
                        super.onResponse(response, id);
                        // On success the server-assigned id goes back as the "id" extra with
                        // RESULT_OK. onBackPressed then closes the screen, so the caller receives
                        // that result.
                        if (response.success()) {
                            String keyId = response.data.getId();
                            Intent data = new Intent();
                            data.putExtra("id", keyId);
                            setResult(RESULT_OK, data);
                            ToastUtils.showToast("上报成功");
                            onBackPressed();
                        } else {
                            // On failure the screen stays open with its input intact, so the user
                            // can correct it and submit again.
                            ToastUtils.showToast("上报失败");
                        }
                    }
                });
    }

    /**
     * Returns true to mean "stop". The checks run in on-screen order, and only the first failing
     * field shows a toast.
     */
    protected boolean commonCheck() {
        if (TextUtils.isEmpty(etRecordNum.getText().toString().trim())) {
            ToastUtils.showToast("备案号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("企业名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.showToast("许可证编号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etConstantName.getText().toString().trim())) {
            ToastUtils.showToast("联系人姓名不能为空");
            return true;
        }
        // etConstantMobile carries the contact's identity number (key "lxrsfzh"). It is first
        // checked for emptiness and then checked by verifyId.
        if (TextUtils.isEmpty(etConstantMobile.getText().toString().trim())) {
            ToastUtils.showToast("联系人身份证号不能为空");
            return true;
        }
        // Runs only after the emptiness check, so the user sees the "cannot be empty" toast rather
        // than the format toast for a blank field.
        if (!CommonUtils.verifyId(etConstantMobile.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etConstantPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系人电话不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etConstantFax.getText().toString().trim())) {
            ToastUtils.showToast("联系人传真不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etConstantEmail.getText().toString().trim())) {
            ToastUtils.showToast("联系人邮箱不能为空");
            return true;
        }
        // The email must pass verifyEmail after the emptiness check. Phone and fax get only the
        // emptiness check.
        if (!CommonUtils.verifyEmail(etConstantEmail.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人邮箱");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyNameOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前企业名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etTypeOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前经营方式不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPersonOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前法定代表人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etnterprisePersonOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前企业负责人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etResidenceOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前住所不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAddressOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前经营场所不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etStorageAddressOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前库房地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etRangeOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前经营范围不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyNameNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后企业名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etTypeNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后经营方式不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPersonNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后法定代表人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etnterprisePersonNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后企业负责人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etResidenceNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后住所不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAddressNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后经营场所不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etStorageAddressNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后库房地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etRangeNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后经营范围不能为空");
            return true;
        }
        // Dates are only checked for presence. Nothing here compares the start date with the end
        // date.
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            ToastUtils.showToast("延续开始日期不能为空");
            return true;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            ToastUtils.showToast("延续终止日期不能为空");
            return true;
        }
        // Because the form can start with neither button checked, an explicit choice is required
        // before submitting.
        if (!rbYes.isChecked() && !rbNo.isChecked()) {
            ToastUtils.showToast("请选择是否注销");
            return true;
        }
        // Every check passed, so onCommit goes on to build and send the request.
        return false;
    }
}
