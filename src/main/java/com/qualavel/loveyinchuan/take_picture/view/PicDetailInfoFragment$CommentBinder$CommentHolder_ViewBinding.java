/*
 * Attaches a CommentHolder's date, avatar, user name and comment views to the children of the
 * given item view, and detaches them in unbind. The constructor fills all four target fields.
 * Unbind nulls them and the stored target, so calling unbind twice throws IllegalStateException
 * instead of silently doing nothing.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class PicDetailInfoFragment$CommentBinder$CommentHolder_ViewBinding<T extends PicDetailInfoFragment.CommentBinder.CommentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicDetailInfoFragment$CommentBinder$CommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the item layout or the view has another type,
    // so a layout without any one of these four children fails while the holder is being built.
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'tvCommentDate'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentDate = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvComment = null;

    this.target = null;
  }
}
