package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills title and type of GuidePayActivity from its launching intent.
 */
public class GuidePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This lookup result is not read again in inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuidePayActivity substitute = (GuidePayActivity)target;
    // title becomes null when the intent has no "title" extra.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // type keeps its current field value when the intent has no "type" extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
