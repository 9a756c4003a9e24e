package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds announce_list and empty_view into the activity. findRequiredViewAsType throws if a view is
 * missing or has a different type.
 */
public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target, View source) {
    this.target = target;

    target.announceList = Utils.findRequiredViewAsType(source, R.id.announce_list, "field 'announceList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceActivity target = this.target;
    // unbind may run once. A second call throws, and the fields are nulled so the activity no
    // longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announceList = null;
    target.emptyView = null;
  }
}
