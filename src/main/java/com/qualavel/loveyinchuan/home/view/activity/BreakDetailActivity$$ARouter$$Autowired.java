/*
 * Copies the Parcelable intent extra keyed "breakInfo" into a BreakDetailActivity's breakInfo
 * field when the activity asks ARouter to inject it.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;

public class BreakDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakDetailActivity substitute = (BreakDetailActivity)target;
    // The key must match the extra name used when navigating here, otherwise getParcelableExtra
    // yields null and breakInfo stays null.
    substitute.breakInfo = (BreakSearchInfo) substitute.getIntent().getParcelableExtra("breakInfo");
  }
}
