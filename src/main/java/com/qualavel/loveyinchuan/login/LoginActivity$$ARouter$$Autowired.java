/*
 * Copies the routing extras from the launching Intent into LoginActivity's annotated fields when
 * ARouter injects it: the redirect target string, the home page index and the forwarded Bundle.
 */
package com.qualavel.loveyinchuan.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.redirectToWhenSuccess = substitute.getIntent().getStringExtra("redirect");
    // With no "homePage" extra, the field keeps its current value, which LoginActivity sets to -1.
    substitute.redirectHomePage = substitute.getIntent().getIntExtra("homePage", substitute.redirectHomePage);
    substitute.redirectData = (Bundle) substitute.getIntent().getParcelableExtra("data");
  }
}
