/*
 * Shows one permit record passed in by route. initView first fills creditUsername, companyName and
 * breakListInfo from the launch Intent through ARouter. It then writes the two header strings and,
 * only when breakListInfo is non-null, 26 of its values into TextViews from activity_break_permit.
 * Plain values go through CommonUtils.getValue with an empty second argument, while three date
 * values go through CommonUtils.changeStringToDate. Every @BindView field must already hold its
 * view when initView runs, since none is null-checked.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;

@Route(path = "/home/break/permit")
public class BreakPermitActivity extends BaseActivity {
    /**
     * Set only by the ARouter inject call in initView from the "creditUsername" extra; it is null
     * if the caller did not supply it.
     */
    @Autowired
    String creditUsername;
    @Autowired
    String companyName;
    /**
     * Parcelable record behind every detail row; when it is absent, initView skips all detail rows
     * and they keep whatever text the layout gives them.
     */
    @Autowired
    BreakCreditListInfo breakListInfo;
    /**
     * Shows creditUsername; its id must exist in activity_break_permit as a TextView or binding
     * fails.
     */
    @BindView(R.id.tv_credit_username)
    TextView tv_credit_username;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_break_permit_content1)
    TextView tvBreakPermitContent1;
    @BindView(R.id.tv_break_permit_content2)
    TextView tvBreakPermitContent2;
    @BindView(R.id.tv_break_permit_content3)
    TextView tvBreakPermitContent3;
    @BindView(R.id.tv_break_permit_content4)
    TextView tvBreakPermitContent4;
    @BindView(R.id.tv_break_permit_content5)
    TextView tvBreakPermitContent5;
    @BindView(R.id.tv_break_permit_content6)
    TextView tvBreakPermitContent6;
    @BindView(R.id.tv_break_permit_content7)
    TextView tvBreakPermitContent7;
    @BindView(R.id.tv_break_permit_content8)
    TextView tvBreakPermitContent8;
    @BindView(R.id.tv_break_permit_content9)
    TextView tvBreakPermitContent9;
    @BindView(R.id.tv_break_permit_content10)
    TextView tvBreakPermitContent10;
    @BindView(R.id.tv_break_permit_content11)
    TextView tvBreakPermitContent11;
    @BindView(R.id.tv_break_permit_content12)
    TextView tvBreakPermitContent12;
    @BindView(R.id.tv_break_permit_content13)
    TextView tvBreakPermitContent13;
    @BindView(R.id.tv_break_permit_content14)
    TextView tvBreakPermitContent14;
    @BindView(R.id.tv_break_permit_content15)
    TextView tvBreakPermitContent15;
    @BindView(R.id.tv_break_permit_content16)
    TextView tvBreakPermitContent16;
    @BindView(R.id.tv_break_permit_content17)
    TextView tvBreakPermitContent17;
    @BindView(R.id.tv_break_permit_content18)
    TextView tvBreakPermitContent18;
    @BindView(R.id.tv_break_permit_content19)
    TextView tvBreakPermitContent19;
    @BindView(R.id.tv_break_permit_content20)
    TextView tvBreakPermitContent20;
    @BindView(R.id.tv_break_permit_content21)
    TextView tvBreakPermitContent21;
    @BindView(R.id.tv_break_permit_content23)
    TextView tvBreakPermitContent23;
    @BindView(R.id.tv_break_permit_content24)
    TextView tvBreakPermitContent24;
    @BindView(R.id.tv_break_permit_content25)
    TextView tvBreakPermitContent25;
    @BindView(R.id.tv_break_permit_content27)
    TextView tv_break_permit_content27;
    @BindView(R.id.tv_break_permit_content26)
    TextView tv_break_permit_content26;

    @Override
    protected void initView() {
        // Has to come first: without it the three route fields are still null when read below.
        ARouter.getInstance().inject(this);
        setTitle("行政许可详情",true);
        // A TextView shows a null string as empty, so a missing extra blanks the header rather
        // than crashing.
        tv_credit_username.setText(creditUsername);
        tvCompanyName.setText(companyName);
        // The guard covers only the detail rows; the two header lines above are set either way.
        if (breakListInfo!=null){
            // Each plain value is passed with "" as the second argument of CommonUtils.getValue.
            // The getter chosen on each line is the only link between a layout id and a record
            // field, so renumbering a view means updating its line here too.
            tvBreakPermitContent1.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_mc(),""));
            tvBreakPermitContent2.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_lb(),""));
            tvBreakPermitContent3.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_shxym(),""));
            tvBreakPermitContent4.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_gszc(),""));
            tvBreakPermitContent5.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_zzjg(),""));
            tvBreakPermitContent6.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_swdj(),""));
            tvBreakPermitContent7.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_sydw(),""));
            tvBreakPermitContent8.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_shzz(),""));
            tvBreakPermitContent9.setText(CommonUtils.getValue(breakListInfo.getXk_frdb(),""));
            tvBreakPermitContent10.setText(CommonUtils.getValue(breakListInfo.getXk_fr_zjlx(),""));
            tvBreakPermitContent11.setText(CommonUtils.getValue(breakListInfo.getXk_fr_zjhm(),""));
            tvBreakPermitContent12.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_zjlx(),""));
            tvBreakPermitContent13.setText(CommonUtils.getValue(breakListInfo.getXk_xdr_zjhm(),""));
            tvBreakPermitContent14.setText(CommonUtils.getValue(breakListInfo.getXk_xkws(),""));
            tvBreakPermitContent15.setText(CommonUtils.getValue(breakListInfo.getXk_wsh(),""));
            tvBreakPermitContent16.setText(CommonUtils.getValue(breakListInfo.getXk_zt(),""));
            // Date-like values take changeStringToDate instead of getValue, so no "" default is
            // passed for them.
            tvBreakPermitContent17.setText(CommonUtils.changeStringToDate(breakListInfo.getXk_yxqz()));
            tvBreakPermitContent18.setText(CommonUtils.getValue(breakListInfo.getXk_xklb(),""));
            tvBreakPermitContent19.setText(CommonUtils.getValue(breakListInfo.getXk_xkzs(),""));
            tvBreakPermitContent20.setText(CommonUtils.getValue(breakListInfo.getXk_xkbh(),""));
            tvBreakPermitContent21.setText(CommonUtils.getValue(breakListInfo.getXk_xkjg(),""));
            tvBreakPermitContent23.setText(CommonUtils.getValue(breakListInfo.getXk_nr(),""));
            // The same getXk_jdrq value is shown again below in tv_break_permit_content26 through
            // changeStringToDate, so this row holds it unconverted.
            tvBreakPermitContent24.setText(CommonUtils.getValue(breakListInfo.getXk_jdrq(),""));
            tvBreakPermitContent25.setText(CommonUtils.getValue(breakListInfo.getBz(),""));
            tv_break_permit_content27.setText(CommonUtils.changeStringToDate(breakListInfo.getXk_yxqzi()));
            tv_break_permit_content26.setText(CommonUtils.changeStringToDate(breakListInfo.getXk_jdrq()));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_permit;
    }
}
