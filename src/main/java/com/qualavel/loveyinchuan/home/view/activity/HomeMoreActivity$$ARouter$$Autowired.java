/*
 * Copies the "locateGroup" int extra from a HomeMoreActivity's launching Intent into its
 * locateGroup field when ARouter injects it. Without that extra, the field keeps its current
 * value, because that value is passed as the default.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeMoreActivity substitute = (HomeMoreActivity)target;
    substitute.locateGroup = substitute.getIntent().getIntExtra("locateGroup", substitute.locateGroup);
  }
}
