/*
 * Shows one credit-list entry: the company name, plus the four BreakCreditListInfo fields, each
 * copied into its own text view. All data comes from the intent through ARouter injection at the
 * start of initView. type selects the title.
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

@Route(path = "/home/break/name_list")
public class NameListDetailActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @Autowired
    String companyName;
    @Autowired
    BreakCreditListInfo breakListInfo;
    @Autowired
    int type;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // Type 4 selects the blacklist title; every other value, including 0 from a missing extra,
        // gets the red-list title.
        setTitle(type==4?"黑名单":"守信红名单", true);
        tvCompanyName.setText(companyName);
        // When no entry was passed, the four detail views keep their layout text and only the
        // company name is set.
        if (breakListInfo != null){
            tvReason.setText(breakListInfo.getLrsy());
            tvTime.setText(breakListInfo.getLrsj());
            tvName.setText(breakListInfo.getZtmc());
            tvCode.setText(breakListInfo.getZtdm());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_list_detail;
    }

}
