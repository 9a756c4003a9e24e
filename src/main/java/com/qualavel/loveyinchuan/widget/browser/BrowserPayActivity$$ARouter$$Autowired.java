package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrowserPayActivity substitute = (BrowserPayActivity)target;
    // The keys match the field names, including the spelling "jumpPosotion". payItemCode is null
    // when absent; jumpPosotion then keeps its current value.
    substitute.payItemCode = substitute.getIntent().getStringExtra("payItemCode");
    substitute.jumpPosotion = substitute.getIntent().getIntExtra("jumpPosotion", substitute.jumpPosotion);
  }
}
