/*
 * Copies the "recordBean" Parcelable extra from the launching Intent into
 * CCRecordDetailActivity.recordBean whenever ARouter injection runs on that activity.
 */
package com.qualavel.loveyinchuan.complain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;

public class CCRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CCRecordDetailActivity substitute = (CCRecordDetailActivity)target;
    // The key must match the extra name the caller sets on the route; when that extra is absent,
    // getParcelableExtra returns null and the field stays null.
    substitute.recordBean = (ComplainConsultRecordBean) substitute.getIntent().getParcelableExtra("recordBean");
  }
}
