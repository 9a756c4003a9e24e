/*
 * Looks up every annotated view of the weather detail fragment in the given source view and
 * assigns each one to its matching field, then sets them all back to null on unbind. Each lookup
 * throws if its id is missing or the view has another type, so the fragment layout must contain
 * all sixteen ids.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class WeatherDetailsFragment_ViewBinding<T extends WeatherDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WeatherDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the lookup fails.
    target.tvWeatherState = Utils.findRequiredViewAsType(source, R.id.tv_weather_state, "field 'tvWeatherState'", TextView.class);
    target.tvCurrentTmp = Utils.findRequiredViewAsType(source, R.id.tv_current_tmp, "field 'tvCurrentTmp'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvMaxTmp1 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp1, "field 'tvMaxTmp1'", TextView.class);
    target.tvMaxTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp2, "field 'tvMaxTmp2'", TextView.class);
    target.tvMaxTmp3 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp3, "field 'tvMaxTmp3'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    // The two icon fields are the only ImageView lookups; recycler is a RecyclerView and the rest
    // are TextView.
    target.ivTomorrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_icon, "field 'ivTomorrowIcon'", ImageView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.ivAfterIcon = Utils.findRequiredViewAsType(source, R.id.iv_after_icon, "field 'ivAfterIcon'", ImageView.class);
    target.tvExponent = Utils.findRequiredViewAsType(source, R.id.tv_exponent, "field 'tvExponent'", TextView.class);
    target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
    target.tvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_air_pressure, "field 'tvAirPressure'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvUltraviolet = Utils.findRequiredViewAsType(source, R.id.tv_ultraviolet, "field 'tvUltraviolet'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the fragment no longer holds any of the views after unbind.
    target.tvWeatherState = null;
    target.tvCurrentTmp = null;
    target.tvDate1 = null;
    target.tvMaxTmp1 = null;
    target.tvMaxTmp2 = null;
    target.tvMaxTmp3 = null;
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

    // Clearing target arms the check at the top for any later unbind.
    this.target = null;
  }
}
