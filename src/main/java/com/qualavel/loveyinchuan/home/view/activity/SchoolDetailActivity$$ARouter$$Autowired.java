/*
 * Copies the "schoolId" int extra from the launching intent into the detail screen, keeping the
 * field's current value as the default when the extra is absent; it also looks up the
 * serialization service on each inject.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolDetailActivity substitute = (SchoolDetailActivity)target;
    substitute.schoolId = substitute.getIntent().getIntExtra("schoolId", substitute.schoolId);
  }
}
