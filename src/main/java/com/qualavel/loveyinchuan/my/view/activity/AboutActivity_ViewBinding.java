/*
 * Connects an AboutActivity to its layout. The constructor finds the two labels and stores them in
 * the activity's fields. It then routes a debounced click on the agreement label and a long press
 * on the launcher icon to the activity's handlers, and unbind undoes all of this once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners are kept here so unbind can detach those listeners later.
   */
  private View view2131299899;

  private View view2131298206;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change fails at bind time rather than later.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'clickUserAgreement'");
    view2131299899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLauncher, "method 'clickLauncher'");
    view2131298206 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clickLauncher();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.tvDesc = null;

    // Detaching the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view2131299899.setOnClickListener(null);
    view2131299899 = null;
    view2131298206.setOnLongClickListener(null);
    view2131298206 = null;

    this.target = null;
  }
}
