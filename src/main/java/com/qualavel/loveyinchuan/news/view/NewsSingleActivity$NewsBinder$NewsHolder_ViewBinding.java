/*
 * Connects the views of one NewsSingleActivity news row to its NewsHolder. The constructor finds
 * six views by resource ID in the inflated row and assigns them to the holder's fields. unbind
 * sets them and the stored target back to null. Every lookup is required, so a row layout that is
 * missing one of these IDs, or holds a view of the wrong type there, fails as the holder is built.
 */
package com.qualavel.loveyinchuan.news.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class NewsSingleActivity$NewsBinder$NewsHolder_ViewBinding<T extends NewsSingleActivity.NewsBinder.NewsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsSingleActivity$NewsBinder$NewsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.whSmallImage = Utils.findRequiredView(source, R.id.whSmallImage, "field 'whSmallImage'");
    target.ivSmallImage = Utils.findRequiredViewAsType(source, R.id.ivSmallImage, "field 'ivSmallImage'", ImageView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.ivBigImage, "field 'ivBigImage'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvOther = null;
    target.whSmallImage = null;
    target.ivSmallImage = null;
    target.ivBigImage = null;
    target.tvTime = null;

    this.target = null;
  }
}
