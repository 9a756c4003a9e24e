/*
 * Collects a food business licence application on one screen and sends it to the server, either as
 * a new form or as an update to a stored one. initView takes the industry value from the launching
 * intent's formType. It then either prefills the owner fields from the cached enterprise info (no
 * formId) or fetches the stored form by id and fills every field and checkbox. On commit,
 * setProjectContent must run before commonCheck and requestBuilder, because both read the
 * projectContent field it sets. A failed check stops the flow; otherwise doRequest posts the form
 * and returns the saved id to the calling screen.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.matters.model.FoodRetailInfo;
import com.qualavel.loveyinchuan.matters.model.MenuId;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MenuFood1Activity extends BaseActivity {

    /**
     * These nine edit texts map one to one onto the request keys built in requestBuilder and the
     * response fields read in loadData; all views are assigned by the binding class before
     * initView runs.
     */
    @BindView(R.id.etCompanyName) EditText etCompanyName;
    @BindView(R.id.etIdCard) EditText etIdCard;
    @BindView(R.id.etUserName) EditText etUserName;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etPlaceArea) EditText etPlaceArea;
    @BindView(R.id.etTerm) EditText etTerm;
    @BindView(R.id.etNum) EditText etNum;
    @BindView(R.id.etPlace) EditText etPlace;
    @BindView(R.id.etAddress) EditText etAddress;
    /**
     * The trimmed text of these fourteen checkboxes is the data itself: it is joined into
     * projectContent on submit and searched for in the stored string when loadData restores a
     * form, so changing a label changes both what is sent and what is matched.
     */
    @BindView(R.id.cbType1) CheckBox cbType1;
    @BindView(R.id.cbType2) CheckBox cbType2;
    @BindView(R.id.cbType3) CheckBox cbType3;
    @BindView(R.id.cbType4) CheckBox cbType4;
    @BindView(R.id.cbType5) CheckBox cbType5;
    @BindView(R.id.cbType6) CheckBox cbType6;
    @BindView(R.id.cbType7) CheckBox cbType7;
    @BindView(R.id.cbType8) CheckBox cbType8;
    @BindView(R.id.cbType9) CheckBox cbType9;
    @BindView(R.id.cbType10) CheckBox cbType10;
    @BindView(R.id.cbType11) CheckBox cbType11;
    @BindView(R.id.cbType12) CheckBox cbType12;
    @BindView(R.id.cbType13) CheckBox cbType13;
    @BindView(R.id.cbType14) CheckBox cbType14;

    /**
     * Set once in initView from formType and sent as ztyt; it is an empty string when formType is
     * anything other than 7, 8, 9 or 10.
     */
    private String industry;//业态
    /**
     * Null or empty means a new application; otherwise edit mode, which decides loadData versus
     * setData, "add" versus "update", and whether an id key is sent.
     */
    private String formId;//表id
    /**
     * Only meaningful after setProjectContent has run in onViewClicked; it stays null until the
     * first commit press.
     */
    private String projectContent;//经营项目

    @Override protected int getLayoutId() {
        return R.layout.activity_menu_food1;
    }

    @Override protected void initView() {
        setTitle("食品经营许可申请表",true);
        // Example: formType "8" gives the first industry label, "10" the second, and a missing
        // extra (null) falls to the empty string.
        String formType= getIntent().getStringExtra("formType");
        if(TextUtils.equals("7",formType)||TextUtils.equals("8",formType)){
            industry="小餐饮";
        }else if(TextUtils.equals("9",formType)||TextUtils.equals("10",formType)){
            industry="食品小销售店";
        }else {
            industry="";
        }
        formId =getIntent().getStringExtra("formId");
        // With no stored form only the cached enterprise data can prefill; with a form id the
        // whole saved form is fetched instead.
        if (formId == null||TextUtils.isEmpty(formId)) {
            setData();
        }else {
            loadData();
        }
    }

    /**
     * Returns without touching the views when no enterprise info is cached, leaving the form
     * blank; only the four owner fields are prefilled, and the rest stay for the user.
     */
    private void setData() {
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (entInfo == null) return;
        etCompanyName.setText(entInfo.entName);
        etIdCard.setText(entInfo.uniqueCode);
        etUserName.setText(entInfo.legalName);
        etPhone.setText(entInfo.legalPhone);
    }

    /**
     * Fetches one saved form by formId; onBefore and onAfter show and hide the loading dialog
     * around the request, and the fields are filled only in onResponse.
     */
    private void loadData(){
        OkHttpUtils.get()
                   .url("https://server.example:5000/loveyc-web/app/findspById")
                   .addParams("id",formId)
                   .build()
                   .execute(new CommonResponseCallback<Result<FoodRetailInfo>>() {
                       @Override public void onBefore(Request request, int id) {
                           super.onBefore(request, id);
                           showLoading();
                       }

                       @Override public void onAfter(int id) {
                           super.onAfter(id);
                           dismissDialog();
                       }

                       @Override
                       public void onResponse(Result<FoodRetailInfo> response, int id) {
                           super.onResponse(response, id);
                           // On failure only a toast is shown and the views keep whatever they
                           // held. On success every text field is filled through
                           // CommonUtils.getValue with a null fallback.
                           if (response.success()) {
                               etCompanyName.setText(CommonUtils.getValue(response.data.jyzmc,null));
                               etIdCard.setText(CommonUtils.getValue(response.data.idCard,null));
                               etUserName.setText(CommonUtils.getValue(response.data.fzrxm,null));
                               etPhone.setText(CommonUtils.getValue(response.data.lxdh,null));
                               etPlaceArea.setText(CommonUtils.getValue(response.data.jycsmj,null));
                               etTerm.setText(CommonUtils.getValue(response.data.jyqx,null));
                               etNum.setText(CommonUtils.getValue(response.data.cyrys,null));
                               etPlace.setText(CommonUtils.getValue(response.data.jycs,null));
                               etAddress.setText(CommonUtils.getValue(response.data.ckdz,null));
                               // A checkbox is restored by testing whether its trimmed label
                               // occurs in the stored jyxm string, which setProjectContent wrote
                               // joined by "#sp#"; for example, a stored "A#sp#B" checks the boxes
                               // labelled A and B and unchecks the rest.
                               String specialPart = response.data.jyxm;
                               cbType1.setChecked(specialPart.contains(cbType1.getText().toString().trim()));
                               cbType2.setChecked(specialPart.contains(cbType2.getText().toString().trim()));
                               cbType3.setChecked(specialPart.contains(cbType3.getText().toString().trim()));
                               cbType4.setChecked(specialPart.contains(cbType4.getText().toString().trim()));
                               cbType5.setChecked(specialPart.contains(cbType5.getText().toString().trim()));
                               cbType6.setChecked(specialPart.contains(cbType6.getText().toString().trim()));
                               cbType7.setChecked(specialPart.contains(cbType7.getText().toString().trim()));
                               cbType8.setChecked(specialPart.contains(cbType8.getText().toString().trim()));
                               cbType9.setChecked(specialPart.contains(cbType9.getText().toString().trim()));
                               cbType10.setChecked(specialPart.contains(cbType10.getText().toString().trim()));
                               cbType11.setChecked(specialPart.contains(cbType11.getText().toString().trim()));
                               cbType12.setChecked(specialPart.contains(cbType12.getText().toString().trim()));
                               cbType13.setChecked(specialPart.contains(cbType13.getText().toString().trim()));
                               cbType14.setChecked(specialPart.contains(cbType14.getText().toString().trim()));

                           } else {
                               ToastUtils.showToast("获取信息失败");
                           }
                       }
                   });
    }

    /**
     * projectContent must be rebuilt from the current checkboxes first, because both the
     * validation and the request map read it.
     */
    @OnClick(R.id.btn_commit) public void onViewClicked() {
        setProjectContent();
        boolean checkFlag= commonCheck();
        // commonCheck returns true when a check fails, after it has shown its own toast, so true
        // here means stop without sending.
        if(checkFlag)return;
        PostStringBuilder builder=requestBuilder();
        doRequest(builder);
    }

    // 选中的经营项目以 "#sp#" 连接
    private void setProjectContent(){
        // An unchecked box contributes an empty string, which the partN flags below treat as
        // absent.
        String type1=cbType1.isChecked()?cbType1.getText().toString().trim():"";
        String type2=cbType2.isChecked()?cbType2.getText().toString().trim():"";
        String type3=cbType3.isChecked()?cbType3.getText().toString().trim():"";
        String type4=cbType4.isChecked()?cbType4.getText().toString().trim():"";
        String type5=cbType5.isChecked()?cbType5.getText().toString().trim():"";
        String type6=cbType6.isChecked()?cbType6.getText().toString().trim():"";
        String type7=cbType7.isChecked()?cbType7.getText().toString().trim():"";
        String type8=cbType8.isChecked()?cbType8.getText().toString().trim():"";
        String type9=cbType9.isChecked()?cbType9.getText().toString().trim():"";
        String type10=cbType10.isChecked()?cbType10.getText().toString().trim():"";
        String type11=cbType11.isChecked()?cbType11.getText().toString().trim():"";
        String type12=cbType12.isChecked()?cbType12.getText().toString().trim():"";
        String type13=cbType13.isChecked()?cbType13.getText().toString().trim():"";
        String type14=cbType14.isChecked()?cbType14.getText().toString().trim():"";

        boolean part1=TextUtils.isEmpty(type1);
        boolean part2=TextUtils.isEmpty(type2);
        boolean part3=TextUtils.isEmpty(type3);
        boolean part4=TextUtils.isEmpty(type4);
        boolean part5=TextUtils.isEmpty(type5);
        boolean part6=TextUtils.isEmpty(type6);
        boolean part7=TextUtils.isEmpty(type7);
        boolean part8=TextUtils.isEmpty(type8);
        boolean part9=TextUtils.isEmpty(type9);
        boolean part10=TextUtils.isEmpty(type10);
        boolean part11=TextUtils.isEmpty(type11);
        boolean part12=TextUtils.isEmpty(type12);
        boolean part13=TextUtils.isEmpty(type13);
        boolean part14=TextUtils.isEmpty(type14);
        // flagN is true when any box after N is selected. A separator therefore follows item N
        // only if N is selected and something later will be appended, which rules out trailing or
        // doubled separators.
        boolean flag1=!(part2&&part3&&part4&&part5&&part6&&part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag2=!(part3&&part4&&part5&&part6&&part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag3=!(part4&&part5&&part6&&part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag4=!(part5&&part6&&part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag5=!(part6&&part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag6=!(part7&&part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag7=!(part8&&part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag8=!(part9&&part10&&part11&&part12&&part13&&part14);
        boolean flag9=!(part10&&part11&&part12&&part13&&part14);
        boolean flag10=!(part11&&part12&&part13&&part14);
        boolean flag11=!(part12&&part13&&part14);
        boolean flag12=!(part13&&part14);
        boolean flag13=!part14;
        // Worked case: only boxes 2 and 5 are checked, with labels L2 and L5. part2 is false and
        // flag2 is true (part5 is false), so "L2#sp#" is emitted. part5 is false but flag5 is
        // false (boxes 6 to 14 are empty), so no separator follows, giving "L2#sp#L5". With
        // nothing checked the result is "", which commonCheck rejects.
        projectContent=type1+(!part1&&flag1?"#sp#":"")+type2+(!part2&&flag2?"#sp#":"")+type3+(!part3&&flag3?"#sp#":"")
                +type4+(!part4&&flag4?"#sp#":"")+type5+(!part5&&flag5?"#sp#":"")+type6+(!part6&&flag6?"#sp#":"")+type7
                +(!part7&&flag7?"#sp#":"")+type8+(!part8&&flag8?"#sp#":"")+type9+(!part9&&flag9?"#sp#":"")
                +type10+(!part10&&flag10?"#sp#":"")+type11+(!part11&&flag11?"#sp#":"")
                +type12+(!part12&&flag12?"#sp#":"")+type13+(!part13&&flag13?"#sp#":"")+type14;
    }

    /**
     * Uses the same keys that loadData reads back, so a saved form round-trips into the same
     * views; every value is the trimmed view text.
     */
    protected PostStringBuilder requestBuilder() {
        Map<String, Object> map = new HashMap<>();
        // The server is told whether to create or overwrite, based only on whether this screen was
        // opened with a form id.
        map.put("operationType", TextUtils.isEmpty(formId)?"add":"update");
        map.put("jyzmc",etCompanyName.getText().toString().trim());//经营者名称
        map.put("idCard",etIdCard.getText().toString().trim());//信用代码
        map.put("fzrxm", etUserName.getText().toString().trim());//负责人姓名
        map.put("lxdh", etPhone.getText().toString().trim());//联系电话
        map.put("jycsmj", etPlaceArea.getText().toString().trim());//经营场所面积
        map.put("jyqx", etTerm.getText().toString().trim());//经营期限
        map.put("cyrys", etNum.getText().toString().trim());//从业人员数
        map.put("jycs", etPlace.getText().toString().trim());//经营场所
        map.put("ckdz", etAddress.getText().toString().trim());//仓库地址
        map.put("ztyt",industry);//业态
        map.put("jyxm",projectContent);//经营项目
        // The id key is present only in update mode, matching the "update" operationType above.
        if(!TextUtils.isEmpty(formId)){
            map.put("id",formId);
        }
        // The whole map is passed as the string body of a POST; the caller builds and executes it
        // in doRequest.
        return OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/doSaveSP").content(map);
    }

    /**
     * Runs the prepared request with the loading dialog shown for its duration. Success is
     * reported to the launching screen only through the result intent.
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
                // A response without data is treated as a failure too, since the returned id is
                // required below.
                if (!response.success() || response.data == null) {
                    ToastUtils.showToast("上报失败");
                } else {
                    // The saved id goes back in the "id" extra with RESULT_OK before the screen
                    // closes, so the caller receives RESULT_OK only when the save succeeded.
                    String id1=response.data.getId();
                    Intent intent=new Intent();
                    intent.putExtra("id",id1);
                    setResult(RESULT_OK,intent);
                    ToastUtils.showToast("上报成功");
                    MenuFood1Activity.this.onBackPressed();
                }
            }
        });
    }

    /**
     * Validates the fields in on-screen order and stops at the first problem, showing one toast
     * for it; true means invalid. etPlace is not among the fields checked.
     */
    protected boolean commonCheck() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("经营者名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("信用代码不能为空");
            return true;
        }
        // The format check runs only after the empty check, so an empty code gets the "cannot be
        // empty" message rather than the format one.
        if (!CommonUtils.isLicense18(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的社会信用代码");
            return true;
        }

        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.showToast("负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系电话不能为空");
            return true;
        }
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人电话");
            return true;
        }

        if (TextUtils.isEmpty(etPlaceArea.getText().toString().trim())) {
            ToastUtils.showToast("营业面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etTerm.getText().toString().trim())) {
            ToastUtils.showToast("经营期限不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
            ToastUtils.showToast("从业人数不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast("仓库地址不能为空");
            return true;
        }
        // This is empty exactly when no checkbox was selected, as shown in the setProjectContent
        // example.
        if (TextUtils.isEmpty(projectContent)) {
            ToastUtils.showToast("经营项目不能为空");
            return true;
        }
        return false;
    }
}
