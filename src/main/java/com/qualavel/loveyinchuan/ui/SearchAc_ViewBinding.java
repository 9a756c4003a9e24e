/*
 * Butter Knife binding for SearchAc. The constructors find the input, button and result views and
 * store them in the activity's fields, and unbind forwards to OmasStub.omasVoid under 215.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.omes.scorpion.OmasStub;

public class SearchAc_ViewBinding implements Unbinder {

    private SearchAc target;

    public SearchAc_ViewBinding(SearchAc target) {
        // Without an explicit root view, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAc_ViewBinding(SearchAc target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the given class,
        // so the layout must hold all three views.
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);

        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);

        target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        OmasStub.omasVoid(215, new Object[]{this});
    }
}
