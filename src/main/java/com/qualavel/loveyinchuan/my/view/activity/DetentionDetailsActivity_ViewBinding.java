/*
 * Binds the views of DetentionDetailsActivity and later releases them. The constructor finds
 * eleven TextViews and three LinearLayout rows by ID in the root view and stores each in the
 * target's field. unbind nulls all fourteen fields and then drops the target, so a binding can be
 * released only once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class DetentionDetailsActivity_ViewBinding<T extends DetentionDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DetentionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the layout or the view has another type. The
    // detention layout must therefore hold every ID below, including the rows that setData may
    // hide.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetingID = Utils.findRequiredViewAsType(source, R.id.tv_meeting_ID, "field 'tvMeetingID'", TextView.class);
    target.tvDetention = Utils.findRequiredViewAsType(source, R.id.tv_detention, "field 'tvDetention'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLawyerCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_lawyerCertificateNo, "field 'tvLawyerCertificateNo'", TextView.class);
    // The three LinearLayout rows bound here are the containers whose visibility setData switches
    // by apply type.
    target.llLawyerCertificateNo = Utils.findRequiredViewAsType(source, R.id.ll_lawyerCertificateNo, "field 'llLawyerCertificateNo'", LinearLayout.class);
    target.tvLawFirm = Utils.findRequiredViewAsType(source, R.id.tv_lawFirm, "field 'tvLawFirm'", TextView.class);
    target.llLawFirm = Utils.findRequiredViewAsType(source, R.id.ll_lawFirm, "field 'llLawFirm'", LinearLayout.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResult = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvID = null;
    target.tvMeetingName = null;
    target.tvMeetingID = null;
    target.tvDetention = null;
    target.tvRelation = null;
    target.tvTime = null;
    target.tvLawyerCertificateNo = null;
    target.llLawyerCertificateNo = null;
    target.tvLawFirm = null;
    target.llLawFirm = null;
    target.llRelation = null;

    // After this line the binding keeps no reference to the activity.
    this.target = null;
  }
}
