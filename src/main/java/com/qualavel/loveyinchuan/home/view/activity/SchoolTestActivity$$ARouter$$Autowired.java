/*
 * Copies the "locateGroup" int extra from the launching intent into the test school screen,
 * keeping the field's current value (0 as initialised) when the extra is missing; it also fetches
 * the serialization service each time.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolTestActivity substitute = (SchoolTestActivity)target;
    substitute.locateGroup = substitute.getIntent().getIntExtra("locateGroup", substitute.locateGroup);
  }
}
