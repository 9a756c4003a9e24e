/*
 * Copies the "spotID" int extra from the launching intent into TravelDetailActivity's spotID
 * field, keeping the field's current value when the extra is absent.
 */
package com.qualavel.loveyinchuan.travel.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TravelDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TravelDetailActivity substitute = (TravelDetailActivity)target;
    substitute.spotID = substitute.getIntent().getIntExtra("spotID", substitute.spotID);
  }
}
