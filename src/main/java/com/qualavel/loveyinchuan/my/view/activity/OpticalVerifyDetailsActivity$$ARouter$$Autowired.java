/*
 * Copies the launching intent's int extra "value" into OpticalVerifyDetailsActivity.value when the
 * activity calls ARouter's inject. If the extra is absent, the field keeps its current value.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpticalVerifyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpticalVerifyDetailsActivity substitute = (OpticalVerifyDetailsActivity)target;
    substitute.value = substitute.getIntent().getIntExtra("value", substitute.value);
  }
}
