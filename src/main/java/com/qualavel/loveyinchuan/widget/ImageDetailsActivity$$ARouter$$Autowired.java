/*
 * Fills ImageDetailsActivity's bitmap field from the launching intent when the activity calls
 * ARouter's inject.
 */
package com.qualavel.loveyinchuan.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageDetailsActivity substitute = (ImageDetailsActivity)target;
    // The cast assumes the target is an ImageDetailsActivity. The field becomes null when the
    // intent has no "bitmap" extra.
    substitute.bitmap = substitute.getIntent().getStringExtra("bitmap");
  }
}
