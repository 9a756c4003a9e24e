/*
 * ButterKnife binding for FilterDialog: it looks up the three views by id in a source view and
 * writes them into the dialog's fields, and unbind sets those fields back to null.
 */
package com.qualavel.loveyinchuan.widget;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  public FilterDialog_ViewBinding(FilterDialog target) {
    // Uses the window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.areaList = Utils.findRequiredViewAsType(source, R.id.area_list, "field 'areaList'", RecyclerView.class);
    target.deptList = Utils.findRequiredViewAsType(source, R.id.dept_list, "field 'deptList'", RecyclerView.class);
    target.surBtn = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'surBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // unbind may run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaList = null;
    target.deptList = null;
    target.surBtn = null;
  }
}
