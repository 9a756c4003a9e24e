/*
 * Binds an ETC booking form. It stores the name, phone, province-name, plate-number,
 * province-select and branch views in the activity's fields. It also wires three click targets to
 * numberSelect, onBranchSelect and onViewClicked. The three clickable views are kept here as well,
 * because unbind must clear their listeners after nulling the activity's fields.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class EtcBookingActivity_ViewBinding<T extends EtcBookingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach its click listener; the same view is also in the
   * activity's ivProvincialSelect field.
   */
  private View provincialSelectView;

  private View branchView;

  private View affirmView;

  @UiThread
  public EtcBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProvincialName = Utils.findRequiredViewAsType(source, R.id.tv_provincial_name, "field 'tvProvincialName'", TextView.class);
    target.etPlateNumbe = Utils.findRequiredViewAsType(source, R.id.et_plate_numbe, "field 'etPlateNumbe'", EditText.class);
    // One lookup serves both the field and the click method, hence the combined description;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_provincial_select, "field 'ivProvincialSelect' and method 'numberSelect'");
    target.ivProvincialSelect = Utils.castView(view, R.id.iv_provincial_select, "field 'ivProvincialSelect'", ImageView.class);
    provincialSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.numberSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch, "field 'tvBranch' and method 'onBranchSelect'");
    target.tvBranch = Utils.castView(view, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBranchSelect();
      }
    });
    // The confirm button is never stored on the activity; it only gets a click listener that calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onViewClicked'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvProvincialName = null;
    target.etPlateNumbe = null;
    target.ivProvincialSelect = null;
    target.tvBranch = null;

    // The listener views are separate references held here, so nulling the activity's fields first
    // does not lose them.
    provincialSelectView.setOnClickListener(null);
    provincialSelectView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;

    this.target = null;
  }
}
