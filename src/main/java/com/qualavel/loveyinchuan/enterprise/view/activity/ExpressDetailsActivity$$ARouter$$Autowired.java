/*
 * Fills the activity's `expressInfo` field from the intent that launched it. `inject` casts the
 * target to `ExpressDetailsActivity` and reads the parcelable extra stored under the key
 * "expressInfo".
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.enterprise.model.ExpressInfo;

public class ExpressDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressDetailsActivity substitute = (ExpressDetailsActivity)target;
    // The extra key must match the key the sender used; if the key is missing,
    // `getParcelableExtra` returns null and the activity gets a null `expressInfo`.
    substitute.expressInfo = (ExpressInfo) substitute.getIntent().getParcelableExtra("expressInfo");
  }
}
