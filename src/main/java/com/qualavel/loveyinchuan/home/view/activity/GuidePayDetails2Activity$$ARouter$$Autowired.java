/*
 * When ARouter injects into a GuidePayDetails2Activity, copies the "title" string extra from the
 * launching intent into its title field. The serialization service is looked up first for each
 * injection.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuidePayDetails2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuidePayDetails2Activity substitute = (GuidePayDetails2Activity)target;
    // If the intent has no "title" extra, the field becomes null.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
