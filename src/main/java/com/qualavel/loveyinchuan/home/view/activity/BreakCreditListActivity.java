/*
 * Shows one list of credit records for a company, picked by the type passed through routing.
 * initView injects the routed extras, maps type to a title and a request key, sets up the adapter
 * and loads once. loadData posts key, name and a type flag, then fills list from the result.
 * Tapping the state view in error or empty state retries the load. Each successful response
 * replaces the whole list, and there is no paging.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.BreakCreditListAdapter;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/break/credit_list")
public class BreakCreditListActivity extends BaseActivity {

    @Autowired
    String companyName;
    @Autowired
    int type;
    @Autowired
    String creditUser;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private List<BreakCreditListInfo> list = new ArrayList<>();
    private BreakCreditListAdapter adapter;
    /**
     * Sent as the key parameter. It stays empty when type is not 1 to 4, and the title is then
     * empty too.
     */
    String requestType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_credit_list;
    }

    @Override
    protected void initView() {
        // Must run before the switch, since type and companyName are read right after it.
        ARouter.getInstance().inject(this);

        String title = "";
        switch (type) {
            case 1:
                title = "行政许可列表";
                requestType = "xkInfoByName";
                break;
            case 2:
                title = "行政处罚列表";
                requestType = "cfInfoByName";
                break;
            case 3:
                title = "守信红名单列表";
                requestType = "redAndBlackMdByName";
                break;
            // Types 3 and 4 share one request key, and loadData tells them apart through the type
            // parameter.
            case 4:
                title = "黑名单列表";
                requestType = "redAndBlackMdByName";
                break;
        }
        setTitle(title, true);

        multiStateView.setOnClickListener(msvListener);
        adapter = new BreakCreditListAdapter(this, list, type, companyName, creditUser);
        recycler.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", requestType);
        params.put("name", companyName);

        // Type 3 sends "2". Every other type, including 4, sends "1".
        if (type == 3) {
            params.put("type", "2");
        } else {
            params.put("type", "1");
        }

        OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/credit").content(params)
                .build()
                .execute(new CommonResponseCallback<Result<List<BreakCreditListInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading view appears only if no rows are shown yet.
                        if (list.isEmpty()) multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<BreakCreditListInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        // An empty result shows the empty state and leaves list untouched.
                        if (response.data.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // list is refilled in place rather than reassigned, because it was handed
                        // to the adapter in initView.
                        list.clear();
                        list.addAll(response.data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Retries only from the error or empty state. Once content shows, the listener detaches
     * itself.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
