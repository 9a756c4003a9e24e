/*
 * Looks up every required view of the detail screen in the given root view and stores each in the
 * matching field of the target activity. It also wires the tv_more text and the ll_more layout so
 * that a click on either one calls the target's beadHide. The constructor does all lookups at
 * once. unbind reverses them: it nulls every field, detaches both click listeners and drops the
 * target. The target must not read these fields before binding, and unbind can run only once per
 * binding.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.youth.banner.Banner;

public class BeadDetailActivity_ViewBinding<T extends BeadDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the tv_more view. llMoreView plays
   * the same role for ll_more.
   */
  private View tvMoreView;

  private View llMoreView;

  /**
   * Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
   * given class, and the quoted text names the field in that error. A layout missing any of these
   * ids therefore fails here, at bind time, instead of leaving a null field.
   */
  @UiThread
  public BeadDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field tvBeadName is bound to the id tv_school_name, so the layout must keep that id for
    // this field.
    target.tvBeadName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvBeadName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBeadType = Utils.findRequiredViewAsType(source, R.id.tv_bead_type, "field 'tvBeadType'", TextView.class);
    target.tvBeadNumber = Utils.findRequiredViewAsType(source, R.id.tv_bead_number, "field 'tvBeadNumber'", TextView.class);
    target.tvBeadPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_bead_person_desc, "field 'tvBeadPersonDesc'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBeadCard1 = Utils.findRequiredViewAsType(source, R.id.tv_bead_card1, "field 'tvBeadCard1'", TextView.class);
    target.tvBeadCard2 = Utils.findRequiredViewAsType(source, R.id.tv_bead_card2, "field 'tvBeadCard2'", TextView.class);
    target.tvBeadCard3 = Utils.findRequiredViewAsType(source, R.id.tv_bead_card3, "field 'tvBeadCard3'", TextView.class);
    target.tvBeadCard4 = Utils.findRequiredViewAsType(source, R.id.tv_bead_card4, "field 'tvBeadCard4'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // Looked up as a plain View first so that one reference can be cast into the field and also
    // kept in tvMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'beadHide'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs beadHide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beadHide();
      }
    });
    target.cardSchool = Utils.findRequiredViewAsType(source, R.id.card_school, "field 'cardSchool'", CardView.class);
    target.tvServerIdea = Utils.findRequiredViewAsType(source, R.id.tv_server_idea, "field 'tvServerIdea'", TextView.class);
    target.tvBeadIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_bead_introduce, "field 'tvBeadIntroduce'", TextView.class);
    // Second trigger for the same method: the text and the ll_more layout both run beadHide.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'beadHide'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", RelativeLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beadHide();
      }
    });
    target.iv_more_desc = Utils.findRequiredViewAsType(source, R.id.iv_more_desc, "field 'iv_more_desc'", ImageView.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    target.ivCard3 = Utils.findRequiredViewAsType(source, R.id.iv_card3, "field 'ivCard3'", ImageView.class);
    target.ivCard4 = Utils.findRequiredViewAsType(source, R.id.iv_card4, "field 'ivCard4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. Once it is null, unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.toolbar = null;
    target.tvBeadName = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.tvBeadType = null;
    target.tvBeadNumber = null;
    target.tvBeadPersonDesc = null;
    target.tvArea = null;
    target.tvBeadCard1 = null;
    target.tvBeadCard2 = null;
    target.tvBeadCard3 = null;
    target.tvBeadCard4 = null;
    target.llDetail = null;
    target.tvMore = null;
    target.cardSchool = null;
    target.tvServerIdea = null;
    target.tvBeadIntroduce = null;
    target.ll_more = null;
    target.iv_more_desc = null;
    target.ivCard1 = null;
    target.ivCard2 = null;
    target.ivCard3 = null;
    target.ivCard4 = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;

    // Cleared last so that the check at the top catches any repeat call.
    this.target = null;
  }
}
