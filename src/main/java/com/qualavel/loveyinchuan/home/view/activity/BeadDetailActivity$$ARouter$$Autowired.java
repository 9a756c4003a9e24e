/*
 * Copies the int extra "houseId" from the Intent that launched BeadDetailActivity into its houseId
 * field whenever ARouter injects into that activity.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeadDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeadDetailActivity substitute = (BeadDetailActivity)target;
    // The field's current value is the fallback, so a missing "houseId" extra leaves it at 0.
    substitute.houseId = substitute.getIntent().getIntExtra("houseId", substitute.houseId);
  }
}
