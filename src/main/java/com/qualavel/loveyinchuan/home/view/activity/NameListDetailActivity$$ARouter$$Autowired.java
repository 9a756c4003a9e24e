/*
 * Fills NameListDetailActivity's autowired fields from its launch intent when inject runs:
 * companyName as a string, breakListInfo as a Parcelable, and type as an int.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;

public class NameListDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NameListDetailActivity substitute = (NameListDetailActivity)target;
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    // This is null when the extra is missing, and the activity checks for that before reading it.
    substitute.breakListInfo = substitute.getIntent().getParcelableExtra("breakListInfo");
    // If the extra is missing, type keeps its default of 0, which selects the red-list title.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
