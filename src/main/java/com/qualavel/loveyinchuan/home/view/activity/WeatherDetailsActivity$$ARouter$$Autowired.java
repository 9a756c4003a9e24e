/*
 * Fills WeatherDetailsActivity's weatherInfo and nowBean from the Parcelable extras with the same
 * keys in its launching intent; ARouter.getInstance().inject(activity) reaches this inject. An
 * absent extra leaves its field null, and setData checks for that before use.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;

public class WeatherDetailsActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeatherDetailsActivity substitute = (WeatherDetailsActivity)target;
    substitute.weatherInfo = (WeatherInfo) substitute.getIntent().getParcelableExtra("weatherInfo");
    substitute.nowBean = (NowBean) substitute.getIntent().getParcelableExtra("nowBean");
  }
}
