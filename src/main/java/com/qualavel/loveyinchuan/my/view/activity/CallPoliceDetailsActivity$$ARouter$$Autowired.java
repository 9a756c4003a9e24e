/*
 * Fills the @Autowired field of a CallPoliceDetailsActivity from the intent that launched it.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CallPoliceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallPoliceDetailsActivity substitute = (CallPoliceDetailsActivity)target;
    // If the intent has no "value" extra, the field keeps its current value, which is 0 unless
    // something set it earlier.
    substitute.value = substitute.getIntent().getIntExtra("value", substitute.value);
  }
}
