/*
 * Fills PicDetailActivity's title and pic from the launching intent's "title" and "pic" extras
 * when ARouter injects into it.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.take_picture.model.Pic;

public class PicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicDetailActivity substitute = (PicDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing extra leaves the field null.
    substitute.pic = substitute.getIntent().getParcelableExtra("pic");
  }
}
