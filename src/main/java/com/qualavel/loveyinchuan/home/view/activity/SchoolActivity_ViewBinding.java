/*
 * Looks up the activity's list and state views by id and stores them in its fields, then clears
 * them again on unbind. unbind may run only once, since a second call finds target cleared and
 * throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds a view of another type, so the layout must
    // contain both views.
    target.rv_school = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rv_school'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'msv'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_school = null;
    target.msv = null;

    this.target = null;
  }
}
