/*
 * Connects a CarMessageActivity to its layout: it stores six views in the activity's fields and
 * wires four click targets. The type, brand and color labels are both fields and click targets.
 * All three call the same onViewClicked with the tapped view, so the activity tells them apart by
 * that view. The number-select icon calls numberSelect and has no field. unbind clears the fields,
 * removes the four listeners, and can run only once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CarMessageActivity_ViewBinding<T extends CarMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here until unbind removes its listener.
   */
  private View view2131300294;

  private View view2131299962;

  private View view2131300022;

  private View view2131298237;

  @UiThread
  public CarMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the view, and
    // castView checks that it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131300294 = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled after the
    // previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view2131299962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onViewClicked'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
    view2131300022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields and the province label are bound as fields only; they get no listeners,
    // so unbind has nothing to detach for them.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etEngine = Utils.findRequiredViewAsType(source, R.id.et_engine, "field 'etEngine'", EditText.class);
    target.tvProvincialName = Utils.findRequiredViewAsType(source, R.id.tv_provincial_name, "field 'tvProvincialName'", TextView.class);
    // The number-select icon needs no field, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_car_number_select, "method 'numberSelect'");
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.etNumber = null;
    target.etEngine = null;
    target.tvProvincialName = null;

    // Removing each listener before dropping the view reference stops the views from keeping the
    // activity alive through the anonymous listeners.
    view2131300294.setOnClickListener(null);
    view2131300294 = null;
    view2131299962.setOnClickListener(null);
    view2131299962 = null;
    view2131300022.setOnClickListener(null);
    view2131300022 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;

    this.target = null;
  }
}
