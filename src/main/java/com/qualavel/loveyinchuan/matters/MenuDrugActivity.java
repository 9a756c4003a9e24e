/*
 * Shows a drug business licence application form (per its title). For a new entry it prefills from
 * the current enterprise info; otherwise it loads an existing record from the server by the id
 * passed in the launching intent. On submit, the checked scope boxes are joined into one string,
 * the required fields are checked in a fixed order, and all fields are posted as a map with an add
 * or update operation type. A successful save hands the server's id back to the caller as an OK
 * result and closes the screen. The joined scope string is kept in a field so that validation and
 * the request read the same value.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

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
import com.qualavel.loveyinchuan.matters.model.DrugInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Registered with ARouter under this path, so it is opened by route rather than by class; a caller
 * that passes a formId extra gets edit mode instead of a new form.
 */
@Route(path = "/line/menu_drug")
public class MenuDrugActivity extends BaseActivity {
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etJydz)
    EditText etJydz;
    @BindView(R.id.etCkdz)
    EditText etCkdz;
    @BindView(R.id.etYymj)
    EditText etYymj;
    @BindView(R.id.etCcmj)
    EditText etCcmj;
    @BindView(R.id.cbJyfwAll)
    CheckBox cbJyfwAll;
    @BindView(R.id.cbJyfwFirst)
    CheckBox cbJyfwFirst;
    @BindView(R.id.cbJyfwSecond)
    CheckBox cbJyfwSecond;
    @BindView(R.id.cbJyfwThird)
    CheckBox cbJyfwThird;
    @BindView(R.id.cbJyfwFourth)
    CheckBox cbJyfwFourth;
    @BindView(R.id.cbJyfwFifth)
    CheckBox cbJyfwFifth;
    @BindView(R.id.etFddbrName)
    EditText etFddbrName;
    @BindView(R.id.etFddbrXl)
    EditText etFddbrXl;
    @BindView(R.id.etFddbrCyzg)
    EditText etFddbrCyzg;
    @BindView(R.id.etFddbrZgzh)
    EditText etFddbrZgzh;
    @BindView(R.id.etQyfzrName)
    EditText etQyfzrName;
    @BindView(R.id.etQyfzrXl)
    EditText etQyfzrXl;
    @BindView(R.id.etQyfzrCyzg)
    EditText etQyfzrCyzg;
    @BindView(R.id.etQyfzrZgzh)
    EditText etQyfzrZgzh;
    @BindView(R.id.etZlfzrName)
    EditText etZlfzrName;
    @BindView(R.id.etZlfzrXl)
    EditText etZlfzrXl;
    @BindView(R.id.etZlfzrCyzg)
    EditText etZlfzrCyzg;
    @BindView(R.id.etZlfzrZgzh)
    EditText etZlfzrZgzh;
    @BindView(R.id.etYsName)
    EditText etYsName;
    @BindView(R.id.etYsXl)
    EditText etYsXl;
    @BindView(R.id.etYsCyzg)
    EditText etYsCyzg;
    @BindView(R.id.etYsZgzh)
    EditText etYsZgzh;
    @BindView(R.id.etJbr)
    EditText etJbr;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Id of an existing record, taken from the launching intent; null or empty means a new
     * application. It decides prefill versus server load in initView, the operation type in
     * requestBuilder, and whether an id param is sent.
     */
    private String formId;
    /**
     * Joined scope string rebuilt by setJyfw on each submit. It starts empty, so commonCheck
     * rejects the form until at least one box is checked and setJyfw has run.
     */
    private String jyfw = "";
    private List<String> list = new ArrayList<>();

    @Override
    protected void initView() {
        setTitle("药品经营许可申请表", true);
        // Checking the all box checks each of the five items. Unchecking it leaves them as they
        // are, because only the true case is handled.
        cbJyfwAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbJyfwFirst.setChecked(true);
                cbJyfwSecond.setChecked(true);
                cbJyfwThird.setChecked(true);
                cbJyfwFourth.setChecked(true);
                cbJyfwFifth.setChecked(true);
            }
        });
        // getStringExtra yields null when the caller passed no formId; the next check treats that
        // the same as an empty string.
        formId = getIntent().getStringExtra("formId");
        if (formId == null || TextUtils.isEmpty(formId)) {
            setData();
        } else {
            loadData();
        }
    }

    /**
     * Prefills from the cached enterprise info; if none has been published yet, the form stays
     * blank. The same legalName fills both etFddbrName and etQyfzrName, and the user can then edit
     * each one separately.
     */
    private void setData() {
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (entInfo == null) {
            return;
        }
        etCompanyName.setText(entInfo.entName);
        etIdCard.setText(entInfo.uniqueCode);
        etFddbrName.setText(entInfo.legalName);
        etQyfzrName.setText(entInfo.legalName);
    }

    /**
     * Fetches the saved record by formId with a GET and fills every field from it. The loading
     * dialog is shown before the call and dismissed in onAfter.
     */
    private void loadData() {
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/findypById")
                .addParams("id", formId)
                .build()
                .execute(new CommonResponseCallback<Result<DrugInfo>>() {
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
                    public void onResponse(Result<DrugInfo> response, int id) {
                        super.onResponse(response, id);
                        // A failed result or missing data leaves the fields as they were and only
                        // shows a toast.
                        if (response.success() && response.data != null) {
                            etCompanyName.setText(CommonUtils.getValue(response.data.companyName, null));
                            etIdCard.setText(CommonUtils.getValue(response.data.idCard, null));
                            etJydz.setText(CommonUtils.getValue(response.data.jydz, null));
                            etCkdz.setText(CommonUtils.getValue(response.data.ckdz, null));
                            etYymj.setText(CommonUtils.getValue(response.data.yymj, null));
                            etCcmj.setText(CommonUtils.getValue(response.data.ccmj, null));
                            etJbr.setText(CommonUtils.getValue(response.data.jbr, null));
                            etPhone.setText(CommonUtils.getValue(response.data.phone, null));
                            etFddbrName.setText(CommonUtils.getValue(response.data.fddbrxm, null));
                            etFddbrXl.setText(CommonUtils.getValue(response.data.fddbrxl, null));
                            etFddbrCyzg.setText(CommonUtils.getValue(response.data.fddbrcyzg, null));
                            etFddbrZgzh.setText(CommonUtils.getValue(response.data.fddbrzgzh, null));
                            etQyfzrName.setText(CommonUtils.getValue(response.data.qyfzrxm, null));
                            etQyfzrXl.setText(CommonUtils.getValue(response.data.qyfzrxl, null));
                            etQyfzrCyzg.setText(CommonUtils.getValue(response.data.qyfzrcyzg, null));
                            etQyfzrZgzh.setText(CommonUtils.getValue(response.data.qyfzrzgzh, null));
                            etZlfzrName.setText(CommonUtils.getValue(response.data.zlfzrxm, null));
                            etZlfzrXl.setText(CommonUtils.getValue(response.data.zlfzrxl, null));
                            etZlfzrCyzg.setText(CommonUtils.getValue(response.data.zlfzrcyzg, null));
                            etZlfzrZgzh.setText(CommonUtils.getValue(response.data.zlfzrzgzh, null));
                            etYsName.setText(CommonUtils.getValue(response.data.ysxm, null));
                            etYsXl.setText(CommonUtils.getValue(response.data.ysxl, null));
                            etYsCyzg.setText(CommonUtils.getValue(response.data.yscyzg, null));
                            etYsZgzh.setText(CommonUtils.getValue(response.data.yszgzh, null));

                            // Restores the boxes by checking whether the stored string contains
                            // each box's trimmed label, the reverse of setJyfw. For a stored
                            // A#yp#C, the first and third boxes end up checked and the other three
                            // unchecked. The all box is not touched here.
                            String jyfw = response.data.jyfw;
                            cbJyfwFirst.setChecked(jyfw.contains(cbJyfwFirst.getText().toString().trim()));
                            cbJyfwSecond.setChecked(jyfw.contains(cbJyfwSecond.getText().toString().trim()));
                            cbJyfwThird.setChecked(jyfw.contains(cbJyfwThird.getText().toString().trim()));
                            cbJyfwFourth.setChecked(jyfw.contains(cbJyfwFourth.getText().toString().trim()));
                            cbJyfwFifth.setChecked(jyfw.contains(cbJyfwFifth.getText().toString().trim()));

                        } else {
                            ToastUtils.showToast("获取信息失败");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_drug;
    }

    /**
     * setJyfw must run before commonCheck, because both the check and the request read the jyfw
     * field. Without it, they would see the value from the previous submit or the initial empty
     * string.
     */
    @OnClick(R.id.tvCommit)
    void onCommit() {
        setJyfw();
        // commonCheck returns true when a field fails, so true here means stop without sending
        // anything.
        if (commonCheck()) {
            return;
        }
        doRequest(requestBuilder());
    }

    // Joins the checked business-scope items with "#yp#" between them
    private void setJyfw() {
        // Each entry ends up as either the trimmed label of a checked box or an empty string.
        String jyfwFirst = "";
        String jyfwSecond = "";
        String jyfwThird = "";
        String jyfwFourth = "";
        String jyfwFifth = "";
        if (cbJyfwFirst.isChecked()) {
            jyfwFirst = cbJyfwFirst.getText().toString().trim();
        }
        if (cbJyfwSecond.isChecked()) {
            jyfwSecond = cbJyfwSecond.getText().toString().trim();
        }
        if (cbJyfwThird.isChecked()) {
            jyfwThird = cbJyfwThird.getText().toString().trim();
        }
        if (cbJyfwFourth.isChecked()) {
            jyfwFourth = cbJyfwFourth.getText().toString().trim();
        }
        if (cbJyfwFifth.isChecked()) {
            jyfwFifth = cbJyfwFifth.getText().toString().trim();
        }
        boolean isJyfwFirstEmpty = TextUtils.isEmpty(jyfwFirst);
        boolean isJyfwSecondEmpty = TextUtils.isEmpty(jyfwSecond);
        boolean isJyfwThirdEmpty = TextUtils.isEmpty(jyfwThird);
        boolean isJyfwFourthEmpty = TextUtils.isEmpty(jyfwFourth);
        // b1 to b4 say whether every item after the first, second, third or fourth is empty. A
        // separator is added to an item only when that item is non-empty and some later item is
        // present, so the result never has a leading, trailing or doubled separator.
        boolean b1 = TextUtils.isEmpty(jyfwSecond) &&
                TextUtils.isEmpty(jyfwThird) &&
                TextUtils.isEmpty(jyfwFourth) &&
                TextUtils.isEmpty(jyfwFifth);
        boolean b2 = TextUtils.isEmpty(jyfwThird) &&
                TextUtils.isEmpty(jyfwFourth) &&
                TextUtils.isEmpty(jyfwFifth);
        boolean b3 = TextUtils.isEmpty(jyfwFourth) &&
                TextUtils.isEmpty(jyfwFifth);
        boolean b4 = TextUtils.isEmpty(jyfwFifth);
        // Example with only the first and third boxes checked, as A and C: b1 is false because C
        // follows, so A gets #yp#. The empty second adds nothing. b3 is true, so C gets no
        // separator, giving A#yp#C. With nothing checked, the result is empty.
        jyfwFirst = jyfwFirst + ((isJyfwFirstEmpty || b1) ? "" : "#yp#");
        jyfwSecond = jyfwSecond + ((isJyfwSecondEmpty || b2) ? "" : "#yp#");
        jyfwThird = jyfwThird + ((isJyfwThirdEmpty || b3) ? "" : "#yp#");
        jyfwFourth = jyfwFourth + ((isJyfwFourthEmpty || b4) ? "" : "#yp#");
        // The fifth item never takes a separator, since nothing follows it.
        jyfw = jyfwFirst + jyfwSecond + jyfwThird + jyfwFourth + jyfwFifth;
    }

    /**
     * Collects every field, trimmed, into a map and returns a POST builder with that map as its
     * content but not yet built or run; doRequest sends it. Because it is protected, a subclass
     * can supply different params.
     */
    protected PostStringBuilder requestBuilder() {
        Map<String, Object> params = new HashMap<>();
        // A null or empty formId marks a new record. Otherwise update is sent, and the id param
        // added below names the record to change.
        params.put("operationType", TextUtils.isEmpty(formId) ? "add" : "update");
        // The form type is always the fixed value "1" for this screen, whether adding or updating.
        params.put("formType", "1");
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("idCard", etIdCard.getText().toString().trim());
        params.put("jydz", etJydz.getText().toString().trim());
        params.put("ckdz", etCkdz.getText().toString().trim());
        params.put("yymj", etYymj.getText().toString().trim());
        params.put("ccmj", etCcmj.getText().toString().trim());
        params.put("jyfw", jyfw);
        params.put("fddbrxm", etFddbrName.getText().toString().trim());
        params.put("fddbrxl", etFddbrXl.getText().toString().trim());
        params.put("fddbrcyzg", etFddbrCyzg.getText().toString().trim());
        params.put("fddbrzgzh", etFddbrZgzh.getText().toString().trim());
        params.put("qyfzrxm", etQyfzrName.getText().toString().trim());
        params.put("qyfzrxl", etQyfzrXl.getText().toString().trim());
        params.put("qyfzrcyzg", etQyfzrCyzg.getText().toString().trim());
        params.put("qyfzrzgzh", etQyfzrZgzh.getText().toString().trim());
        params.put("zlfzrxm", etZlfzrName.getText().toString().trim());
        params.put("zlfzrxl", etZlfzrXl.getText().toString().trim());
        params.put("zlfzrcyzg", etZlfzrCyzg.getText().toString().trim());
        params.put("zlfzrzgzh", etZlfzrZgzh.getText().toString().trim());
        params.put("ysxm", etYsName.getText().toString().trim());
        params.put("ysxl", etYsXl.getText().toString().trim());
        params.put("yscyzg", etYsCyzg.getText().toString().trim());
        params.put("yszgzh", etYsZgzh.getText().toString().trim());
        params.put("jbr", etJbr.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }
        return OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/doSaveYP").content(params);
    }

    /**
     * Builds and runs the given request, showing the loading dialog while it is in flight and
     * dismissing it in onAfter.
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
                        // Errors are passed to the shared callback's handling only; the form stays
                        // open with its input intact.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<MenuId> response, int id) {
                        super.onResponse(response, id);
                        // On success, the id from the returned MenuId goes into the result intent
                        // with RESULT_OK before the screen closes, so the caller's result handler
                        // receives it. On failure, the screen stays open for another try.
                        if (response.success()) {
                            String id1 = response.data.getId();
                            Intent result = new Intent();
                            result.putExtra("id", id1);
                            setResult(RESULT_OK, result);
                            ToastUtils.showToast("上报成功");
                            onBackPressed();
                        } else {
                            ToastUtils.showToast("上报失败");
                        }
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one toast for it
     * and returning true; false means every check passed. The company name and code come first,
     * then the other text fields and the scope string, then the contact fields, and finally the
     * four groups of person fields. Each must be non-empty after trimming.
     */
    protected boolean commonCheck() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("企业名称不能为空");
            return true;
        } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("信用代码不能为空");
            return true;
        } else if (!(CommonUtils.isLicense18(etIdCard.getText().toString().trim()))) {
            ToastUtils.showToast("请输入正确的统一社会信用代码");
            return true;
        } else if (TextUtils.isEmpty(etJydz.getText().toString().trim())) {
            ToastUtils.showToast("经营地址不能为空");
            return true;
        } else if (TextUtils.isEmpty(etCkdz.getText().toString().trim())) {
            ToastUtils.showToast("仓库地址不能为空");
            return true;
        } else if (TextUtils.isEmpty(etYymj.getText().toString().trim())) {
            ToastUtils.showToast("营业面积不能为空");
            return true;
        } else if (TextUtils.isEmpty(etCcmj.getText().toString().trim())) {
            ToastUtils.showToast("仓储面积不能为空");
            return true;
        } else if (TextUtils.isEmpty(jyfw)) {
            ToastUtils.showToast("经营范围不能为空");
            return true;
        } else if (TextUtils.isEmpty(etJbr.getText().toString().trim())) {
            ToastUtils.showToast("经办人不能为空");
            return true;
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系电话不能为空");
            return true;
        } else if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的电话号码");
            return true;
        } else if (TextUtils.isEmpty(etFddbrName.getText().toString().trim())) {
            ToastUtils.showToast("法人姓名不能为空");
            return true;
        } else if (TextUtils.isEmpty(etFddbrXl.getText().toString().trim())) {
            ToastUtils.showToast("法人学历不能为空");
            return true;
        } else if (TextUtils.isEmpty(etFddbrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("法人证书不能为空");
            return true;
        } else if (TextUtils.isEmpty(etFddbrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("法人资格证号不能为空");
            return true;
        } else if (TextUtils.isEmpty(etQyfzrName.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人姓名不能为空");
            return true;
        } else if (TextUtils.isEmpty(etQyfzrXl.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人学历不能为空");
            return true;
        } else if (TextUtils.isEmpty(etQyfzrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人证书不能为空");
            return true;
        } else if (TextUtils.isEmpty(etQyfzrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人资格证号不能为空");
            return true;
        } else if (TextUtils.isEmpty(etZlfzrName.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人姓名不能为空");
            return true;
        } else if (TextUtils.isEmpty(etZlfzrXl.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人学历不能为空");
            return true;
        } else if (TextUtils.isEmpty(etZlfzrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人证书不能为空");
            return true;
        } else if (TextUtils.isEmpty(etZlfzrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人资格证号不能为空");
            return true;
        } else if (TextUtils.isEmpty(etYsName.getText().toString().trim())) {
            ToastUtils.showToast("药师姓名不能为空");
            return true;
        } else if (TextUtils.isEmpty(etYsXl.getText().toString().trim())) {
            ToastUtils.showToast("药师学历不能为空");
            return true;
        } else if (TextUtils.isEmpty(etYsCyzg.getText().toString().trim())) {
            ToastUtils.showToast("药师证书不能为空");
            return true;
        } else if (TextUtils.isEmpty(etYsZgzh.getText().toString().trim())) {
            ToastUtils.showToast("药师资格证号不能为空");
            return true;
        } else {
            // Reached only when every earlier branch found its field filled and valid, which lets
            // onCommit go on to send the request.
            return false;
        }
    }
}
