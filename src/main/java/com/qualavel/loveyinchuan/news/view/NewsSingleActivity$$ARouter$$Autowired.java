/*
 * Fills a NewsSingleActivity's title and publicityTypeID fields from the launching Intent's string
 * extras of the same names when inject runs. An extra that is absent leaves its field null.
 */
package com.qualavel.loveyinchuan.news.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsSingleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsSingleActivity substitute = (NewsSingleActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.publicityTypeID = substitute.getIntent().getStringExtra("publicityTypeID");
  }
}
