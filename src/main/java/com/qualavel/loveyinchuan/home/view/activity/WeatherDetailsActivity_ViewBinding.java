/*
 * Binds the weather-detail views and the back-button click to fields of a WeatherDetailsActivity,
 * then releases them. The constructor finds each view by resource id under the source view and
 * stores it in the target's fields. It also attaches a debounced click listener that calls the
 * target's onViewClicked. unbind nulls those fields, detaches the listener and clears the stored
 * target, so a second unbind throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class WeatherDetailsActivity_ViewBinding<T extends WeatherDetailsActivity>
    implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove the listener attached to it.
   */
  private View view2131298227;

  @UiThread
  public WeatherDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, with the
    // quoted description in the message.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvWeatherState = Utils.findRequiredViewAsType(source, R.id.tv_weather_state, "field 'tvWeatherState'", TextView.class);
    target.tvCurrentTmp = Utils.findRequiredViewAsType(source, R.id.tv_current_tmp, "field 'tvCurrentTmp'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvMaxTmp1 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp1, "field 'tvMaxTmp1'", TextView.class);
    target.tvMinTmp1 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp1, "field 'tvMinTmp1'", TextView.class);
    target.tvMaxTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp2, "field 'tvMaxTmp2'", TextView.class);
    target.tvMinTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp2, "field 'tvMinTmp2'", TextView.class);
    target.tvMaxTmp3 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp3, "field 'tvMaxTmp3'", TextView.class);
    target.tvMinTmp3 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp3, "field 'tvMinTmp3'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.ivTomorrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_icon, "field 'ivTomorrowIcon'", ImageView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.ivAfterIcon = Utils.findRequiredViewAsType(source, R.id.iv_after_icon, "field 'ivAfterIcon'", ImageView.class);
    target.tvExponent = Utils.findRequiredViewAsType(source, R.id.tv_exponent, "field 'tvExponent'", TextView.class);
    target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
    target.tvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_air_pressure, "field 'tvAirPressure'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvUltraviolet = Utils.findRequiredViewAsType(source, R.id.tv_ultraviolet, "field 'tvUltraviolet'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The back button is bound only for its click, so it is kept here rather than in a target
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298227 = view;
    // The debouncing listener ignores clicks arriving in quick succession, so rapid taps trigger
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, not this.target, so clicks still reach the
        // activity until unbind removes this listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to views in its hierarchy.
    target.tvCityName = null;
    target.tvWeatherState = null;
    target.tvCurrentTmp = null;
    target.tvDate1 = null;
    target.tvMaxTmp1 = null;
    target.tvMinTmp1 = null;
    target.tvMaxTmp2 = null;
    target.tvMinTmp2 = null;
    target.tvMaxTmp3 = null;
    target.tvMinTmp3 = null;
    target.tvDate2 = null;
    target.ivTomorrowIcon = null;
    target.tvDate3 = null;
    target.ivAfterIcon = null;
    target.tvExponent = null;
    target.tvAirQuality = null;
    target.tvAirPressure = null;
    target.tvWindSpeed = null;
    target.tvUltraviolet = null;
    target.recycler = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which
    // captures the target.
    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    // Cleared last, so any later unbind call fails the check above.
    this.target = null;
  }
}
