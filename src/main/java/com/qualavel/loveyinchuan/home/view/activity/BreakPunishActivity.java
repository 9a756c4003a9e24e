/*
 * Shows one record read through its Cf_ getters, passed in by route, much like the permit screen
 * but with another layout and getter set. initView fills companyName, breakListInfo and
 * creditUsername from the launch Intent through ARouter and writes the two header lines. Only when
 * breakListInfo is non-null does it fill 27 detail rows. Plain values go through
 * CommonUtils.getValue with an empty second argument, and three date values go through
 * changeStringToDate. Every @BindView field has to hold its view before initView runs, as none is
 * null-checked.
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

@Route(path = "/home/break/punish")
public class BreakPunishActivity extends BaseActivity {
    @Autowired
    String companyName;
    /**
     * Same Parcelable type as the permit screen, but only its Cf_ getters and getBz are read here;
     * when it is absent, every detail row keeps its layout text.
     */
    @Autowired
    BreakCreditListInfo breakListInfo;
    @Autowired
    String creditUsername;
    /**
     * Shows creditUsername, unlike the permit screen, which uses tv_credit_username for it.
     */
    @BindView(R.id.tv_lay_user_name)
    TextView tv_lay_user_name;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Row ids reuse the tv_break_permit_content names, so they must exist under those names in
     * activity_break_punish.
     */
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
    @BindView(R.id.tv_break_permit_content26)
    TextView tvBreakPermitContent26;
    @BindView(R.id.tv_break_permit_content27)
    TextView tvBreakPermitContent27;
    @BindView(R.id.tv_break_permit_content28)
    TextView tvBreakPermitContent28;

    @Override
    protected void initView() {
        // Must come before the reads below, or all three route fields are still null.
        ARouter.getInstance().inject(this);
        setTitle("行政处罚详情", true);
        // A null extra shows as empty text rather than throwing.
        tvCompanyName.setText(companyName);
        tv_lay_user_name.setText(creditUsername);
        // Only the detail rows depend on the record; the header lines are set regardless.
        if (breakListInfo != null) {
            // Each plain value passes "" as getValue's second argument. The getter chosen on each
            // line is the sole mapping from record field to row, so moving a row in the layout
            // means editing its line here.
            tvBreakPermitContent1.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_mc(),""));
            tvBreakPermitContent2.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_lb(),""));
            tvBreakPermitContent3.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_shxym(),""));
            tvBreakPermitContent4.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_gszc(),""));
            tvBreakPermitContent5.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_zzjg(),""));
            tvBreakPermitContent6.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_swdj(),""));
            tvBreakPermitContent7.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_sydw(),""));
            tvBreakPermitContent8.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_shzz(),""));
            tvBreakPermitContent9.setText(CommonUtils.getValue(breakListInfo.getCf_frdb(),""));
            tvBreakPermitContent10.setText(CommonUtils.getValue(breakListInfo.getCf_fr_zjlx(),""));
            tvBreakPermitContent11.setText(CommonUtils.getValue(breakListInfo.getCf_fr_zjhm(),""));
            tvBreakPermitContent12.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_zjlx(),""));
            tvBreakPermitContent13.setText(CommonUtils.getValue(breakListInfo.getCf_xdr_zjhm(),""));
            tvBreakPermitContent14.setText(CommonUtils.getValue(breakListInfo.getCf_wsh(),""));
            tvBreakPermitContent15.setText(CommonUtils.getValue(breakListInfo.getCf_wfxw(),""));
            tvBreakPermitContent16.setText(CommonUtils.getValue(breakListInfo.getCf_sy(),""));
            tvBreakPermitContent17.setText(CommonUtils.getValue(breakListInfo.getCf_yj(),""));
            tvBreakPermitContent18.setText(CommonUtils.getValue(breakListInfo.getCf_cflb(),""));
            tvBreakPermitContent19.setText(CommonUtils.getValue(breakListInfo.getCf_nr(),""));
            tvBreakPermitContent20.setText(CommonUtils.getValue(breakListInfo.getCf_nr_fk(),""));
            tvBreakPermitContent21.setText(CommonUtils.getValue(breakListInfo.getCf_nr_zkdx(),""));
            // Rows 23 to 25 show dates, so they go through changeStringToDate without a ""
            // default.
            tvBreakPermitContent23.setText(CommonUtils.changeStringToDate(breakListInfo.getCf_jdrq()));
            tvBreakPermitContent24.setText(CommonUtils.changeStringToDate(breakListInfo.getCf_yxq()));
            tvBreakPermitContent25.setText(CommonUtils.changeStringToDate(breakListInfo.getCf_gsjzq()));
            tvBreakPermitContent26.setText(CommonUtils.getValue(breakListInfo.getCf_cfjg(),""));
            tvBreakPermitContent27.setText(CommonUtils.getValue(breakListInfo.getCf_cfjgdm(),""));
            // getBz is shared with the permit screen, which shows it in its content25 row instead
            // of content28.
            tvBreakPermitContent28.setText(CommonUtils.getValue(breakListInfo.getBz(),""));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_punish;
    }

}
