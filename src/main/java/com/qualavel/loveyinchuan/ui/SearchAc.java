/*
 * A BaseActivity search screen holding an input box, a search button and a result list, all filled
 * in by SearchAc_ViewBinding. onCreate, SearchMore and doSearch each pass this and their arguments
 * to OmasStub.omasVoid. SearchAcClickListener keeps a reference back to an instance, and
 * SearchAcCallback keeps one together with a keyword.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.omes.scorpion.OmasStub;

/**
 *  搜索界面
 */

public class SearchAc extends BaseActivity {

    @BindView(R.id.search_input)
    EditText searchInput;

    @BindView(R.id.search_btn)
    TextView searchBtn;

    @BindView(R.id.search_result)
    RecyclerView searchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        OmasStub.omasVoid(109, new Object[]{this, savedInstanceState});
    }

    public void SearchMore() {

        OmasStub.omasVoid(107, new Object[]{this});
    }

    public void doSearch(String keyword) {

        OmasStub.omasVoid(108, new Object[]{this, keyword});
    }
}
