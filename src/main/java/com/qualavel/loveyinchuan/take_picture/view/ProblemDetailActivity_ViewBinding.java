/*
 * Binds ProblemDetailActivity's six display views by id and clears them in unbind. No listeners
 * are set here, so unbind only nulls the fields. A missing id or a view of another type makes the
 * constructor throw, and unbinding twice throws.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ProblemDetailActivity_ViewBinding<T extends ProblemDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", GridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.lvProcesses = Utils.findRequiredViewAsType(source, R.id.lvProcesses, "field 'lvProcesses'", ListView.class);
    // The layout id tv_process maps to the tvProcess field; the quoted name is used only in the
    // lookup error.
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.gvImages = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.lvProcesses = null;
    target.tvProcess = null;

    this.target = null;
  }
}
