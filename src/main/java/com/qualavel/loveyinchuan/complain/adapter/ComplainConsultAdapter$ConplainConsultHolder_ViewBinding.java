package com.qualavel.loveyinchuan.complain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

/**
 * Fills the holder's view fields from the inflated row; each required view must exist in the
 * layout with the right type or binding fails.
 */
public class ComplainConsultAdapter$ConplainConsultHolder_ViewBinding<T extends ComplainConsultAdapter.ConplainConsultHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComplainConsultAdapter$ConplainConsultHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ccType = Utils_2.findRequiredViewAsType(source, R.id.cc_type, "field 'ccType'", TextView.class);
    target.ccStatus = Utils_2.findRequiredViewAsType(source, R.id.cc_status, "field 'ccStatus'", TextView.class);
    target.splitLine = Utils_2.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.ccTime = Utils_2.findRequiredViewAsType(source, R.id.cc_time, "field 'ccTime'", TextView.class);
    target.ccTitle = Utils_2.findRequiredViewAsType(source, R.id.cc_title, "field 'ccTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the holder stops holding references to views after unbinding.
    target.ccType = null;
    target.ccStatus = null;
    target.splitLine = null;
    target.ccTime = null;
    target.ccTitle = null;

    this.target = null;
  }
}
