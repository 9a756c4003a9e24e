/*
 * Wires the picture-detail fragment's views to its fields and tap handlers through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id in the given root, casts it and
 * stores it on the target. Five tappable views also get listeners that call the fragment's
 * clickLike or clickComment. unbind reverses all of this once, and a second call throws.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.sackcentury.shinebuttonlib.ShineButton;

/**
 * T is bound to PicDetailInfoFragment so the constructor can assign its package-visible view
 * fields directly.
 */
public class PicDetailInfoFragment_ViewBinding<T extends PicDetailInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The click-target views are kept here, apart from the target's fields, so unbind can detach
   * their listeners after it has nulled those fields.
   */
  private View ivLikeView;

  private View sbLikeView;

  private View ivCommentView;

  private View tvLikeCountView;

  private View tvCommentCountView;

  @UiThread
  public PicDetailInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequired lookups throw if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llComment = Utils.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", Button.class);
    target.llActions = Utils.findRequiredView(source, R.id.llActions, "field 'llActions'");
    View view;
    // The like icon, the shine button and the like count all route to clickLike, so tapping any of
    // them runs the same like handler.
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'clickLike'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.sbLike, "field 'sbLike' and method 'clickLike'");
    target.sbLike = Utils.castView(view, R.id.sbLike, "field 'sbLike'", ShineButton.class);
    sbLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    // Both the comment icon and the comment count route to clickComment.
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'clickComment'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount' and method 'clickLike'");
    target.tvLikeCount = Utils.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    tvLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount' and method 'clickComment'");
    target.tvCommentCount = Utils.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    tvCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is a caller error and fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llComment = null;
    target.etComment = null;
    target.btnComment = null;
    target.llActions = null;
    target.ivLike = null;
    target.sbLike = null;
    target.ivComment = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // a fragment whose bindings are gone.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    sbLikeView.setOnClickListener(null);
    sbLikeView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvLikeCountView.setOnClickListener(null);
    tvLikeCountView = null;
    tvCommentCountView.setOnClickListener(null);
    tvCommentCountView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
