/*
 * Shows one housing record passed in through routing, with no network request. initView first
 * injects recordInfo from the launching intent and then sets the title. It then copies each record
 * field into its bound TextView, passing every value through CommonUtils.getValue with a null
 * second argument. If no record arrived, only the title is set.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.RecordInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;

@Route(path = "/home/record_query_details", extras = 2)
public class HousingRecordDetailsActivity extends BaseActivity {

    /**
     * Stays null until ARouter's inject in initView runs, and is then filled from the intent extra
     * of the same name.
     */
    @Autowired
    RecordInfo recordInfo;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_bcard_name)
    TextView tvBcardName;
    @BindView(R.id.tv_bcard_num)
    TextView tvBcardNum;
    @BindView(R.id.tv_btel)
    TextView tvBtel;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_contract_area)
    TextView tvContractArea;
    @BindView(R.id.tv_contract_value)
    TextView tvContractValue;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_record_details;
    }

    @Override
    protected void initView() {
        // Must come before any read of recordInfo, since this call is the only one that assigns
        // the field.
        ARouter.getInstance().inject(this);
        setTitle("房屋备案信息", true);
        // Without a record the labels are left untouched instead of throwing on the field reads
        // below.
        if (recordInfo == null) {
            return;
        }
        tvContractNum.setText(CommonUtils.getValue(recordInfo.contractNO,null));//合同编号
        tvBuyerName.setText(CommonUtils.getValue(recordInfo.buyerName,null));//买方姓名
        tvBcardName.setText(CommonUtils.getValue(recordInfo.bcardName,null));//买方证件名称
        tvBcardNum.setText(CommonUtils.getValue(recordInfo.bcardNO,null));//买方证件号
        tvBtel.setText(CommonUtils.getValue(recordInfo.btel,null));//买方手机号码
        tvLocation.setText(CommonUtils.getValue(recordInfo.location,null));//土地坐落
        // The area and price fields go through String.valueOf first, so they reach the same
        // getValue call as text, like the string fields do.
        tvContractArea.setText(CommonUtils.getValue(String.valueOf(recordInfo.contractArea),null)); //合同面积
        tvContractValue.setText(CommonUtils.getValue(String.valueOf(recordInfo.contractValue),null));//合同价
        tvState.setText(CommonUtils.getValue(recordInfo.djStatus,null));//备案状态
        tvUpdateDate.setText(CommonUtils.getValue(recordInfo.djUpdateDate,null));//更新日期
    }

}
