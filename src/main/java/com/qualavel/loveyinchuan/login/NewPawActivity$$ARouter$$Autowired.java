/*
 * Copies the launching Intent's "phone" and "code" string extras into the phone and code fields of
 * the NewPawActivity passed to inject.
 */
package com.qualavel.loveyinchuan.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPawActivity substitute = (NewPawActivity)target;
    // getStringExtra yields null when the extra is absent, so the activity must handle null phone
    // or code values.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
