/*
 * Fills MyQRActivity's autowired fields from its launch intent when ARouter.inject is called:
 * qrCodeStr and phone as strings, id as an int.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyQRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyQRActivity substitute = (MyQRActivity)target;
    substitute.qrCodeStr = substitute.getIntent().getStringExtra("qrCodeStr");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // If the id extra is missing, id keeps its current value, 0 by default, and MyQRActivity then
    // hides its delete button.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
