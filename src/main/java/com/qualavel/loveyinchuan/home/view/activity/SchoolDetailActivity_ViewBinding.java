/*
 * Binds the detail screen's banner, name text, teacher grid and expandable introduction by id into
 * the activity's fields, and clears them on unbind. Each lookup throws when the layout lacks the
 * id or holds a view of another type, so all four views must exist before initView uses them.
 * unbind nulls the fields and then the target, so a second call throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.expandview.ExpandTextView;
import com.youth.banner.Banner;

public class SchoolDetailActivity_ViewBinding<T extends SchoolDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.expand_introduce = Utils.findRequiredViewAsType(source, R.id.expand_introduce, "field 'expand_introduce'", ExpandTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, hence the "already cleared" error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tvSchoolName = null;
    target.rvTeacher = null;
    target.expand_introduce = null;

    this.target = null;
  }
}
