/*
 * Copies the routed activity's Intent extras "title" (a String) and "pic" (a Parcelable Pic) into
 * its fields. ARouter runs this when the activity calls inject, which must happen before those
 * fields are read.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.take_picture.model.Pic;

public class ProblemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProblemDetailActivity substitute = (ProblemDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.pic = (Pic)substitute.getIntent().getParcelableExtra("pic");
  }
}
