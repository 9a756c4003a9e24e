/*
 * Copies the Parcelable intent extra keyed "info" into PapersDetailsActivity.info whenever
 * ARouter's inject is called on that activity, which initView does before it reads any field of
 * info.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.ycgov.my.model.PapersInfo;

public class PapersDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PapersDetailsActivity substitute = (PapersDetailsActivity)target;
    // The key must match the "info" name the caller put into the intent; with no such extra,
    // getParcelableExtra returns null and info stays null.
    substitute.info = (PapersInfo) substitute.getIntent().getParcelableExtra("info");
  }
}
