/*
 * Binds the licence plate screen to its activity. The constructor fills the etPlateNumbe input and
 * the tvProvincialName label of the activity. It wires the rl_car_number_select area and the
 * tvQuery view to numberSelect and onViewClicked through debouncing click listeners. Those two
 * clickable views are kept only in this object, so unbind can detach their listeners before it
 * nulls the fields and the target.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class LicensePlateActivity_ViewBinding<T extends LicensePlateActivity> implements Unbinder {
  protected T target;

  private View rlCarNumberSelectView;
  private View tvQueryView;

  @UiThread
  public LicensePlateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPlateNumbe = Utils.findRequiredViewAsType(source, R.id.et_plate_numbe, "field 'etPlateNumbe'", EditText.class);
    target.tvProvincialName = Utils.findRequiredViewAsType(source, R.id.tv_provincial_name, "field 'tvProvincialName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_number_select, "method 'numberSelect'");
    rlCarNumberSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
    tvQueryView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlateNumbe = null;
    target.tvProvincialName = null;

    // Clearing each listener before dropping the view reference releases the anonymous listener
    // that holds target.
    rlCarNumberSelectView.setOnClickListener(null);
    rlCarNumberSelectView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;

    this.target = null;
  }
}
