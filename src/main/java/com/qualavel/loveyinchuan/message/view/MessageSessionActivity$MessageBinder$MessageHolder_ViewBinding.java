/*
 * Connects the six view fields of a MessageHolder to the views with matching ids in the inflated
 * row layout, and clears them again on unbind.
 */
package com.qualavel.loveyinchuan.message.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MessageSessionActivity$MessageBinder$MessageHolder_ViewBinding<T extends MessageSessionActivity.MessageBinder.MessageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageSessionActivity$MessageBinder$MessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is missing from source, using the quoted field
    // name in its message. The AsType variants also cast to TextView or ImageView, while tvNext
    // and divider are kept as plain Views.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvNext = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because unbind nulls target at its end, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvSummary = null;
    target.tvNext = null;
    target.divider = null;

    this.target = null;
  }
}
