/*
 * Shows and submits a food business license application form. On start it reads the formType and
 * formId intent extras. With no form id it prefills company and contact fields from the cached
 * enterprise info; otherwise it fetches the saved form from the server and fills every field. On
 * confirm, setHealth and setMaterials first turn the radio buttons and checkboxes into health1,
 * health2 and materialsContent. commonCheck then validates, requestBuilder turns the inputs into a
 * POST body, and doRequest sends it and, on success, returns the server's id to the caller and
 * closes the screen.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.matters.model.FoodWorkShopInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MenuFood2Activity extends BaseActivity {
  private int formType;
  /**
   * Id of a saved form to edit. Null or empty means a new form, which selects prefill over loading
   * in initView and "add" over "update" in requestBuilder.
   */
  private String formId;

  @BindView(R.id.etCompanyName) EditText etCompanyName;
  @BindView(R.id.etProduceAddress) EditText etProduceAddress;
  @BindView(R.id.etUserName) EditText etUserName;
  @BindView(R.id.etPhone) EditText etPhone;
  @BindView(R.id.etConstant) EditText etConstant;
  @BindView(R.id.etConstantPhone) EditText etConstantPhone;
  @BindView(R.id.etFaxPhone) EditText etFaxPhone;
  @BindView(R.id.etFoodType) EditText etFoodType;
  @BindView(R.id.etExeStandard) EditText etExeStandard;
  @BindView(R.id.etIdentification) EditText etIdentification;
  @BindView(R.id.etPlaceArea) EditText etPlaceArea;
  @BindView(R.id.etWareArea) EditText etWareArea;
  @BindView(R.id.etPersonAll) EditText etPersonAll;
  @BindView(R.id.etMainPerson1) EditText etMainPerson1;
  @BindView(R.id.etMainPersonId1) EditText etMainPersonId1;
  @BindView(R.id.rbHealthY1) RadioButton rbHealthY1;
  @BindView(R.id.rbHealthN1) RadioButton rbHealthN1;
  @BindView(R.id.etMainPerson2) EditText etMainPerson2;
  @BindView(R.id.etMainPersonId2) EditText etMainPersonId2;
  @BindView(R.id.rbHealthY2) RadioButton rbHealthY2;
  @BindView(R.id.rbHealthN2) RadioButton rbHealthN2;
  @BindView(R.id.etfacility) EditText etfacility;
  @BindView(R.id.etMaterials) EditText etMaterials;
  @BindView(R.id.etPlace) EditText etPlace;
  @BindView(R.id.etIdCard) EditText etIdCard;

  /**
   * Each checkbox label is both the value sent in zlml and the text searched for when a saved form
   * is loaded, so editing a label changes what is stored and what is matched.
   */
  @BindView(R.id.cbType1) CheckBox cbType1;
  @BindView(R.id.cbType2) CheckBox cbType2;
  @BindView(R.id.cbType3) CheckBox cbType3;
  @BindView(R.id.cbType4) CheckBox cbType4;
  @BindView(R.id.cbType5) CheckBox cbType5;
  @BindView(R.id.cbType6) CheckBox cbType6;

  /**
   * Health certificate answers for the two listed staff, written by setHealth right before
   * validation and request building.
   */
  private String health1,health2;
  /**
   * Labels of the checked boxes as joined by setMaterials; empty when none are checked.
   */
  private String materialsContent;

  @Override protected int getLayoutId() {
    return R.layout.activity_menu_food2;
  }

  @Override protected void initView() {
    setTitle("食品经营许可申请表", true);
    // The caller must pass formType as a numeric string; a missing or non-numeric extra makes
    // Integer.parseInt throw, and the screen fails to start.
    formType = Integer.parseInt(getIntent().getStringExtra("formType"));
    formId = getIntent().getStringExtra("formId");
    // A missing or empty form id means a new application, so only the enterprise defaults are
    // filled; otherwise the saved form is fetched by id.
    if (formId == null || TextUtils.isEmpty(formId)) {
      setData();
    } else {
      loadData();
    }
  }

  /**
   * Prefills a new form from the enterprise info held in EntInfoLiveData, and fills nothing if
   * none is held yet. The contact name and phone start out as the legal person's name and phone.
   */
  private void setData() {
    EntInfo value = EntInfoLiveData.get().getValue();
    if (value == null) {
      return;
    }
    etCompanyName.setText(value.entName);
    etProduceAddress.setText(value.companyAddress);
    etUserName.setText(value.legalName);
    etPhone.setText(value.legalPhone);
    etConstant.setText(value.legalName);
    etConstantPhone.setText(value.legalPhone);
  }

  /**
   * Fetches the saved form with a GET that carries the id, shows a loading dialog before the call
   * and dismisses it after, and copies each returned field into its view.
   */
  private void loadData() {
    OkHttpUtils.get()
      .url("https://server.example:5000/loveyc-web/app/findspzfById")
      .addParams("id", formId).build()
      .execute(new CommonResponseCallback<Result<FoodWorkShopInfo>>() {
        @Override public void onBefore(Request request, int id) {
          super.onBefore(request, id);
          showLoading();
        }

        @Override public void onAfter(int id) {
          super.onAfter(id);
          dismissDialog();
        }

        @Override public void onResponse(Result<FoodWorkShopInfo> response, int id) {
          super.onResponse(response, id);
          // Fields are filled only when the server reports success and returns data; otherwise a
          // toast reports that loading failed and the inputs keep their current text.
          if (response.success() && response.data != null) {
            etCompanyName.setText(CommonUtils.getValue(response.data.companyName, null));
            etProduceAddress.setText(CommonUtils.getValue(response.data.scdz, null));
            etUserName.setText(CommonUtils.getValue(response.data.fzr, null));
            etIdCard.setText(CommonUtils.getValue(response.data.idCard,null));
            etPhone.setText(CommonUtils.getValue(response.data.fzrlxdh, null));
            etConstant.setText(CommonUtils.getValue(response.data.lxr, null));
            etFaxPhone.setText(CommonUtils.getValue(response.data.lxrczdh, null));
            etConstantPhone.setText(CommonUtils.getValue(response.data.lxrdh, null));
            etFoodType.setText(CommonUtils.getValue(response.data.spzl, null));
            etPersonAll.setText(CommonUtils.getValue(response.data.cyryzs, null));
            etExeStandard.setText(CommonUtils.getValue(response.data.zxbz, null));
            etIdentification.setText(CommonUtils.getValue(response.data.bzbsqk, null));
            etPlaceArea.setText(CommonUtils.getValue(response.data.sccsmj, null));
            etWareArea.setText(CommonUtils.getValue(response.data.ckmj, null));
            etMainPerson1.setText(CommonUtils.getValue(response.data.cyryxm1, null));
            etMainPersonId1.setText(CommonUtils.getValue(response.data.cyrysfz1, null));
            // Only the exact value "有" selects the yes button. Any other value, null included,
            // selects no, so a successfully loaded form has one health choice set for each person.
            if ("有".equals(response.data.cyryjkz1)) rbHealthY1.setChecked(true);
            else rbHealthN1.setChecked(true);
            etMainPerson2.setText(CommonUtils.getValue(response.data.cyryxm2, null));
            etMainPersonId2.setText(CommonUtils.getValue(response.data.cyrysfz2, null));
            if ("有".equals(response.data.cyryjkz2)) rbHealthY2.setChecked(true);
            else rbHealthN2.setChecked(true);
            etfacility.setText(CommonUtils.getValue(response.data.sssbmx, null));
            etMaterials.setText(CommonUtils.getValue(response.data.clmx, null));
            etPlace.setText(CommonUtils.getValue(response.data.aqqksm,null));

            // Each checkbox is checked when its trimmed label occurs anywhere in the stored list.
            // This substring test matches the "#spzf#"-joined text built by setMaterials; for
            // example, a stored "A#spzf#B" checks the boxes labelled A and B.
            String zlml = response.data.zlml;
            cbType1.setChecked(zlml.contains(cbType1.getText().toString().trim()));
            cbType2.setChecked(zlml.contains(cbType2.getText().toString().trim()));
            cbType3.setChecked(zlml.contains(cbType3.getText().toString().trim()));
            cbType4.setChecked(zlml.contains(cbType4.getText().toString().trim()));
            cbType5.setChecked(zlml.contains(cbType5.getText().toString().trim()));
            cbType6.setChecked(zlml.contains(cbType6.getText().toString().trim()));
          } else {
            ToastUtils.showToast("获取信息失败");
          }
        }
      });
  }

  /**
   * setHealth and setMaterials must fill health1, health2 and materialsContent before commonCheck
   * reads materialsContent and requestBuilder reads all three. A true result from commonCheck
   * means a check failed and its toast was shown, so nothing is sent.
   */
  @OnClick(R.id.btnConfirm) public void onViewClicked() {
    setHealth();
    setMaterials();
    if (commonCheck()) {
      return;
    }
    doRequest(requestBuilder());
  }

  private void setHealth() {
    // Yes gives "有", no gives "没有", and no selection gives an empty string. commonCheck rejects a
    // missing choice by testing the buttons directly.
    health1 = rbHealthY1.isChecked() ? "有" : rbHealthN1.isChecked() ? "没有" : "";
    health2 = rbHealthY2.isChecked() ? "有" : rbHealthN2.isChecked() ? "没有" : "";
  }

  protected PostStringBuilder requestBuilder() {
    Map<String, Object> params = new HashMap<>();
    // The same endpoint both creates and updates: an empty form id sends "add", and any other id
    // sends "update" plus, further down, the id itself.
    String operationType = TextUtils.isEmpty(formId) ? "add" : "update";
    params.put("formType", "1");
    params.put("operationType", operationType);
    // Every text value is trimmed, matching the trimmed values that commonCheck validated.
    params.put("companyName", etCompanyName.getText().toString().trim());
    params.put("scdz", etProduceAddress.getText().toString().trim());
    params.put("fzr", etUserName.getText().toString().trim());
    params.put("fzrlxdh", etPhone.getText().toString().trim());
    params.put("idCard", etIdCard.getText().toString().trim());
    params.put("lxr", etConstant.getText().toString().trim());
    params.put("lxrdh", etConstantPhone.getText().toString().trim());
    params.put("lxrczdh", etFaxPhone.getText().toString().trim());
    params.put("spzl", etFoodType.getText().toString().trim());
    params.put("zxbz", etExeStandard.getText().toString().trim());
    params.put("bzbsqk", etIdentification.getText().toString().trim());
    params.put("sccsmj", etPlaceArea.getText().toString().trim());
    params.put("ckmj", etWareArea.getText().toString().trim());
    params.put("cyryzs", etPersonAll.getText().toString().trim());
    params.put("cyryxm1", etMainPerson1.getText().toString().trim());
    params.put("cyrysfz1", etMainPersonId1.getText().toString().trim());
    params.put("cyryjkz1", health1);
    params.put("cyryjkz2", health2);
    params.put("cyryxm2", etMainPerson2.getText().toString().trim());
    params.put("cyrysfz2", etMainPersonId2.getText().toString().trim());
    params.put("sssbmx", etfacility.getText().toString().trim());
    params.put("clmx", etMaterials.getText().toString().trim());
    params.put("aqqksm", etPlace.getText().toString().trim());
    params.put("zlml", materialsContent);
    if (!TextUtils.isEmpty(formId)) {
      params.put("id", formId);
    }
    // Only the builder is returned; nothing is sent until doRequest builds and executes it.
    return OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/doSaveSPZF").content(params);
  }

  /**
   * Sends the prepared request and keeps a loading dialog up between onBefore and onAfter.
   */
  protected void doRequest(@NonNull PostStringBuilder builder) {
    builder.build().execute(new CommonResponseCallback<Result<MenuId>>() {
      @Override public void onBefore(Request request, int id) {
        showLoading();
      }

      @Override public void onAfter(int id) {
        dismissDialog();
      }

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override public void onResponse(Result<MenuId> response, int id) {
        super.onResponse(response, id);
        // On success the server-assigned id goes back to the opener as the "id" extra with
        // RESULT_OK, and the screen then closes through onBackPressed. A failure only shows a
        // toast and keeps the form open for another attempt.
        if (response.success()) {
          String id1 = response.data.getId();
          Intent intent = new Intent();
          intent.putExtra("id", id1);
          setResult(RESULT_OK, intent);
          ToastUtils.showToast("上报成功");
          onBackPressed();
        } else {
          ToastUtils.showToast("上报失败");
        }
      }
    });
  }

  // Joins the texts of the checked boxes, separated by "#spzf#"
  private void setMaterials() {
    // A box counts only when it is checked and its trimmed label is non-empty, so each item is
    // either a label or an empty string.
    String item1 = cbType1.isChecked() ? cbType1.getText().toString().trim() : "";
    String item2 = cbType2.isChecked() ? cbType2.getText().toString().trim() : "";
    String item3 = cbType3.isChecked() ? cbType3.getText().toString().trim() : "";
    String item4 = cbType4.isChecked() ? cbType4.getText().toString().trim() : "";
    String item5 = cbType5.isChecked() ? cbType5.getText().toString().trim() : "";
    String item6 = cbType6.isChecked() ? cbType6.getText().toString().trim() : "";
    boolean e1 = TextUtils.isEmpty(item1);
    boolean e2 = TextUtils.isEmpty(item2);
    boolean e3 = TextUtils.isEmpty(item3);
    boolean e4 = TextUtils.isEmpty(item4);
    boolean e5 = TextUtils.isEmpty(item5);
    // Each bigN is true when some item after position N is non-empty. item6 needs neither a flag
    // nor an emptiness check, because nothing follows it.
    boolean big1 = !TextUtils.isEmpty(item2) ||
        !TextUtils.isEmpty(item3) ||
        !TextUtils.isEmpty(item4) ||
        !TextUtils.isEmpty(item5) ||
        !TextUtils.isEmpty(item6);
    boolean big2 = !TextUtils.isEmpty(item3) ||
        !TextUtils.isEmpty(item4) ||
        !TextUtils.isEmpty(item5) ||
        !TextUtils.isEmpty(item6);
    boolean big3 =
        !TextUtils.isEmpty(item4) ||
            !TextUtils.isEmpty(item5) ||
            !TextUtils.isEmpty(item6);
    boolean big4 =
        !TextUtils.isEmpty(item5) ||
            !TextUtils.isEmpty(item6);
    boolean big5 =
        !TextUtils.isEmpty(item6);
    // A separator follows an item only when that item and some later item are both non-empty, so
    // the result never has a leading, trailing or doubled separator. Example: with only boxes 2
    // and 5 checked, labelled A and B, item1 adds nothing, and A gets a separator because big2
    // sees item5. Items 3 and 4 add nothing, and B gets none because big5 is false, giving
    // "A#spzf#B". With nothing checked, the result is empty.
    materialsContent = item1 + (e1 || !big1 ? "" : "#spzf#") + item2 + (e2 || !big2 ? "" : "#spzf#")
        + item3 + (e3 || !big3 ? "" : "#spzf#") + item4 + (e4 || !big4 ? "" : "#spzf#")
        + item5 + (e5 || !big5 ? "" : "#spzf#") + item6;
  }

  /**
   * Validates the form in screen order and stops at the first problem: it shows one toast and
   * returns true, which means the submit must be abandoned. False means every check passed. Both
   * listed staff members are required, each with a name, a valid id number and a health choice.
   */
  protected boolean commonCheck() {
    if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
      ToastUtils.showToast("单位名称不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etProduceAddress.getText().toString().trim())) {
      ToastUtils.showToast("生产地址不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
      ToastUtils.showToast("负责人姓名不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
      ToastUtils.showToast("负责人身份证号不能为空");
      return true;
    }
    // The format check runs only after the emptiness check, so a blank field gets the "cannot be
    // empty" message instead of the format message.
    if(!CommonUtils.verifyId(etIdCard.getText().toString().trim())) {
      ToastUtils.showToast("请输入正确的负责人身份证号");
      return true;
    }
    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
      ToastUtils.showToast("负责人电话不能为空");
      return true;
    }
    if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
      ToastUtils.showToast("请输入正确的负责人电话");
      return true;
    }
    if (TextUtils.isEmpty(etConstant.getText().toString().trim())) {
      ToastUtils.showToast("联系人联系电话不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etFaxPhone.getText().toString().trim())) {
      ToastUtils.showToast("传真电话不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etConstantPhone.getText().toString().trim())) {
      ToastUtils.showToast("联系人电话不能为空");
      return true;
    }
    if (CommonUtils.verifyMobile(etConstantPhone.getText().toString().trim())) {
      ToastUtils.showToast("请输入正确的联系人电话");
      return true;
    }
    if (TextUtils.isEmpty(etFoodType.getText().toString().trim())) {
      ToastUtils.showToast("食品种类不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etExeStandard.getText().toString().trim())) {
      ToastUtils.showToast("执行标准不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etIdentification.getText().toString().trim())) {
      ToastUtils.showToast("包装标识不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etPlaceArea.getText().toString().trim())) {
      ToastUtils.showToast("场所面积不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etWareArea.getText().toString().trim())) {
      ToastUtils.showToast("仓库面积不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etPersonAll.getText().toString().trim())) {
      ToastUtils.showToast("从业人员总数不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etMainPerson1.getText().toString().trim())) {
      ToastUtils.showToast("主要从业人员姓名不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etMainPersonId1.getText().toString().trim())) {
      ToastUtils.showToast("主要从业人员身份证号不能为空");
      return true;
    }
    if(!CommonUtils.verifyId(etMainPersonId1.getText().toString().trim())) {
      ToastUtils.showToast("请输入正确的主要从业人员身份证号");
      return true;
    }
    // The health choice is tested through the radio buttons themselves rather than health1, so
    // this check does not depend on setHealth having run.
    if (!(rbHealthY1.isChecked() || rbHealthN1.isChecked())) {
      ToastUtils.showToast("请选择是否持有健康证");
      return true;
    }
    if (TextUtils.isEmpty(etMainPerson2.getText().toString().trim())) {
      ToastUtils.showToast("主要从业人员姓名不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etMainPersonId2.getText().toString().trim())) {
      ToastUtils.showToast("主要从业人员身份证号不能为空");
      return true;
    }
    if(!CommonUtils.verifyId(etMainPersonId2.getText().toString().trim())) {
      ToastUtils.showToast("请输入正确的主要从业人员身份证号");
      return true;
    }
    if (!(rbHealthY2.isChecked() || rbHealthN2.isChecked())) {
      ToastUtils.showToast("请选择是否持有健康证");
      return true;
    }
    if (TextUtils.isEmpty(etfacility.getText().toString().trim())) {
      ToastUtils.showToast("设施设备明细不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etMaterials.getText().toString().trim())) {
      ToastUtils.showToast("包装材料明细不能为空");
      return true;
    }
    if (TextUtils.isEmpty(etPlace.getText().toString().trim())) {
      ToastUtils.showToast("生产场所卫生安全不能为空");
      return true;
    }
    // materialsContent holds the joined checkbox text, so this check passes only if setMaterials
    // ran first and at least one labelled box is checked.
    if (TextUtils.isEmpty(materialsContent)) {
      ToastUtils.showToast("所附材料不能为空");
      return true;
    }
    return false;
  }
}
