/*
 * When ARouter injection runs, sets the activity's pictureType field from the launching intent's
 * "pictureType" string extra. It also resolves a SerializationService through ARouter.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TakePicReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakePicReportActivity substitute = (TakePicReportActivity)target;
    // getStringExtra returns null when the extra is absent, so even then the field's "0" default
    // is overwritten.
    substitute.pictureType = substitute.getIntent().getStringExtra("pictureType");
  }
}
