/*
 * Wires the fragment's layout to its fields and click handlers, and undoes that wiring on unbind.
 * The constructor looks up each view by id, casts it into the matching target field, and attaches
 * debouncing listeners. These listeners forward user_name, avatar and notify clicks to
 * target.onClick. It keeps those three views so unbind can detach their listeners. unbind clears
 * every field and listener it set and may run only once.
 */
package com.qualavel.loveyinchuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalFragmentV3_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields. unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private PersonalFragmentV3 target;

  private View avatarView;

  private View userNameView;

  private View notifyView;

  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, naming the field in
   * the message, instead of leaving a null field.
   */
  public PersonalFragmentV3_ViewBinding(final PersonalFragmentV3 target, View source) {
    this.target = target;

    View view;
    target.personTopGridView = Utils.findRequiredViewAsType(source, R.id.person_top_grid, "field 'personTopGridView'", RecyclerView.class);
    // user_name is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'nameTextView' and method 'onClick'");
    target.nameTextView = Utils.castView(view, R.id.user_name, "field 'nameTextView'", TextView.class);
    userNameView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idenLevel = Utils.findRequiredViewAsType(source, R.id.identity_level, "field 'idenLevel'", TextView.class);
    target.openSet = Utils.findRequiredViewAsType(source, R.id.set, "field 'openSet'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.person_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.commList = Utils.findRequiredViewAsType(source, R.id.community_list, "field 'commList'", RecyclerView.class);
    target.communityContainer = Utils.findRequiredViewAsType(source, R.id.community_container, "field 'communityContainer'", LinearLayout.class);
    target.yardList = Utils.findRequiredViewAsType(source, R.id.yard_list, "field 'yardList'", RecyclerView.class);
    target.yardContainer = Utils.findRequiredViewAsType(source, R.id.yard_container, "field 'yardContainer'", LinearLayout.class);
    target.commLabel = Utils.findRequiredViewAsType(source, R.id.comm_label, "field 'commLabel'", TextView.class);
    target.yardLabel = Utils.findRequiredViewAsType(source, R.id.yard_label, "field 'yardLabel'", TextView.class);
    target.rsContainer = Utils.findRequiredViewAsType(source, R.id.rs_container, "field 'rsContainer'", RelativeLayout.class);
    target.topWorkbench = Utils.findRequiredViewAsType(source, R.id.top_workbench, "field 'topWorkbench'", RecyclerView.class);
    // avatar and notify have no field on the fragment. They are looked up only to attach click
    // forwarding, and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.avatar, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify, "method 'onClick'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragmentV3 target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personTopGridView = null;
    target.nameTextView = null;
    target.idenLevel = null;
    target.openSet = null;
    target.smartRefreshLayout = null;
    target.commList = null;
    target.communityContainer = null;
    target.yardList = null;
    target.yardContainer = null;
    target.commLabel = null;
    target.yardLabel = null;
    target.rsContainer = null;
    target.topWorkbench = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    userNameView.setOnClickListener(null);
    userNameView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
  }
}
