/*
 * Fills QrCodeActivity's qrCodeStr from the launching intent's "qrCodeStr" string extra when
 * ARouter injection runs on that activity; the field stays null if the extra is absent.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a QrCodeActivity, or this cast throws.
    QrCodeActivity substitute = (QrCodeActivity)target;
    substitute.qrCodeStr = substitute.getIntent().getStringExtra("qrCodeStr");
  }
}
