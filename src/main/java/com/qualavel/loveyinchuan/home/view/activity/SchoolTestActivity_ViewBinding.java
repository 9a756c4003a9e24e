package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds SchoolTestActivity's school list. findRequiredViewAsType throws if rv_school is absent
 * from the layout or is not a RecyclerView.
 */
public class SchoolTestActivity_ViewBinding<T extends SchoolTestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_school = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rv_school'", RecyclerView.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_school = null;

    this.target = null;
  }
}
