/*
 * Connects the views of one session list item to the fields of a SessionHolder and later
 * disconnects them: the constructor looks each view up by id inside the item's root view and
 * assigns it, and unbind clears the same fields.
 */
package com.qualavel.loveyinchuan.message.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MessageActivity$SessionBinder$SessionHolder_ViewBinding<T extends MessageActivity.SessionBinder.SessionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity$SessionBinder$SessionHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.clContent = Utils.findRequiredView(source, R.id.clContent, "field 'clContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvSummary = null;
    target.tvNumber = null;
    target.btnDelete = null;
    target.clContent = null;

    this.target = null;
  }
}
