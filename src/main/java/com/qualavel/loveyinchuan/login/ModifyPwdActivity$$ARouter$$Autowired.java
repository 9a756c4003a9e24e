/*
 * Copies the "phone" and "code" string extras from the launching Intent into ModifyPwdActivity's
 * fields when ARouter injects it. A missing extra leaves the field null.
 */
package com.qualavel.loveyinchuan.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPwdActivity substitute = (ModifyPwdActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
