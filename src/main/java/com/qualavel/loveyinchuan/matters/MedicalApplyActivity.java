/*
 * Screen for filling in and submitting a medical device business licence application, either as a
 * new blank form or loaded from a form saved earlier. initView reads an optional "formId" extra.
 * Without one it prefills the company name from the shared enterprise info; with one it fetches
 * the saved form and copies its fields into the inputs. The commit button runs commonCheck, which
 * stops at the first empty or invalid input; requestBuilder then turns the inputs into a parameter
 * map and doRequest posts it. The formId field ties these steps together: it selects add or update
 * and supplies the id for updates. Multi-choice checkbox groups travel as one string joined with
 * "#ylsq#", built by getJyms and getJyfs and read back in loadData.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.qualavel.loveyinchuan.matters.model.MedicalApplyInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description: 第三类医疗器械经营许可证申请
 */
@Route(path = "/line/medical_apply")
public class MedicalApplyActivity extends BaseActivity {
    /**
     * ButterKnife binds each field to the layout view with the matching id. Most inputs pair with
     * one request key in requestBuilder and one response field in loadData, so a new input needs
     * an entry in both, and a check in commonCheck if it is required.
     */
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etAddressOld)
    EditText etAddressOld;
    @BindView(R.id.etCreateDate)
    EditText etCreateDate;
    @BindView(R.id.etRegisteredCapital)
    EditText etRegisteredCapital;
    @BindView(R.id.etStorageAddressOld)
    EditText etStorageAddressOld;
    @BindView(R.id.et_update_range_old)
    EditText etUpdateRangeOld;
    @BindView(R.id.et_update_range_new)
    EditText etUpdateRangeNew;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_code)
    EditText etLegalPersonCode;
    @BindView(R.id.et_legal_person_post)
    EditText etLegalPersonPost;
    @BindView(R.id.et_legal_person_education)
    EditText etLegalPersonEducation;
    @BindView(R.id.et_legal_person_title)
    EditText etLegalPersonTitle;
    @BindView(R.id.et_leader_person_name)
    EditText etLeaderPersonName;
    @BindView(R.id.et_leader_person_code)
    EditText etLeaderPersonCode;
    @BindView(R.id.et_leader_person_post)
    EditText etLeaderPersonPost;
    @BindView(R.id.et_leader_person_education)
    EditText etLeaderPersonEducation;
    @BindView(R.id.et_leader_person_title)
    EditText etLeaderPersonTitle;
    @BindView(R.id.et_quality_person_name)
    EditText etQualityPersonName;
    @BindView(R.id.et_quality_person_code)
    EditText etQualityPersonCode;
    @BindView(R.id.et_quality_person_post)
    EditText etQualityPersonPost;
    @BindView(R.id.et_quality_person_education)
    EditText etQualityPersonEducation;
    @BindView(R.id.et_quality_leader_title)
    EditText etQualityLeaderTitle;
    @BindView(R.id.et_charge_person_name)
    EditText etChargePersonName;
    @BindView(R.id.et_charge_person_code)
    EditText etChargePersonCode;
    @BindView(R.id.et_charge_person_phone)
    EditText etChargePersonPhone;
    @BindView(R.id.et_people_total)
    EditText etPeopleTotal;
    @BindView(R.id.et_quality_people_total)
    EditText etQualityPeopleTotal;
    @BindView(R.id.et_server_people_total)
    EditText etServerPeopleTotal;
    @BindView(R.id.et_technology_people_total)
    EditText etTechnologyPeopleTotal;
    @BindView(R.id.et_area_total)
    EditText etAreaTotal;
    @BindView(R.id.et_wearhouse_area)
    EditText etWearhouseArea;
    @BindView(R.id.et_address_desc)
    EditText etAddressDesc;
    @BindView(R.id.et_wearhouse_desc)
    EditText etWearhouseDesc;
    @BindView(R.id.et_approve_range)
    EditText etApproveRange;
    /**
     * These two sections are alternatives: initView shows one and hides the other according to
     * jumpType.
     */
    @BindView(R.id.ll_approve)
    LinearLayout llApprove;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.cb_approve_type1)
    CheckBox cbApproveType1;
    @BindView(R.id.cb_approve_type2)
    CheckBox cbApproveType2;
    @BindView(R.id.cb_approve_type3)
    CheckBox cbApproveType3;
    @BindView(R.id.cb_model_type1)
    CheckBox cbModelType1;
    @BindView(R.id.cb_model_type2)
    CheckBox cbModelType2;
    @BindView(R.id.cb_update_old_type1)
    CheckBox cbUpdateOldType1;
    @BindView(R.id.cb_update_old_type2)
    CheckBox cbUpdateOldType2;
    @BindView(R.id.cb_update_old_type3)
    CheckBox cbUpdateOldType3;
    @BindView(R.id.cb_update_new_type1)
    CheckBox cbUpdateNewType1;
    @BindView(R.id.cb_update_new_type2)
    CheckBox cbUpdateNewType2;
    @BindView(R.id.cb_update_new_type3)
    CheckBox cbUpdateNewType3;

    //0：基本信息和医疗器械备案  1：医疗器械经营变更
    private int jumpType = 1;
    /**
     * Null or empty means a new form. Any other value makes initView call loadData for that form
     * and makes requestBuilder send operationType "update" together with this id.
     */
    private String formId;//详情id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_apply;
    }

    @Override
    protected void initView() {
        setTitle("第三类医疗器械经营许可证申请", true);
        // jumpType starts at 1 and nothing in this class assigns it, so as written the update
        // section is the one shown and the approve section is hidden.
        if (jumpType == 0) {
            llApprove.setVisibility(View.VISIBLE);
            llUpdate.setVisibility(View.GONE);
        } else {
            llApprove.setVisibility(View.GONE);
            llUpdate.setVisibility(View.VISIBLE);
        }

        // An absent or empty extra starts a new form with defaults; any other value fetches and
        // shows the saved form instead.
        formId = getIntent().getStringExtra("formId");
        if (formId == null || TextUtils.isEmpty(formId)) {
            setData();
        } else {
            loadData();
        }
    }

    /**
     * 初始化默认值
     */
    private void setData() {
        // Uses whatever enterprise info the shared LiveData holds right now. If none is there yet,
        // the method returns and the form stays blank. Only the company name is prefilled.
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (entInfo == null) {
            return;
        }
        etCompanyName.setText(entInfo.entName);
    }

    /**
     * 详情数据
     */
    private void loadData() {
        // GET request for the saved form by its id. The loading dialog opens in onBefore and
        // closes in onAfter, and both also call the shared callback's handling through super.
        OkHttpUtils
                .get()
                .url("https://api.example:5000/loveyc-web/app/findylsqById")
                .addParams("id", formId)
                .build()
                .execute(new CommonResponseCallback<Result<MedicalApplyInfo>>() {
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
                    public void onResponse(Result<MedicalApplyInfo> result, int id) {
                        super.onResponse(result, id);
                        // Fields are copied only when the server reports success and sends data.
                        // Otherwise a failure toast shows and the inputs keep their current
                        // contents, because setData is not run for a saved form.
                        if (result.success() && result.data != null) {
                            etCompanyName.setText(CommonUtils.getValue(result.data.companyName, null));
                            etAddressOld.setText(CommonUtils.getValue(result.data.jycsdz, null));
                            etCreateDate.setText(CommonUtils.getValue(result.data.clrq, null));
                            etRegisteredCapital.setText(CommonUtils.getValue(result.data.zczb, null));
                            etStorageAddressOld.setText(CommonUtils.getValue(result.data.kfdz, null));
                            // Checkbox state is rebuilt by searching the stored joined string for
                            // each label, so a match anywhere in the string ticks the box, except
                            // the plain retail boxes, which need a whole separated entry to match.
                            cbModelType1.setChecked(result.data.jyms.contains("销售医疗器械"));
                            cbModelType2.setChecked(result.data.jyms.contains("为企业提供贮存、配送服务"));
                            etUpdateRangeOld.setText(CommonUtils.getValue(result.data.jyfwbgq, null));
                            etUpdateRangeNew.setText(CommonUtils.getValue(result.data.jyfwbgh, null));
                            // Ticks depend on the stored entries matching these literal labels;
                            // when saving, the entries come from the checkbox texts via getJyfs.
                            cbUpdateOldType1.setChecked(result.data.jyfsbgq.contains("批发"));
                            // A plain contains("零售") would also be true when only "零售兼营" is
                            // stored, because that literal begins with "零售". Splitting on "#ylsq#"
                            // and comparing whole entries keeps the two boxes apart. For example,
                            // "批发#ylsq#零售兼营" splits into ["批发", "零售兼营"], so boxes 1 and 3 are
                            // ticked and box 2 stays unticked.
                            cbUpdateOldType2.setChecked(Arrays.asList(result.data.jyfsbgq.split("#ylsq#")).contains("零售"));
                            cbUpdateOldType3.setChecked(result.data.jyfsbgq.contains("零售兼营"));
                            cbUpdateNewType1.setChecked(result.data.jyfsbgh.contains("批发"));
                            // Same whole-entry test as for the before-change group, applied to the
                            // after-change string.
                            cbUpdateNewType2.setChecked(Arrays.asList(result.data.jyfsbgh.split("#ylsq#")).contains("零售"));
                            cbUpdateNewType3.setChecked(result.data.jyfsbgh.contains("零售兼营"));
                            // The remaining text fields map one to one onto the request keys of
                            // the same names in requestBuilder, so saving and reloading
                            // round-trips each value.
                            etLegalPersonName.setText(CommonUtils.getValue(result.data.fddbrxm, null));
                            etLegalPersonCode.setText(CommonUtils.getValue(result.data.fddbrsfzh, null));
                            etLegalPersonPost.setText(CommonUtils.getValue(result.data.fddbrzw, null));
                            etLegalPersonEducation.setText(CommonUtils.getValue(result.data.fddbrxl, null));
                            etLegalPersonTitle.setText(CommonUtils.getValue(result.data.fddbrzc, null));
                            etLeaderPersonName.setText(CommonUtils.getValue(result.data.qyfzrxm, null));
                            etLeaderPersonCode.setText(CommonUtils.getValue(result.data.qyfzrsfzh, null));
                            etLeaderPersonPost.setText(CommonUtils.getValue(result.data.qyfzrzw, null));
                            etLeaderPersonEducation.setText(CommonUtils.getValue(result.data.qyfzrxl, null));
                            etLeaderPersonTitle.setText(CommonUtils.getValue(result.data.qyfzrzc, null));
                            etQualityPersonName.setText(CommonUtils.getValue(result.data.zlfzrxm, null));
                            etQualityPersonCode.setText(CommonUtils.getValue(result.data.zlfzrsfzh, null));
                            etQualityPersonPost.setText(CommonUtils.getValue(result.data.zlfzrzw, null));
                            etQualityPersonEducation.setText(CommonUtils.getValue(result.data.zlfzrxl, null));
                            etQualityLeaderTitle.setText(CommonUtils.getValue(result.data.zlfzrzc, null));
                            etChargePersonName.setText(CommonUtils.getValue(result.data.jbrxm, null));
                            etChargePersonCode.setText(CommonUtils.getValue(result.data.jbrsfzh, null));
                            etChargePersonPhone.setText(CommonUtils.getValue(result.data.jbrlxdh, null));
                            etPeopleTotal.setText(CommonUtils.getValue(result.data.ryzs, null));
                            etQualityPeopleTotal.setText(CommonUtils.getValue(result.data.zlglry, null));
                            etServerPeopleTotal.setText(CommonUtils.getValue(result.data.shfwry, null));
                            etTechnologyPeopleTotal.setText(CommonUtils.getValue(result.data.zyjsry, null));
                            etAreaTotal.setText(CommonUtils.getValue(result.data.csmj, null));
                            etWearhouseArea.setText(CommonUtils.getValue(result.data.kfmj, null));
                            etAddressDesc.setText(CommonUtils.getValue(result.data.jycstj, null));
                            etWearhouseDesc.setText(CommonUtils.getValue(result.data.kftj, null));
                        } else {
                            ToastUtils.showToast("获取信息失败");
                        }
                    }
                });
    }

    /**
     * commonCheck returns true on failure, so a failed check ends here after its toast and no
     * request is sent. Otherwise a fresh builder is made and posted on every tap.
     */
    @OnClick(R.id.btn_commit)
    void onCommit() {
        if (commonCheck()) {
            return;
        }
        doRequest(requestBuilder());
    }

    /**
     * 请求参数
     */
    protected PostStringBuilder requestBuilder() {
        Map<String, Object> params = new HashMap<>();
        // The two modes go together: new forms send "add" with no id, and saved forms send
        // "update" plus the "id" key added below.
        params.put("operationType", TextUtils.isEmpty(formId) ? "add" : "update");
        params.put("formType", "3");
        // Every text value is trimmed, the same way commonCheck trims before its empty tests, so
        // whitespace-only input is rejected there and never reaches this map.
        params.put("companyName", etCompanyName.getText().toString().trim());//企业名称
        params.put("jycsdz", etAddressOld.getText().toString().trim());//经营场所地址
        params.put("clrq", etCreateDate.getText().toString().trim());//成立日期
        params.put("zczb", etRegisteredCapital.getText().toString().trim());//注册资本
        // Each checkbox group is sent as a single string joined with "#ylsq#"; loadData later
        // splits or searches that string to re-tick the boxes.
        params.put("jyfsbgq", getJyfs(cbUpdateOldType1, cbUpdateOldType2, cbUpdateOldType3));//经营方式变更前
        params.put("jyfsbgh", getJyfs(cbUpdateNewType1, cbUpdateNewType2, cbUpdateNewType3));//经营方式变更后
        params.put("jyms", getJyms(cbModelType1, cbModelType2));//经营模式
        params.put("kfdz", etStorageAddressOld.getText().toString().trim());//库房地址
        params.put("jyfwbgq", etUpdateRangeOld.getText().toString().trim());//经营范围变更前
        params.put("jyfwbgh", etUpdateRangeNew.getText().toString().trim());//经营范围变更后
        params.put("fddbrxm", etLegalPersonName.getText().toString().trim());//法定代表人姓名
        params.put("fddbrsfzh", etLegalPersonCode.getText().toString().trim());//法定代表人身份证号
        params.put("fddbrzw", etLegalPersonPost.getText().toString().trim());//法定代表人职务
        params.put("fddbrxl", etLegalPersonEducation.getText().toString().trim());//法定代表人学历
        params.put("fddbrzc", etLegalPersonTitle.getText().toString().trim());//法定代表人职称
        params.put("qyfzrxm", etLeaderPersonName.getText().toString().trim());//企业负责人姓名
        params.put("qyfzrsfzh", etLeaderPersonCode.getText().toString().trim());//企业负责人身份证号
        params.put("qyfzrzw", etLeaderPersonPost.getText().toString().trim());//企业负责人职务
        params.put("qyfzrxl", etLeaderPersonEducation.getText().toString().trim());//企业负责人学历
        params.put("qyfzrzc", etLeaderPersonTitle.getText().toString().trim());//企业负责人职称
        params.put("zlfzrxm", etQualityPersonName.getText().toString().trim());//质量负责人姓名
        params.put("zlfzrsfzh", etQualityPersonCode.getText().toString().trim());//质量负责人身份证号
        params.put("zlfzrzw", etQualityPersonPost.getText().toString().trim());//质量负责人职务
        params.put("zlfzrxl", etQualityPersonEducation.getText().toString().trim());//质量负责人学历
        params.put("zlfzrzc", etQualityLeaderTitle.getText().toString().trim());//质量负责人职称
        params.put("jbrxm", etChargePersonName.getText().toString().trim());//经办人姓名
        params.put("jbrsfzh", etChargePersonCode.getText().toString().trim());//经办人身份证号
        params.put("jbrlxdh", etChargePersonPhone.getText().toString().trim());//经办人联系电话
        params.put("ryzs", etPeopleTotal.getText().toString().trim());//人员总数
        params.put("zlglry", etQualityPeopleTotal.getText().toString().trim());//质量管理人员
        params.put("shfwry", etServerPeopleTotal.getText().toString().trim());//售后服务人员
        params.put("zyjsry", etTechnologyPeopleTotal.getText().toString().trim());//专业技术
        params.put("csmj", etAreaTotal.getText().toString().trim());//场所面积
        params.put("kfmj", etWearhouseArea.getText().toString().trim());//库房面积
        params.put("jycstj", etAddressDesc.getText().toString().trim());//经营场所描述
        params.put("kftj", etWearhouseDesc.getText().toString().trim());//库房描述

        // The id key is present only for updates, matching the "update" operationType set above.
        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }

        // The builder is returned without being built; doRequest calls build and execute on it.
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/doSaveYLSQ");
        return builder.content(params);
    }

    /**
     * 默认分隔符为#ylsq#，只有两项都不为空时才在中间添加分隔符
     */
    private String getJyms(CheckBox first, CheckBox second) {
        // An unchecked box contributes an empty string and a checked box contributes its trimmed
        // label text, so the result depends on the layout labels. Example: both ticked with labels
        // A and B gives "A#ylsq#B", only B gives "B", and neither gives "". commonCheck prevents
        // the empty case by requiring at least one tick.
        String firstString = first.isChecked() ? first.getText().toString().trim() : "";
        String secondString = second.isChecked() ? second.getText().toString().trim() : "";
        boolean firstStringEmpty = TextUtils.isEmpty(firstString);
        boolean secondStringEmpty = TextUtils.isEmpty(secondString);

        StringBuilder sb = new StringBuilder();
        sb.append(firstString);
        // The separator is added only when both parts are present, so the result never has a
        // leading or trailing "#ylsq#".
        sb.append(firstStringEmpty || secondStringEmpty ? "" : "#ylsq#");
        sb.append(secondString);

        return sb.toString();
    }

    /**
     * 默认分隔符为#ylsq#，如果后面的项都为空，则无需添加分隔符
     * 具体可参考getJyms方法
     */
    private String getJyfs(CheckBox first, CheckBox second, CheckBox third) {
        // Same per-box rule as getJyms: the trimmed label when checked, otherwise an empty string.
        String firstString = first.isChecked() ? first.getText().toString().trim() : "";
        String secondString = second.isChecked() ? second.getText().toString().trim() : "";
        String thirdString = third.isChecked() ? third.getText().toString().trim() : "";

        boolean firstStringEmpty = TextUtils.isEmpty(firstString);
        boolean secondStringEmpty = TextUtils.isEmpty(secondString);
        boolean thirdStringEmpty = TextUtils.isEmpty(thirdString);

        // This early return covers the cases where nothing follows the first box. Without it, the
        // general path below would leave a trailing separator: with only box 1 ticked it would
        // give "A#ylsq#". Appending secondString here adds nothing, since it is empty.
        if (secondStringEmpty && thirdStringEmpty) {
            StringBuilder sb = new StringBuilder();
            sb.append(firstString);
            sb.append(secondString);
            return sb.toString();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(firstString);
        // This path runs when the second or third box is ticked. A separator follows the first
        // label whenever that label is present, and another goes between second and third only
        // when both are present. Traces: A and C gives "A#ylsq#" + "" + "" + "C" = "A#ylsq#C"; B
        // and C gives "B#ylsq#C"; A and B gives "A#ylsq#B"; all three give "A#ylsq#B#ylsq#C"; only
        // C gives "C".
        sb.append(firstStringEmpty ? "" : "#ylsq#");
        sb.append(secondString);
        sb.append(secondStringEmpty || thirdStringEmpty ? "" : "#ylsq#");
        sb.append(thirdString);

        return sb.toString();
    }

    /**
     * 提交到服务器
     *
     * @param builder 上报数据请求参数
     */
    protected void doRequest(@NonNull PostStringBuilder builder) {
        // The loading dialog shows while the post is in flight and closes in onAfter. onError only
        // hands the failure to the shared callback's handling.
        builder
                .build()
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
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<MenuId> response, int id) {
                        super.onResponse(response, id);
                        // On success, the id from the response goes back to the caller under the
                        // "id" extra with RESULT_OK, then the screen closes through onBackPressed.
                        // setResult must run before the activity finishes, or the caller never
                        // receives the result.
                        if (response.success()) {
                            String menuId = response.data.getId();
                            Intent intent = new Intent();
                            intent.putExtra("id", menuId);
                            setResult(RESULT_OK, intent);
                            ToastUtils.showToast("上报成功");
                            onBackPressed();
                        } else {
                            ToastUtils.showToast("上报失败");
                        }
                    }
                });
    }

    /**
     * 基本信息和医疗器械备案 || 医疗器械经营变更
     * 的公共校验条件
     * 单独模块需校验可在方法内部添加
     *
     * @return false为通过，否则则反
     */
    protected boolean commonCheck() {
        // Checks run in this fixed order and stop at the first failure, so each tap shows at most
        // one toast, naming the earliest missing or invalid field.
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("企业名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAddressOld.getText().toString().trim())) {
            ToastUtils.showToast("经营地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCreateDate.getText().toString().trim())) {
            ToastUtils.showToast("成立日期不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etRegisteredCapital.getText().toString().trim())) {
            ToastUtils.showToast("注册资本不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etStorageAddressOld.getText().toString().trim())) {
            ToastUtils.showToast("库房地址不能为空");
            return true;
        }

        // At least one business-mode box must be ticked, which keeps getJyms from returning an
        // empty string.
        if (!cbModelType1.isChecked() && !cbModelType2.isChecked()) {
            ToastUtils.showToast("请选择经营模式");
            return true;
        }

        if (TextUtils.isEmpty(etUpdateRangeOld.getText().toString().trim())) {
            ToastUtils.showToast("变更前经营范围不能为空");
            return true;
        }
        // Both the before-change and after-change method groups need at least one tick, so getJyfs
        // never sends an empty string for either. These checks run whatever jumpType is, even
        // though the update section holding these boxes is the one shown by default.
        if (!cbUpdateOldType1.isChecked() && !cbUpdateOldType2.isChecked() && !cbUpdateOldType3.isChecked()) {
            ToastUtils.showToast("请选择变更前经营方式");
            return true;
        }
        if (TextUtils.isEmpty(etUpdateRangeNew.getText().toString().trim())) {
            ToastUtils.showToast("变更后经营范围不能为空");
            return true;
        }
        if (!cbUpdateNewType1.isChecked() && !cbUpdateNewType2.isChecked() && !cbUpdateNewType3.isChecked()) {
            ToastUtils.showToast("请选择变后前经营方式");
            return true;
        }

        if (TextUtils.isEmpty(etLegalPersonName.getText().toString().trim())) {
            ToastUtils.showToast("法人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLegalPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("法人身份证号不能为空");
            return true;
        }
        // Each ID number is tested for emptiness first and only then with CommonUtils.verifyId, so
        // a blank field gets the "cannot be empty" message rather than the format one. The leader,
        // quality and handler IDs below follow the same pattern.
        if (!CommonUtils.verifyId(etLegalPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的法人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etLegalPersonPost.getText().toString().trim())) {
            ToastUtils.showToast("法人职务不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLegalPersonEducation.getText().toString().trim())) {
            ToastUtils.showToast("法人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLegalPersonTitle.getText().toString().trim())) {
            ToastUtils.showToast("法人职称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLeaderPersonName.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLeaderPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人身份证号不能为空");
            return true;
        }
        if (!CommonUtils.verifyId(etLeaderPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的企业负责人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etLeaderPersonPost.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人职务不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLeaderPersonEducation.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLeaderPersonTitle.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人职称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQualityPersonName.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQualityPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人身份证号不能为空");
            return true;
        }
        if (!CommonUtils.verifyId(etQualityPersonCode.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的质量负责人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etQualityPersonPost.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人职务不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQualityPersonEducation.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQualityLeaderTitle.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人职称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etChargePersonName.getText().toString().trim())) {
            ToastUtils.showToast("经办人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etChargePersonCode.getText().toString().trim())) {
            ToastUtils.showToast("经办人身份证号不能为空");
            return true;
        }
        if (!CommonUtils.verifyId(etChargePersonCode.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的经办人身份证号");
            return true;
        }
        // The phone number is only tested for emptiness; unlike the ID fields, it gets no format
        // check.
        if (TextUtils.isEmpty(etChargePersonPhone.getText().toString().trim())) {
            ToastUtils.showToast("经办人联系电话不能为空");
            return true;
        }
        // Head counts and areas are required but never parsed here, so any non-blank text passes
        // and is sent as a trimmed string.
        if (TextUtils.isEmpty(etPeopleTotal.getText().toString().trim())) {
            ToastUtils.showToast("企业人员总数不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQualityPeopleTotal.getText().toString().trim())) {
            ToastUtils.showToast("质管人员数量不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etServerPeopleTotal.getText().toString().trim())) {
            ToastUtils.showToast("售后人员数量不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etTechnologyPeopleTotal.getText().toString().trim())) {
            ToastUtils.showToast("技术人员数量不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAreaTotal.getText().toString().trim())) {
            ToastUtils.showToast("经营面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etWearhouseArea.getText().toString().trim())) {
            ToastUtils.showToast("库房面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAddressDesc.getText().toString().trim())) {
            ToastUtils.showToast("场所描述不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etWearhouseDesc.getText().toString().trim())) {
            ToastUtils.showToast("库房描述不能为空");
            return true;
        }
        // Every check passed; false lets onCommit go on to build and send the request.
        return false;
    }
}
