/*
 * Fills the detail activity's medicalInfo field from the Parcelable intent extra keyed
 * "medicalInfo". It runs when the activity calls ARouter's inject, and the field stays null when
 * the launching intent used another key.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;

public class MedicalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedicalDetailActivity substitute = (MedicalDetailActivity)target;
    // getParcelableExtra gives null when no extra with this key was put in the intent.
    substitute.medicalInfo = (MedicalInfo) substitute.getIntent().getParcelableExtra("medicalInfo");
  }
}
