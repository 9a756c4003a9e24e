/*
 * Connects ProfileActivity's four text-view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, and each lookup fails if its view is missing or not a TextView.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.licenseInfoText = Utils.findRequiredViewAsType(source, R.id.license_info, "field 'licenseInfoText'", TextView.class);
    target.authLevelText = Utils.findRequiredViewAsType(source, R.id.auth_level, "field 'authLevelText'", TextView.class);
    target.userPhoneText = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws instead of quietly repeating.
    this.target = null;

    target.licenseInfoText = null;
    target.authLevelText = null;
    target.userPhoneText = null;
    target.userNameText = null;
  }
}
