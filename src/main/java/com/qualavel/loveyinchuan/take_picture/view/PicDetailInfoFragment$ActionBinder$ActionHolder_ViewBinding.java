/*
 * Attaches an ActionHolder's date and state text views to the children of the given item view, and
 * clears them again. The constructor must run first; unbind then nulls both fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class PicDetailInfoFragment$ActionBinder$ActionHolder_ViewBinding<T extends PicDetailInfoFragment.ActionBinder.ActionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicDetailInfoFragment$ActionBinder$ActionHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If no view with this id exists or it is not a TextView, the lookup throws, and the quoted
    // field name labels that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvState = null;

    this.target = null;
  }
}
