/*
 * Sets MessageSessionActivity's session field from the intent's "session" parcelable extra. The
 * activity triggers this through ARouter.getInstance().inject(this). If the extra is absent,
 * session becomes null.
 */
package com.qualavel.loveyinchuan.message.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.message.model.MessageSession;

public class MessageSessionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageSessionActivity substitute = (MessageSessionActivity)target;
    substitute.session = (MessageSession)substitute.getIntent().getParcelableExtra("session");
  }
}
