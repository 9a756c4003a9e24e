/*
 * Wires the three views a RankingListActivity needs from the given root view into its
 * package-visible fields, and clears them again in unbind. The constructor runs on the UI thread
 * once source holds the layout, and unbind may succeed only once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public RankingListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.swipeRefreshLayout = null;
        target.msv = null;

        this.target = null;
    }

}
