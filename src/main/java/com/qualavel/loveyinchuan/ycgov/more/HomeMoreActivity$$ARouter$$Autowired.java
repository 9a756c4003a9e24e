/*
 * Copies the launching Intent's extras into the @Autowired fields of a HomeMoreActivity when
 * ARouter injects it; the cast means the target must be that activity.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;

public class HomeMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeMoreActivity substitute = (HomeMoreActivity)target;
    // A missing "locateGroup" extra keeps the field's current value, 0 by default, and missing
    // parcelables leave weatherInfo and nowBean null.
    substitute.locateGroup = substitute.getIntent().getIntExtra("locateGroup", substitute.locateGroup);
    substitute.weatherInfo = (WeatherInfo) substitute.getIntent().getParcelableExtra("weatherInfo");
    substitute.nowBean = (NowBean) substitute.getIntent().getParcelableExtra("nowBean");
  }
}
