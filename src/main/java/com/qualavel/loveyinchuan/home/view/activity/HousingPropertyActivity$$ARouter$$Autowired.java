package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HousingPropertyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HousingPropertyActivity substitute = (HousingPropertyActivity)target;
    // Null when the Intent has no "activeId" extra. HousingPropertyActivity only reads activeId
    // when no "data" list was passed.
    substitute.activeId = substitute.getIntent().getStringExtra("activeId");
  }
}
