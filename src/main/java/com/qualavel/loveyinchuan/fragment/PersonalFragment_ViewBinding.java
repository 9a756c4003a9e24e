package com.qualavel.loveyinchuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Views with click listeners are kept so unbind can detach them: view7f09009c holds avatar,
   * view7f090476 holds user_name, view7f0902d0 holds notify.
   */
  private View view7f09009c;

  private View view7f090476;

  private View view7f0902d0;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has another
    // type, so every id below must exist.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.person_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topWorkbench = Utils.findRequiredViewAsType(source, R.id.top_workbench, "field 'topWorkbench'", RecyclerView.class);
    target.personTopGridView = Utils.findRequiredViewAsType(source, R.id.person_top_grid, "field 'personTopGridView'", RecyclerView.class);
    // user_name is both a bound field and a click target. One lookup serves both, and castView
    // checks the type.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'nameTextView' and method 'onClick'");
    target.nameTextView = Utils.castView(view, R.id.user_name, "field 'nameTextView'", TextView.class);
    view7f090476 = view;
    // A debounced listener ignores a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views go to the same onClick, which has to tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    target.openSet = Utils.findRequiredViewAsType(source, R.id.set, "field 'openSet'", ImageView.class);
    target.idenLevel = Utils.findRequiredViewAsType(source, R.id.identity_level, "field 'idenLevel'", TextView.class);
    target.labNotice = Utils.findRequiredViewAsType(source, R.id.label_text2, "field 'labNotice'", TextView.class);
    target.labelText1 = Utils.findRequiredViewAsType(source, R.id.label_text1, "field 'labelText1'", TextView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    target.communityContainer = Utils.findRequiredViewAsType(source, R.id.community_container, "field 'communityContainer'", LinearLayout.class);
    target.commList = Utils.findRequiredViewAsType(source, R.id.community_list, "field 'commList'", RecyclerView.class);
    target.yardContainer = Utils.findRequiredViewAsType(source, R.id.yard_container, "field 'yardContainer'", LinearLayout.class);
    target.yardLabel = Utils.findRequiredViewAsType(source, R.id.yard_label, "field 'yardLabel'", TextView.class);
    target.yardList = Utils.findRequiredViewAsType(source, R.id.yard_list, "field 'yardList'", RecyclerView.class);
    target.matterReal = Utils.findRequiredViewAsType(source, R.id.matter_real_auth, "field 'matterReal'", LinearLayout.class);
    target.rsContainer = Utils.findRequiredViewAsType(source, R.id.rs_container, "field 'rsContainer'", LinearLayout.class);
    target.commLabel = Utils.findRequiredViewAsType(source, R.id.comm_label, "field 'commLabel'", TextView.class);
    // avatar and notify have click handlers only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.avatar, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify, "method 'onClick'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.topWorkbench = null;
    target.personTopGridView = null;
    target.nameTextView = null;
    target.openSet = null;
    target.idenLevel = null;
    target.labNotice = null;
    target.labelText1 = null;
    target.arrowRight = null;
    target.communityContainer = null;
    target.commList = null;
    target.yardContainer = null;
    target.yardLabel = null;
    target.yardList = null;
    target.matterReal = null;
    target.rsContainer = null;
    target.commLabel = null;

    // The anonymous listeners hold target, so they are removed to stop these views from keeping
    // the fragment reachable.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
