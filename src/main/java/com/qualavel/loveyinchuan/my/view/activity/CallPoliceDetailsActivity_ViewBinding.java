/*
 * Connects a CallPoliceDetailsActivity to its layout by storing fourteen views, twelve labels and
 * two photo grids, in the activity's fields; unbind clears them again. No listeners are attached
 * here, because the activity sets up the grid clicks itself in setData.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.FullHeightGridView;

public class CallPoliceDetailsActivity_ViewBinding<T extends CallPoliceDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CallPoliceDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout lacking
    // any of these fourteen views fails as soon as binding runs.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tvGoodsState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvSupplement = Utils.findRequiredViewAsType(source, R.id.tv_supplement, "field 'tvSupplement'", TextView.class);
    target.gvImages1 = Utils.findRequiredViewAsType(source, R.id.gvImages1, "field 'gvImages1'", FullHeightGridView.class);
    target.gvImages2 = Utils.findRequiredViewAsType(source, R.id.gvImages2, "field 'gvImages2'", FullHeightGridView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views, so they can be released
    // with the layout.
    target.tvName = null;
    target.tvGender = null;
    target.tvID = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.tvGoodsState = null;
    target.tvDate = null;
    target.tvSite = null;
    target.tvBrand = null;
    target.tvSupplement = null;
    target.gvImages1 = null;
    target.gvImages2 = null;
    target.tvScene = null;
    target.tvOriginal = null;

    // Clearing target is what the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
