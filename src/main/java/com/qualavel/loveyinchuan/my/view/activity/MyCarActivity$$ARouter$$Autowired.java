/*
 * Copies the integer "jumpCode" extra from the launching intent into a MyCarActivity's jumpCode
 * field when ARouter injects it. If the extra is absent, the field keeps its current value, which
 * is 0 by default.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCarActivity substitute = (MyCarActivity)target;
    substitute.jumpCode = substitute.getIntent().getIntExtra("jumpCode", substitute.jumpCode);
  }
}
