/*
 * When ARouter injects the target activity, copies the launching intent's companyName, type and
 * creditUser extras into its matching fields.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BreakCreditListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakCreditListActivity substitute = (BreakCreditListActivity)target;
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    // A missing type extra leaves the field at its current value, which is 0 unless it was set
    // earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.creditUser = substitute.getIntent().getStringExtra("creditUser");
  }
}
