/*
 * A BaseActivity screen with a title bar and a RecyclerView, both filled in by
 * MoreActivity_ViewBinding from the more_title and more_list ids. It also acts as an
 * HttpResultListener: onCreate forwards its arguments to OmasStub.omasVoid under 267, and
 * httpResult forwards its arguments under 266.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.HttpResultListener;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.omes.scorpion.OmasStub;

import java.util.List;

public class MoreActivity extends BaseActivity implements HttpResultListener {

    @BindView(R.id.more_title)
    MyTitle myTitle;

    @BindView(R.id.more_list)
    RecyclerView moreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        OmasStub.omasVoid(267, new Object[]{this, savedInstanceState});
    }

    @Override
    public void httpResult(List<?> list, int id) {

        OmasStub.omasVoid(266, new Object[]{this, list, id});
    }
}
