/*
 * Copies the "itemName" string extra from the launching intent into a SearchContentActivity, so
 * the activity can read it after calling ARouter's inject on itself.
 */
package com.qualavel.loveyinchuan.ycgov.discover.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchContentActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchContentActivity substitute = (SearchContentActivity)target;
    // getStringExtra returns null when the intent has no "itemName" extra, so the field can be
    // null for both fragments.
    substitute.itemName = substitute.getIntent().getStringExtra("itemName");
  }
}
