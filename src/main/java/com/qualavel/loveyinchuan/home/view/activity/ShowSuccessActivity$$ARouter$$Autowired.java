/*
 * Copies the title string and the two resource id extras from the launching intent into the
 * success screen. A missing title extra leaves title null, while missing id extras keep the
 * fields' current values, which are 0 unless set earlier; the serialization service is also looked
 * up each time.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowSuccessActivity substitute = (ShowSuccessActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.resultResID = substitute.getIntent().getIntExtra("resultResID", substitute.resultResID);
    substitute.descResID = substitute.getIntent().getIntExtra("descResID", substitute.descResID);
  }
}
