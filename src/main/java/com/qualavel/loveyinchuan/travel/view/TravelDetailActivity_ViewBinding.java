/*
 * Connects TravelDetailActivity's view fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * activity. Views with click handlers are also kept here so that unbind can later detach their
 * listeners. unbind then nulls every view field and listener, after which it cannot be called
 * again.
 */
package com.qualavel.loveyinchuan.travel.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

public class TravelDetailActivity_ViewBinding<T extends TravelDetailActivity> implements Unbinder {
  protected T target;

  private View coverClick;

  private View commentClick;

  private View commentCountClick;

  private View btnCommentClick;

  private View backClick;

  /**
   * findRequiredView fails if the layout lacks the id, and the description string names the field
   * and method in that error.
   */
  @UiThread
  public TravelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'intoPicture'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverClick = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click that arrives
    // in quick succession; this one opens the picture list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoPicture();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_opening_hours, "field 'tvOpeningHours'", TextView.class);
    target.tvToGuide = Utils.findRequiredViewAsType(source, R.id.tv_to_guide, "field 'tvToGuide'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", NestListView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // ivComment and tvCommentCount both route to clickComment, which focuses the comment input.
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'clickComment'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount' and method 'clickComment'");
    target.tvCommentCount = Utils.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    commentCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    target.llActions = Utils.findRequiredViewAsType(source, R.id.llActions, "field 'llActions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'comment'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", Button.class);
    btnCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so comment can disable that button while posting.
        target.comment(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    // The back view is bound only for its click, so it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's late callbacks detect the unbound state, as
    // loadCommentList does by checking msv.
    target.ivCover = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvSite = null;
    target.tvOpeningHours = null;
    target.tvToGuide = null;
    target.lvComment = null;
    target.msv = null;
    target.swipeRefreshLayout = null;
    target.etComment = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.llActions = null;
    target.btnComment = null;
    target.llComment = null;

    // Each listener captures the activity, so removing them stops the views from holding a
    // reference to it.
    coverClick.setOnClickListener(null);
    coverClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    commentCountClick.setOnClickListener(null);
    commentCountClick = null;
    btnCommentClick.setOnClickListener(null);
    btnCommentClick = null;
    backClick.setOnClickListener(null);
    backClick = null;

    this.target = null;
  }
}
