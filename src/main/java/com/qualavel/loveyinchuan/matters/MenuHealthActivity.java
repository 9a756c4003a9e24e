/*
 * Drives a form for applying for, changing, renewing or cancelling a public-place hygiene permit.
 * The form type comes from the launching Intent and decides which sections are shown and which
 * material checkboxes get which labels. The form is then filled either from cached enterprise info
 * or from a saved record fetched by id. On submit, the checked materials and change items are
 * joined into "#ws#"-separated strings, the fields are validated, and a JSON post either adds or
 * updates the record. The new id goes back to the caller as the activity result.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.matters.model.HealthInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One activity serves four form variants, keyed by the WS_ constants. The formType field chooses
 * the visible sections, the material string layout and the request keys, so it must be set before
 * anything else reads the form.
 */
public class MenuHealthActivity extends BaseActivity {
    public static final int WS_NEWLY = 1;//新办
    public static final int WS_ALTERATION = 2;//变更
    public static final int WS_CONTINUE = 3;//延续
    public static final int WS_CANCEL = 4;//注销
    @BindView(R.id.tvWsxkz)
    TextView tvWsxkz;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etJydz)
    EditText etJydz;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etJymj)
    EditText etJymj;
    @BindView(R.id.etJyxm)
    EditText etJyxm;
    @BindView(R.id.etFzrName)
    EditText etFzrName;
    @BindView(R.id.etFzrPhone)
    EditText etFzrPhone;
    @BindView(R.id.etFzrID)
    EditText etFzrID;
    @BindView(R.id.etLxrName)
    EditText etLxrName;
    @BindView(R.id.etLxrPhone)
    EditText etLxrPhone;
    @BindView(R.id.etLxrID)
    EditText etLxrID;
    @BindView(R.id.cbFirst)
    CheckBox cbFirst;
    @BindView(R.id.cbSecond)
    CheckBox cbSecond;
    @BindView(R.id.cbThird)
    CheckBox cbThird;
    @BindView(R.id.cbFourth)
    CheckBox cbFourth;
    @BindView(R.id.cbFifth)
    CheckBox cbFifth;
    @BindView(R.id.cbSixth)
    CheckBox cbSixth;
    @BindView(R.id.tvZxnr)
    TextView tvZxnr;
    @BindView(R.id.rbWsxkz)
    RadioButton rbWsxkz;
    @BindView(R.id.rbJyxm)
    RadioButton rbJyxm;
    @BindView(R.id.etSqzxnr)
    EditText etSqzxnr;
    @BindView(R.id.rgZxnr)
    RadioGroup rgZxnr;
    @BindView(R.id.rlZxnr)
    RelativeLayout rlZxnr;
    @BindView(R.id.rlXkzh)
    RelativeLayout rlXkzh;
    @BindView(R.id.tvXkzh)
    TextView tvXkzh;
    @BindView(R.id.etXkzh)
    EditText etXkzh;
    @BindView(R.id.tvBgnr)
    TextView tvBgnr;
    @BindView(R.id.cbDwmc)
    CheckBox cbDwmc;
    @BindView(R.id.cbFddb)
    CheckBox cbFddb;
    @BindView(R.id.cbDzmc)
    CheckBox cbDzmc;
    @BindView(R.id.llBgnr)
    LinearLayout llBgnr;
    @BindView(R.id.rlBgqContent)
    RelativeLayout rlBgqContent;
    @BindView(R.id.rlBghContent)
    RelativeLayout rlBghContent;
    @BindView(R.id.etBgqContent)
    EditText etBgqContent;
    @BindView(R.id.etBghContent)
    EditText etBghContent;
    @BindView(R.id.tvBgqContent)
    TextView tvBgqContent;
    @BindView(R.id.tvBghContent)
    TextView tvBghContent;
    @BindView(R.id.tvSqzxnr)
    TextView tvSqzxnr;
    @BindView(R.id.cbSeventh)
    CheckBox cbSeventh;
    @BindView(R.id.cbEighth)
    CheckBox cbEighth;
    /**
     * Holds one of WS_NEWLY..WS_CANCEL, or 0 when the Intent carries an unrecognised type string;
     * with 0 no section is shown and setMaterials assigns nothing.
     */
    private int formType;//申请表的类型
    /**
     * Filled by setBgContent just before submit; it joins the checked change items (cbDwmc,
     * cbFddb, cbDzmc) with "#ws#".
     */
    private String bgContent;//变更内容
    /**
     * Null or empty means a new form (operationType "add"); otherwise the saved record is loaded
     * and the submit is an "update" that carries this id.
     */
    private String formId;
    /**
     * Filled by setMaterials on each submit from the checked material boxes. It stays null until
     * the first submit, and commonCheck rejects it when empty.
     */
    private String materials;//附带的材料

    @Override
    protected void initView() {
        setTitle("公共场所卫生许可申请表", true);
        // The Intent codes do not follow the constant order: "13" is new, "14" is change, "16" is
        // renewal and "15" is cancellation.
        String formTypeStr = getIntent().getStringExtra("formType");
        boolean isWsxk = TextUtils.equals("13", formTypeStr);
        boolean isBg = TextUtils.equals("14", formTypeStr);
        boolean isXf = TextUtils.equals("16", formTypeStr);
        boolean isZx = TextUtils.equals("15", formTypeStr);
        if (isWsxk) {
            formType = WS_NEWLY;
        } else if (isBg) {
            formType = WS_ALTERATION;
        } else if (isXf) {
            formType = WS_CONTINUE;
        } else if (isZx) {
            formType = WS_CANCEL;
        } else {
            // Any other value, including a missing extra, leaves every optional section hidden.
            formType = 0;
        }
        // Must run before loadData, because loadData ticks boxes by matching their label text, and
        // setVisibility is where the labels for the change, renewal and cancel variants are set.
        setVisibility();
        formId = this.getIntent().getStringExtra("formId");
        // With no saved id the form is prefilled from the cached enterprise info; otherwise the
        // saved record is fetched and overwrites the fields.
        if (formId == null || TextUtils.isEmpty(formId)) {
            setData();
        } else {
            loadData();
        }
    }

    private void setVisibility() {
        // Only shows views and sets labels. Nothing is ever hidden here, so each variant relies on
        // the layout's default visibility for the sections it leaves out.
        switch (formType) {
            case WS_NEWLY:
                showNewly();
                break;
            case WS_ALTERATION:
                showAlteration();
                break;
            case WS_CONTINUE:
                showContinue();
                break;
            case WS_CANCEL:
                showCancel();
                break;
            default:
                break;
        }
    }

    /**
     * Cancellation shows the cancel-content radio group and the first three material boxes,
     * relabelled for this variant.
     */
    private void showCancel() {
        tvWsxkz.setText("卫生许可证注销");
        tvZxnr.setVisibility(View.VISIBLE);
        rgZxnr.setVisibility(View.VISIBLE);
        rlZxnr.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setText("法定代表人或负责人身份证明复印件");
        cbThird.setText("委托办理的，提供授权委托书及受委托人身份证明");
        // The radio choice only changes the hint of the single content field. The chosen button's
        // text is read again in requestBuilder as the "type" of the cancel content.
        rbWsxkz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etSqzxnr.setHint("请输入卫生许可证号");
            }
        });
        rbJyxm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etSqzxnr.setHint("请输入经营项目");
            }
        });
    }

    //变更
    private void showAlteration() {
        // Change shows the permit-number row, the change-item checkboxes and the before/after
        // fields, plus three material boxes with labels for this variant.
        tvWsxkz.setText("卫生许可证变更");
        rlXkzh.setVisibility(View.VISIBLE);
        tvBgnr.setVisibility(View.VISIBLE);
        llBgnr.setVisibility(View.VISIBLE);
        rlBgqContent.setVisibility(View.VISIBLE);
        rlBghContent.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setText("变更后的营业执照正副本原件及复印件、法定代表人或者负责人身份证明复印件和变更情况说明(申请人无需提交，审批部门自行核验）");
        cbThird.setText("委托办理的，提供授权委托书及受委托人身份证明");
    }

    //延续
    private void showContinue() {
        // Renewal shows the permit-number row and four material boxes; the third label is built
        // from two concatenated literals.
        tvWsxkz.setText("卫生许可证延续");
        rlXkzh.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setVisibility(View.VISIBLE);
        cbSecond.setText("营业执照正副本原件及复印件(申请人无需提交，审批部门自行核验）");
        cbThird.setVisibility(View.VISIBLE);
        cbThird.setText("由取得计量认证的检测机构出具的1年内的公共场所卫生检测或评价报告；" +
                "使用集中空调通风系统的,还应当提供1年内的集中空调通风系统卫生检测报告");
        cbFourth.setVisibility(View.VISIBLE);
        cbFourth.setText("委托办理的，提供授权委托书及受委托人身份证明");
    }

    //新办
    private void showNewly() {
        // New applications show all eight material boxes and keep the labels defined in the
        // layout.
        tvWsxkz.setText("卫生许可证新办");
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFourth.setVisibility(View.VISIBLE);
        cbFifth.setVisibility(View.VISIBLE);
        cbSixth.setVisibility(View.VISIBLE);
        cbSeventh.setVisibility(View.VISIBLE);
        cbEighth.setVisibility(View.VISIBLE);
    }

    /**
     * Prefills from the enterprise info held in EntInfoLiveData; if nothing is cached, the fields
     * stay blank and nothing else happens.
     */
    private void setData() {
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (entInfo == null) {
            return;
        }
        etCompanyName.setText(entInfo.entName);
        etJydz.setText(entInfo.companyAddress);
        etIdCard.setText(entInfo.uniqueCode);
        etFzrName.setText(entInfo.legalName);
        etFzrPhone.setText(entInfo.legalPhone);
        // The contact person defaults to the same name and phone as the legal representative; the
        // ID-number fields are not prefilled.
        etLxrName.setText(entInfo.legalName);
        etLxrPhone.setText(entInfo.legalPhone);
    }

    //加载已经填写过的数据，变为修改数据
    private void loadData() {
        // Fetches a saved form by id and copies it into the fields. A loading dialog covers the
        // request from onBefore until onAfter.
        OkHttpUtils.get()
                .url("https://app-server.example:5000/loveyc-web/app/findwsById")
                .addParams("id", formId)
                .build()
                .execute(new CommonResponseCallback<Result<HealthInfo>>() {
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
                    public void onResponse(Result<HealthInfo> response, int id) {
                        super.onResponse(response, id);
                        // A failed request or a response without data only shows a toast, and the
                        // fields keep whatever setData would have shown (setData is skipped when
                        // an id is present, so they are blank).
                        if (response.success() && response.data != null) {
                            etCompanyName.setText(CommonUtils.getValue(response.data.companyName, null));
                            etJydz.setText(CommonUtils.getValue(response.data.jydz, null));
                            etIdCard.setText(CommonUtils.getValue(response.data.idCard, null));
                            etJymj.setText(CommonUtils.getValue(response.data.jymj, null));
                            etJyxm.setText(CommonUtils.getValue(response.data.jyxm, null));
                            etFzrName.setText(CommonUtils.getValue(response.data.fddbr, null));
                            etFzrPhone.setText(CommonUtils.getValue(response.data.fddbrphone, null));
                            etFzrID.setText(CommonUtils.getValue(response.data.fddbrIdCard, null));
                            etLxrName.setText(CommonUtils.getValue(response.data.lxr, null));
                            etLxrPhone.setText(CommonUtils.getValue(response.data.lxrdh, null));
                            etLxrID.setText(CommonUtils.getValue(response.data.lxrsfzh, null));
                            etXkzh.setText(CommonUtils.getValue(response.data.xkzh, null));
                            // Saved materials are a joined label string, so each box is ticked
                            // when the string contains that box's current, trimmed label. For
                            // example, if sfcl1 holds "A#ws#C", the boxes labelled A and C are
                            // ticked and the rest are unticked.
                            if(response.data.sfcl1 != null && !TextUtils.isEmpty(response.data.sfcl1)){
                                String materials = response.data.sfcl1;
                                cbFirst.setChecked(materials.contains(cbFirst.getText().toString().trim()));
                                cbSecond.setChecked(materials.contains(cbSecond.getText().toString().trim()));
                                cbThird.setChecked(materials.contains(cbThird.getText().toString().trim()));
                                cbFourth.setChecked(materials.contains(cbFourth.getText().toString().trim()));
                                cbFifth.setChecked(materials.contains(cbFifth.getText().toString().trim()));
                                cbSixth.setChecked(materials.contains(cbSixth.getText().toString().trim()));
                                cbSeventh.setChecked(materials.contains(cbSeventh.getText().toString().trim()));
                                cbEighth.setChecked(materials.contains(cbEighth.getText().toString().trim()));
                            }
                            // The sfcl blocks run in order, and each one resets every box it
                            // covers. If more than one sfcl field is non-empty, the last one
                            // decides the shared boxes.
                            if(response.data.sfcl2 != null && !TextUtils.isEmpty(response.data.sfcl2)){
                                String materials = response.data.sfcl2;
                                cbFirst.setChecked(materials.contains(cbFirst.getText().toString().trim()));
                                cbSecond.setChecked(materials.contains(cbSecond.getText().toString().trim()));
                                cbThird.setChecked(materials.contains(cbThird.getText().toString().trim()));
                            }
                            if(response.data.sfcl3 != null && !TextUtils.isEmpty(response.data.sfcl3)){
                                String materials = response.data.sfcl3;
                                cbFirst.setChecked(materials.contains(cbFirst.getText().toString().trim()));
                                cbSecond.setChecked(materials.contains(cbSecond.getText().toString().trim()));
                                cbThird.setChecked(materials.contains(cbThird.getText().toString().trim()));
                                cbFourth.setChecked(materials.contains(cbFourth.getText().toString().trim()));
                            }
                            if(response.data.sfcl4 != null && !TextUtils.isEmpty(response.data.sfcl4)){
                                String materials = response.data.sfcl4;
                                cbFirst.setChecked(materials.contains(cbFirst.getText().toString().trim()));
                                cbSecond.setChecked(materials.contains(cbSecond.getText().toString().trim()));
                                cbThird.setChecked(materials.contains(cbThird.getText().toString().trim()));
                                cbFourth.setChecked(materials.contains(cbFourth.getText().toString().trim()));
                            }
                            // Change items are restored the same way, by checking whether each
                            // checkbox label occurs in the stored change string.
                            if(response.data.bgnr != null && !TextUtils.isEmpty(response.data.bgnr)){
                                String bgContent = response.data.bgnr;
                                cbDwmc.setChecked(bgContent.contains(cbDwmc.getText().toString().trim()));
                                cbFddb.setChecked(bgContent.contains(cbFddb.getText().toString().trim()));
                                cbDzmc.setChecked(bgContent.contains(cbDzmc.getText().toString().trim()));
                            }
                            // Before/after texts are set directly, without the getValue wrapper
                            // used for the other fields.
                            etBgqContent.setText(response.data.bgq);
                            etBghContent.setText(response.data.bgh);
                        } else {
                            // Shown both for a non-success result and for a success with no data.
                            ToastUtils.showToast("获取信息失败");
                        }
                    }
                });
    }

    /**
     * Submit flow: build the joined strings, validate, then post. The joins must come first
     * because commonCheck reads the materials field.
     */
    @OnClick(R.id.tvCommit)
    void onCommit() {
        setMaterials(formType);
        setBgContent();
        // commonCheck returns true when a check fails, after it has already shown the toast, so
        // submission stops here.
        if (commonCheck()) return;
        doRequest(requestBuilder(formType));
    }

    /**
     * Joins the trimmed labels of the checked change items with "#ws#". A separator is added after
     * an item only if that item is present and some later item is present too. For example, with
     * cbDwmc "X" and cbDzmc "Z" checked and cbFddb unchecked, the result is "X" + "#ws#" + "" + ""
     * + "Z" = "X#ws#Z". With nothing checked, the result is "".
     */
    private void setBgContent() {
        String dwmc = cbDwmc.isChecked() ? cbDwmc.getText().toString().trim() : "";
        String fddb = cbFddb.isChecked() ? cbFddb.getText().toString().trim() : "";
        String dzmc = cbDzmc.isChecked() ? cbDzmc.getText().toString().trim() : "";
        boolean isDwmcEmpty = TextUtils.isEmpty(dwmc);
        boolean isFddbEmpty = TextUtils.isEmpty(fddb);
        boolean isNotHasFddbAndDzmc = TextUtils.isEmpty(fddb) && TextUtils.isEmpty(dzmc);
        boolean isHasDzmc = !TextUtils.isEmpty(dzmc);
        bgContent = dwmc
                + ((isDwmcEmpty || isNotHasFddbAndDzmc) ? "" : "#ws#")
                + fddb
                + ((isFddbEmpty || !isHasDzmc) ? "" : "#ws#")
                + dzmc;
    }
    /**
     * Turns the checked material boxes into one string. Each checked box contributes its trimmed
     * label, and an unchecked box contributes "". The type decides how many boxes take part,
     * matching the boxes each variant shows.
     */
    private void setMaterials(int type) {
        String first = cbFirst.isChecked() ? cbFirst.getText().toString().trim() : "";
        String second = cbSecond.isChecked() ? cbSecond.getText().toString().trim() : "";
        String third = cbThird.isChecked() ? cbThird.getText().toString().trim() : "";
        String fourth = cbFourth.isChecked() ? cbFourth.getText().toString().trim() : "";
        String fifth = cbFifth.isChecked() ? cbFifth.getText().toString().trim() : "";
        String sixth = cbSixth.isChecked() ? cbSixth.getText().toString().trim() : "";
        String seventh = cbSeventh.isChecked() ? cbSeventh.getText().toString().trim() : "";
        String eighth = cbEighth.isChecked() ? cbEighth.getText().toString().trim() : "";
        boolean isFirstEmpty = TextUtils.isEmpty(first);
        boolean isSecondEmpty = TextUtils.isEmpty(second);
        boolean isThirdEmpty = TextUtils.isEmpty(third);
        boolean isFifthEmpty = TextUtils.isEmpty(fourth);
        boolean isSeventhEmpty = TextUtils.isEmpty(fifth);
        boolean isEightEmpty = TextUtils.isEmpty(sixth);
        boolean isNinthEmpty = TextUtils.isEmpty(seventh);
        boolean isTenthEmpty = TextUtils.isEmpty(second);
        // These "no later item" flags let each separator be skipped when nothing non-empty follows
        // it, so the joined string never ends with "#ws#".
        boolean isNotHasFromSecondToTenth = TextUtils.isEmpty(second)
                && TextUtils.isEmpty(third)
                && TextUtils.isEmpty(fourth)
                && TextUtils.isEmpty(fifth)
                && TextUtils.isEmpty(sixth)
                && TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isNotHasFromThirdToTenth = TextUtils.isEmpty(third)
                && TextUtils.isEmpty(fourth)
                && TextUtils.isEmpty(fifth)
                && TextUtils.isEmpty(sixth)
                && TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isNotHasFromFourthToTenth = TextUtils.isEmpty(fourth)
                && TextUtils.isEmpty(fifth)
                && TextUtils.isEmpty(sixth)
                && TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isNotHasFromFifthToTenth = TextUtils.isEmpty(fifth)
                && TextUtils.isEmpty(sixth)
                && TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isNotHasFromSixthToTenth = TextUtils.isEmpty(sixth)
                && TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isNotHasSeventhAndEighth = TextUtils.isEmpty(seventh)
                && TextUtils.isEmpty(eighth);
        boolean isHasEighth = !TextUtils.isEmpty(eighth);
        // An unknown type matches no case and leaves materials unchanged, which is null unless an
        // earlier submit set it.
        switch (type) {
            case WS_NEWLY:
                // Each separator sits between two items and needs the item before it to be
                // non-empty and at least one later box to be non-empty. For example, with only the
                // first and third boxes checked, the first separator is kept (the third box is
                // present), the second is dropped (the second box is empty) and all later ones are
                // dropped (nothing follows), giving "A#ws#C".
                materials = first
                        + ((isFirstEmpty || isNotHasFromSecondToTenth) ? "" : "#ws#")
                        + second
                        + ((isSecondEmpty || isNotHasFromThirdToTenth) ? "" : "#ws#")
                        + third
                        + ((isThirdEmpty || isNotHasFromFourthToTenth) ? "" : "#ws#")
                        + fourth
                        + ((isFifthEmpty || isNotHasFromFifthToTenth) ? "" : "#ws#")
                        + fifth
                        + ((isSeventhEmpty || isNotHasFromSixthToTenth) ? "" : "#ws#")
                        + sixth
                        + ((isEightEmpty || isNotHasSeventhAndEighth) ? "" : "#ws#")
                        + seventh
                        + ((isNinthEmpty || !isHasEighth) ? "" : "#ws#")
                        + eighth;
                break;
            // Only the first three boxes are joined here, but the "no later item" flags still look
            // at boxes four to eight as well.
            case WS_ALTERATION:
                materials = first
                        + ((isFirstEmpty || isNotHasFromSecondToTenth) ? "" : "#ws#")
                        + second
                        + ((isSecondEmpty || isNotHasFromThirdToTenth) ? "" : "#ws#")
                        + third;
                break;
            case WS_CONTINUE:
                materials = first
                        + ((isFirstEmpty || isNotHasFromSecondToTenth) ? "" : "#ws#")
                        + second
                        + ((isSecondEmpty || isNotHasFromThirdToTenth) ? "" : "#ws#")
                        + third
                        + ((isThirdEmpty || isNotHasFromFourthToTenth) ? "" : "#ws#")
                        + fourth;
                break;
            // Same three-box join as the change variant, with the second separator's condition
            // written through a separate flag that also tests the second box.
            case WS_CANCEL:
                materials = first
                        + ((isFirstEmpty || isNotHasFromSecondToTenth) ? "" : "#ws#")
                        + second
                        + ((isTenthEmpty || isNotHasFromThirdToTenth) ? "" : "#ws#")
                        + third;
                break;
        }
    }

    //每个功能点的单独请求报文
    protected PostStringBuilder requestBuilder(int formType) {
        // Builds the save request body. The fields common to all variants are always sent trimmed,
        // and the materials string goes under a different key for each type: sfcl1 for new, sfcl2
        // for change, sfcl3 for renewal and sfcl4 for cancellation. These are the same keys
        // loadData reads back.
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty, so a form opened without an id is
        // always saved as "add".
        params.put("operationType", TextUtils.isEmpty(formId) ? "add" : "update");
        params.put("formType", formType);
        params.put("companyName", etCompanyName.getText().toString().trim());//申请单位
        params.put("jydz", etJydz.getText().toString().trim());//经营地址
        params.put("idCard", etIdCard.getText().toString().trim());//证件号码（统一社会信用代码）
        params.put("fddbr", etFzrName.getText().toString().trim());//负责人姓名
        params.put("fddbrIdCard", etFzrID.getText().toString().trim());//负责人证件号码
        params.put("fddbrphone", etFzrPhone.getText().toString().trim());//负责人联系电话
        params.put("lxr", etLxrName.getText().toString().trim());//联系人姓名
        params.put("lxrsfzh", etLxrID.getText().toString().trim());//联系人证件号码
        params.put("lxrdh", etLxrPhone.getText().toString().trim());//联系人联系电话
        params.put("jyxm", etJyxm.getText().toString().trim());//经营项目
        params.put("jymj", etJymj.getText().toString().trim());//经营面积
        // Exactly one of these blocks applies for types 1–4; for type 0, only the common fields
        // are sent.
        if (formType == WS_NEWLY) {
            params.put("sfcl1", materials);
        }
        if (formType == WS_ALTERATION) {
            params.put("sfcl2", materials);
            params.put("xkzh", etXkzh.getText().toString().trim());
            params.put("bgnr", bgContent);//变更内容
            params.put("bgq", etBgqContent.getText().toString().trim());//变更前
            params.put("bgh", etBghContent.getText().toString().trim());//变更后
        }
        if (formType == WS_CONTINUE) {
            params.put("sfcl3", materials);
            params.put("xkzh", etXkzh.getText().toString().trim());
        }
        if (formType == WS_CANCEL) {
            // The cancel content goes out as the toString of a HashMap, giving text shaped like
            // "{type=..., content=...}" with the entries in the map's own order, not as a nested
            // JSON object.
            Map<String, String> sqzxnrMap = new HashMap<>();
            boolean isWsxkzChecked = rbWsxkz.isChecked();
            sqzxnrMap.put("type", (isWsxkzChecked ? rbWsxkz : rbJyxm).getText().toString().trim());
            sqzxnrMap.put("content", etSqzxnr.getText().toString().trim());
            params.put("sqzxnr", sqzxnrMap.toString());
            params.put("sfcl4", materials);
        }
        // The id is included only on update, matching the operationType chosen above.
        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }
        // Returns an unbuilt builder, so doRequest performs build() and execute().
        return OkHttpUtils
                .postString()
                .url("https://app-server.example:5000/loveyc-web/app/doSaveWS")
                .content(params);
    }

    //每个功能点的单独请求响应结果处理
    protected void doRequest(@NonNull PostStringBuilder builder) {
        // Posts the form. Success hands the saved id back to the caller and closes the screen;
        // failure only shows a toast and leaves the form open for another try. onError just defers
        // to the shared callback.
        builder.build().execute(new CommonResponseCallback<Result<MenuId>>() {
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
                if (response.success()) {
                    // The id returned by the server is sent back even for an update, so the caller
                    // receives the record id in both cases.
                    String formId = response.data.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", formId);
                    setResult(RESULT_OK, intent);
                    ToastUtils.showToast("上报成功");
                    // onBackPressed runs after setResult, so the caller gets RESULT_OK together
                    // with the id extra.
                    onBackPressed();
                } else {
                    ToastUtils.showToast("上报失败");
                }
            }
        });
    }

    //每个功能点的单独检查
    protected boolean commonCheck() {
        // Checks run in a fixed order and stop at the first failure, which shows one toast and
        // returns true. It returns false only when every check passes. All text values are trimmed
        // first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("申请单位不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etJydz.getText().toString().trim())) {
            ToastUtils.showToast("经营地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("社会信用代码不能为空");
            return true;
        } else if (!CommonUtils.isLicense18(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的统一社会信用代码");
            return true;
        }
        if (TextUtils.isEmpty(etJymj.getText().toString().trim())) {
            ToastUtils.showToast("经营面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etJyxm.getText().toString().trim())) {
            ToastUtils.showToast("经营项目不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFzrName.getText().toString().trim())) {
            ToastUtils.showToast("负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFzrID.getText().toString().trim())) {
            ToastUtils.showToast("负责人身份证号不能为空");
            return true;
        } else if (!CommonUtils.verifyId(etFzrID.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etFzrPhone.getText().toString().trim())) {
            ToastUtils.showToast("负责人电话不能为空");
            return true;
        } else if (CommonUtils.verifyMobile(etFzrPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人电话");
            return true;
        }
        if (TextUtils.isEmpty(etLxrName.getText().toString().trim())) {
            ToastUtils.showToast("联系人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etLxrID.getText().toString().trim())) {
            ToastUtils.showToast("联系人身份证号不能为空");
            return true;
        } else if (!CommonUtils.verifyId(etLxrID.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etLxrPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系人电话不能为空");
            return true;
        } else if (CommonUtils.verifyMobile(etLxrPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人电话");
            return true;
        }
        // Because materials is joined from the checked boxes, this fails whenever no visible
        // material box is ticked.
        if (TextUtils.isEmpty(materials)) {
            ToastUtils.showToast("所附材料不能为空");
            return true;
        }
        // The permit number is required only for change and renewal, the two variants that show
        // that row.
        if ((formType == WS_ALTERATION || formType == WS_CONTINUE) && TextUtils.isEmpty(etXkzh.getText().toString().trim())) {
            ToastUtils.showToast("许可证号不能为空");
            return true;
        }
        if (formType == WS_ALTERATION && TextUtils.isEmpty(etBgqContent.getText().toString().trim())) {
            ToastUtils.showToast("变更前内容不能为空");
            return true;
        }
        if (formType == WS_ALTERATION && TextUtils.isEmpty(etBghContent.getText().toString().trim())) {
            ToastUtils.showToast("变更后单位名称不能为空");
            return true;
        }
        // For cancellation, only the free-text content is required; whichever radio button is
        // checked is sent as the type.
        if (formType == WS_CANCEL && TextUtils.isEmpty(etSqzxnr.getText().toString().trim())) {
            ToastUtils.showToast("注销内容不能为空");
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout, and the @BindView fields come from the ids it
        // contains.
        return R.layout.activity_menu_health;
    }
}
