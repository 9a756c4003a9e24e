/*
 * Butter Knife binding for MoreActivity. The constructors look up the title and list views and
 * write them into the activity's fields, and unbind forwards to OmasStub.omasVoid under 102.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.omes.scorpion.OmasStub;

public class MoreActivity_ViewBinding implements Unbinder {

    private MoreActivity target;

    public MoreActivity_ViewBinding(MoreActivity target) {
        // With no root view given, views are searched under the window's decor view, so the
        // activity's content must already be set. findRequiredViewAsType fails if an id is absent
        // or the view has another type.
        this(target, target.getWindow().getDecorView());
    }

    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;

        target.myTitle = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'myTitle'", MyTitle.class);

        target.moreList = Utils.findRequiredViewAsType(source, R.id.more_list, "field 'moreList'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        OmasStub.omasVoid(102, new Object[]{this});
    }
}
