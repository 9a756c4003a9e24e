/*
 * Connects PapersDetailsActivity's four text views and its image RecyclerView to views found by id
 * under a layout root, and clears those fields again on unbind. The constructor fills every field
 * at once. unbind nulls them and drops the activity, and may be called only once.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class PapersDetailsActivity_ViewBinding<T extends PapersDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PapersDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.tvCertsNumValue = Utils.findRequiredViewAsType(source, R.id.tvCertsNumValue, "field 'tvCertsNumValue'", TextView.class);
    target.tvCompanyNameValue = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameValue, "field 'tvCompanyNameValue'", TextView.class);
    target.tvCertsNameValue = Utils.findRequiredViewAsType(source, R.id.tvCertsNameValue, "field 'tvCertsNameValue'", TextView.class);
    target.tvRegDateValue = Utils.findRequiredViewAsType(source, R.id.tvRegDateValue, "field 'tvRegDateValue'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the views lets them be garbage-collected while the activity object still exists.
    target.tvCertsNumValue = null;
    target.tvCompanyNameValue = null;
    target.tvCertsNameValue = null;
    target.tvRegDateValue = null;
    target.gvImages = null;

    // Clearing target both releases the activity and marks this binding as used up.
    this.target = null;
  }
}
