package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserNoBarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrowserNoBarActivity substitute = (BrowserNoBarActivity)target;
    // Reads extra "img"; when absent the field keeps its current value, 0 by default.
    substitute.img = substitute.getIntent().getIntExtra("img", substitute.img);
  }
}
