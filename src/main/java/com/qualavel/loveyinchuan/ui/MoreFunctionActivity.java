/*
 * Shows a two-pane screen: a ListView of tabs on one side and a RecyclerView of content, both
 * filled from one request made without a token. onCreate inflates the layout, binds the views,
 * sets up the title and list layout, and then calls initData. initData shows a loading dialog and
 * sends the request asynchronously. On a successful reply, the children of the first top-level
 * entry become the data for both adapters. Clicking a tab marks it checked and shows its subtitle.
 * The dialog is dismissed on success and on failure alike.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.MoreChildFullAdapter;
import com.qualavel.loveyinchuan.adapter.VerticalTabAdapter;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.MoreChildAdapter;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.widget.LoadingApngDialog;
import com.qualavel.loveyinchuan.widget.MyTitle;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFunctionActivity extends BaseActivity {
    @BindView(R.id.vt_tab)
    ListView mTab;

    private List<MoreDataBean.ChildOne.ChildTwo> tabList;
    VerticalTabAdapter verticalTabAdapter;
    MoreChildAdapter moreChildAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        // Binding must follow setContentView, because it looks views up in the inflated layout;
        // mTab, childListView, myTitle and subTitle stay null until this runs.
        ButterKnife.bind(this);
        myTitle.setBack(true);
        mTab.setDivider(null);
        // A vertical LinearLayoutManager makes the content items stack in one scrolling column; a
        // RecyclerView shows nothing without a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        childListView.setLayoutManager(layoutManager);
        // Runs last, because its callbacks use the views bound above.
        initData();
    }

    @BindView(R.id.more_child)
    RecyclerView childListView;

    @BindView(R.id.more_title)
    MyTitle myTitle;

    @BindView(R.id.sub_title)
    TextView subTitle;

    private List<Integer> categoryStartPositions;
    private MoreChildFullAdapter fullAdapter;
    /**
     * Builds a new dialog on each call, so the dialog shown is always the one this request's
     * callbacks dismiss.
     */
    public void initData() {
        LoadingApngDialog loadingApngDialog = new LoadingApngDialog(this);
        loadingApngDialog.show();
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
        // onResponse and onFailure on the main thread, so the callbacks can touch views directly.
        NetUtils.getApiNoToken().getMoreData().enqueue(new Callback<MoreDataBean>() {
            @Override
            public void onResponse(Call<MoreDataBean> call, Response<MoreDataBean> response) {
                loadingApngDialog.dismiss();
                // Only an HTTP 200 with a body fills the screen; any other code just dismisses the
                // dialog and leaves the panes empty.
                if (200 == response.code() && response.body() != null) {
                    MoreDataBean bean = response.body();
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        return;
                    }
                    // Only the first top-level entry is used: if data holds three entries, only
                    // the children of index 0 become tabs.
                    List<MoreDataBean.ChildOne.ChildTwo> tabList = bean.getData().get(0).getChildren();
                    if (tabList == null || tabList.isEmpty()) {
                        return;
                    }
                    verticalTabAdapter = new VerticalTabAdapter(tabList, MoreFunctionActivity.this);
                    verticalTabAdapter.setItemCheckedListener(index -> {
                    });
                    mTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tabList.get(position).getChildren();
                            // The adapter is told which row is checked and then redrawn, so the
                            // highlight moves to the clicked row.
                            verticalTabAdapter.setChecked(position);
                            verticalTabAdapter.notifyDataSetChanged();
                            // The subtitle follows the clicked tab's title text.
                            subTitle.setText(tabList.get(position).getIsmTitles());
                        }
                    });


                    mTab.setAdapter(verticalTabAdapter);
                    // Marks the first tab as checked as soon as the list appears, before any
                    // click.
                    verticalTabAdapter.setChecked(0);
                    verticalTabAdapter.notifyDataSetChanged();
                    // The content adapter receives the same tab list, so the content pane and the
                    // tab column share one data source.
                    fullAdapter = new MoreChildFullAdapter(MoreFunctionActivity.this, tabList, false);
                    childListView.setAdapter(fullAdapter);
                    childListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MoreDataBean> call, Throwable t) {
                // A failure only dismisses the dialog and prints the stack trace; there is no
                // retry and nothing is shown to the user.
                loadingApngDialog.dismiss();
                t.printStackTrace();
            }
        });
    }
}
