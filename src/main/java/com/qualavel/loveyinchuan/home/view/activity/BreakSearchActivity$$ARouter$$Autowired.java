/*
 * Fills BreakSearchActivity's breakInfo field from the Parcelable extra named breakInfo in the
 * intent that started it, so the activity's intent must be available when inject runs.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;

public class BreakSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakSearchActivity substitute = (BreakSearchActivity)target;
    // If the intent carries no such extra, breakInfo is set to null.
    substitute.breakInfo = substitute.getIntent().getParcelableExtra("breakInfo");
    
  }
}
