/*
 * Copies the int extra "value" from the launching intent into DetentionDetailsActivity.value
 * during ARouter injection. If that extra is absent, the field keeps its current value, which is 0
 * unless it was set before.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetentionDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetentionDetailsActivity substitute = (DetentionDetailsActivity)target;
    substitute.value = substitute.getIntent().getIntExtra("value", substitute.value);
  }
}
