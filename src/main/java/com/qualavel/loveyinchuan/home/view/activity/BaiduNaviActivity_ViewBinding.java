/*
 * Butter Knife view binder for BaiduNaviActivity. The constructor finds mapView and lv_parking in
 * the layout and sends debounced clicks on iv_back to onBack, and unbind reverses each of these
 * steps.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.qualavel.loveyinchuan.R;

public class BaiduNaviActivity_ViewBinding<T extends BaiduNaviActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131298227;

  @UiThread
  public BaiduNaviActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookup fails if the view is missing or has another type, so the layout must contain both
    // ids.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bd_mapview, "field 'mapView'", MapView.class);
    target.lv_parking = Utils.findRequiredViewAsType(source, R.id.lv_parking, "field 'lv_parking'", ListView.class);
    view2131298227 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131298227.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.lv_parking = null;

    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    this.target = null;
  }
}
