/*
 * Reads the companyName, breakListInfo and creditUsername extras from a BreakPunishActivity's
 * launch Intent into its fields when ARouter injection runs. It assumes target is that activity,
 * and the cast fails otherwise.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;

public class BreakPunishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakPunishActivity substitute = (BreakPunishActivity)target;
    // An absent extra leaves its field null, and nothing here reports it.
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    substitute.breakListInfo = substitute.getIntent().getParcelableExtra("breakListInfo");
    substitute.creditUsername = substitute.getIntent().getStringExtra("creditUsername");
  }
}
