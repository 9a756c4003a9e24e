/*
 * Wires the six views of a MyImmovableOrderAdapter.MyViewHolder to the holder's fields by resource
 * id, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by name and creates it, and the returned Unbinder can be unbound only once.
 */
package com.qualavel.loveyinchuan.immovables.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyImmovableOrderAdapter$MyViewHolder_ViewBinding<T extends MyImmovableOrderAdapter.MyViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public MyImmovableOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
      // from the row layout or the view found is not of the given type.
      target.tvState = Utils.<TextView>findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
      target.tvDate = Utils.<TextView>findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
      target.tvAddress = Utils.<TextView>findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.tvMatter = Utils.<TextView>findRequiredViewAsType(source, R.id.tvMatter, "field 'tvMatter'", TextView.class);
      target.tvTime = Utils.<TextView>findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
      target.ivCancel = Utils.<ImageView>findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvState = null;
      target.tvDate = null;
      target.tvAddress = null;
      target.tvMatter = null;
      target.tvTime = null;
      target.ivCancel = null;

      this.target = null;
   }
}
