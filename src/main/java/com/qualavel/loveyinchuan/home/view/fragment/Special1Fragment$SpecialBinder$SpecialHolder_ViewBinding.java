/*
 * Looks up the four text views of a route row holder by id in the row view and stores them on the
 * holder, then nulls them again on unbind. A view that is missing or not a TextView makes the
 * constructor throw, and a second unbind throws because target is already null.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class Special1Fragment$SpecialBinder$SpecialHolder_ViewBinding<T extends Special1Fragment.SpecialBinder.SpecialHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Special1Fragment$SpecialBinder$SpecialHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTrains = Utils.findRequiredViewAsType(source, R.id.tvTrains, "field 'tvTrains'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTrains = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvRoute = null;

    // Nulling target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
