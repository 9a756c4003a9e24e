/*
 * When ARouter injects into a GuidePayDetailsActivity, copies the "title", "imageId" and
 * "imageId2" extras from the launching intent into its fields. The serialization service is looked
 * up first for each injection.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuidePayDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuidePayDetailsActivity substitute = (GuidePayDetailsActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The default passed is the field's current value, so a missing extra leaves the int
    // unchanged; uninitialised, that is 0.
    substitute.imageId = substitute.getIntent().getIntExtra("imageId", substitute.imageId);
    substitute.imageId2 = substitute.getIntent().getIntExtra("imageId2", substitute.imageId2);
  }
}
