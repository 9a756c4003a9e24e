/*
 * Binds the five views of one complaint or consultation row to the holder's fields on construction
 * and sets them back to null on unbind. Each lookup by id fails at once if the inflated row lacks
 * that id.
 */
package com.qualavel.loveyinchuan.complain.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ComplainConsultAdapter$ConplainConsultHolder_ViewBinding<T extends ComplainConsultAdapter.ConplainConsultHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComplainConsultAdapter$ConplainConsultHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing. The typed
    // lookups also cast the found view to TextView.
    target.ccType = Utils.findRequiredViewAsType(source, R.id.cc_type, "field 'ccType'", TextView.class);
    target.ccStatus = Utils.findRequiredViewAsType(source, R.id.cc_status, "field 'ccStatus'", TextView.class);
    // The split line is bound as a plain View, so it needs no cast.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.ccTime = Utils.findRequiredViewAsType(source, R.id.cc_time, "field 'ccTime'", TextView.class);
    target.ccTitle = Utils.findRequiredViewAsType(source, R.id.cc_title, "field 'ccTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccType = null;
    target.ccStatus = null;
    target.splitLine = null;
    target.ccTime = null;
    target.ccTitle = null;

    // Dropping the target reference is what makes a repeated unbind detectable.
    this.target = null;
  }
}
