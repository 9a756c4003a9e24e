/*
 * Looks up the four TextViews of ImmovableOrderActivity by id and assigns them to the activity's
 * fields. It also attaches click listeners that call pickApplyType, pickDate, pickTime and
 * onAppointement. Each clickable view is kept in its own field so that unbind can detach its
 * listener later.
 */
package com.qualavel.loveyinchuan.immovables.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ImmovableOrderActivity_ViewBinding<T extends ImmovableOrderActivity> implements Unbinder {
   protected T target;

   private View tvMatterView;

   private View tvDateView;

   private View tvTimeView;

   private View tvAppointmentView;

   @UiThread
   public ImmovableOrderActivity_ViewBinding(final T target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws IllegalStateException naming the field and method if the id is
      // missing; castView then checks that the view is a TextView.
      view = Utils.findRequiredView(source, R.id.tvMatter, "field 'tvMatter' and method 'pickApplyType'");
      target.tvMatter = Utils.castView(view, R.id.tvMatter, "field 'tvMatter'", TextView.class);
      tvMatterView = view;
      // DebouncingOnClickListener ignores taps repeated in quick succession, so a double tap does
      // not start two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.pickApplyType();
         }
      });
      view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'pickDate'");
      target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
      tvDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.pickDate();
         }
      });
      view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'pickTime'");
      target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.pickTime();
         }
      });
      view = Utils.findRequiredView(source, R.id.tvAppointment, "field 'tvAppointment' and method 'onAppointement'");
      target.tvAppointment = Utils.castView(view, R.id.tvAppointment, "field 'tvAppointment'", TextView.class);
      tvAppointmentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onAppointement();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // unbind may run only once; a cleared target makes any repeat call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvMatter = null;
      target.tvDate = null;
      target.tvTime = null;
      target.tvAppointment = null;

      // Listeners are removed before the view fields are dropped, because each listener holds the
      // activity as its final target.
      tvMatterView.setOnClickListener(null);
      tvMatterView = null;
      tvDateView.setOnClickListener(null);
      tvDateView = null;
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
      tvAppointmentView.setOnClickListener(null);
      tvAppointmentView = null;

      // Clearing target is what marks this binding as unbound.
      this.target = null;
   }
}
