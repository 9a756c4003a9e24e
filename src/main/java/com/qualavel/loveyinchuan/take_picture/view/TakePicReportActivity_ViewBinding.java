/*
 * Binds the four views the report screen uses by id and clears those fields again on unbind.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class TakePicReportActivity_ViewBinding<T extends TakePicReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TakePicReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in the given source with the expected type, otherwise
    // binding throws IllegalStateException.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.tvCount = null;
    target.tvAddress = null;
    target.rvImages = null;

    this.target = null;
  }
}
