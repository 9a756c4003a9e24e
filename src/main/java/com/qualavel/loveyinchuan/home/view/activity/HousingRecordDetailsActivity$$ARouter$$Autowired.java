/*
 * Fills the details activity's recordInfo field from the Parcelable intent extra keyed
 * "recordInfo". It runs when the activity calls ARouter's inject, and the field stays null when
 * the launching intent used another key.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.RecordInfo;

public class HousingRecordDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HousingRecordDetailsActivity substitute = (HousingRecordDetailsActivity)target;
    // getParcelableExtra gives null when the extra is absent, and initView's null check covers
    // that case.
    substitute.recordInfo = (RecordInfo) substitute.getIntent().getParcelableExtra("recordInfo");
  }
}
