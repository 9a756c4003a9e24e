/*
 * Shows a grid of schools fetched from the server, grouped under full-width heading rows. initView
 * wires a MultiStateView for the loading, error and empty states, builds a 4-column grid whose
 * span lookup reads the shared items list, and then starts loadData. On success, loadData flattens
 * each returned group into one title entry followed by its content entries. It appends them to
 * items and refreshes the adapter, which holds that same list.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.SchoolListAdapter;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.SchoolBean;
import com.qualavel.loveyinchuan.home.model.SchoolListInfo;
import com.qualavel.loveyinchuan.home.model.SchoolModelInfo;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Route(path = "/school/list")
public class SchoolActivity extends BaseActivity {

    /**
     * Columns per grid row; title rows take all of them, so each group heading sits on its own
     * row.
     */
    private static final int LINE_COUNT = 4;
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;

    private SchoolListAdapter adapter;
    /**
     * Shared with the adapter and the span lookup and only ever appended to; the retry path runs
     * only from the error or empty state, in which nothing was added.
     */
    private ArrayList<SchoolModelInfo> items = new ArrayList<>();
    @BindView(R.id.rv_school) RecyclerView rv_school;
    @BindView(R.id.multiStateView) MultiStateView msv;

    @Override
    protected void initView() {
        setTitle("学校查询", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("学校查询"));
        // A tap while loading is ignored, and once content shows the listener removes itself; in
        // the error or empty state a tap switches to loading and requests again.
        msv.setOnClickListener(v -> {
            if(msv.getViewState() == MultiStateView.VIEW_STATE_LOADING){
                return;
            }else if(msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
                msv.setOnClickListener(null);
            }else {
                msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadData();
            }
        });
        adapter = new SchoolListAdapter(this, items);
        rv_school.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, LINE_COUNT);
        // Content cells take 1 span and titles take 4; e.g. a group of 6 schools lays out as a
        // title row, a row of 4 and a row of 2, and the next title, needing all 4 spans, starts a
        // fresh row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(items.get(position).type != ITEM_TITLE){
                    return 1;
                }
                return LINE_COUNT;
            }
        });
        rv_school.setLayoutManager(layoutManager);
        loadData();
    }

    private void loadData() {
        OkHttpUtils.postString()
                .url("https://api.server.example:5000/loveyc-web/app/getSchoolList")
                .build()
                .execute(new CommonResponseCallback<Result<List<SchoolListInfo>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<SchoolListInfo>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result and a transport error both end in the error state, which
                        // the tap listener treats as retryable.
                        if(!response.success()){
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }else {
                            if(response.data.isEmpty()){
                                msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }else {
                                msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                // Example: groups with 3 and 2 schools yield 7 entries in the
                                // order title, 3 content, title, 2 content, matching the span
                                // lookup's title check.
                                for (SchoolListInfo info : response.data){
                                    items.add(new SchoolModelInfo(ITEM_TITLE, info.getType()));
                                    for (SchoolBean bean : info.getList()){
                                        items.add(new SchoolModelInfo(ITEM_CONTENT, bean.getSchoolId(), bean.getSchoolName(), bean.getSchoolType(), bean.getLogoPath()));
                                    }
                                }
                                // Needed because items was changed in place after the adapter was
                                // created.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
