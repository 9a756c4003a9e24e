/*
 * Reads the creditUsername, companyName and breakListInfo extras from a BreakPermitActivity's
 * launch Intent into its fields when ARouter injection runs; target must be that activity or the
 * cast fails.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;

public class BreakPermitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakPermitActivity substitute = (BreakPermitActivity)target;
    // Keys must match the ones the caller puts; an absent extra leaves its field null.
    substitute.creditUsername = substitute.getIntent().getStringExtra("creditUsername");
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    substitute.breakListInfo = substitute.getIntent().getParcelableExtra("breakListInfo");
  }
}
