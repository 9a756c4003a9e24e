package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 首页搜索：按名称搜索 App 的功能（getSearchAppFun），点击结果进入该功能；搜过的词记为搜索历史（标签），点标签再搜，可清空
 */
@Route(path = "/home/search")
public class HomeSearchActivity extends BaseActivity {
    /**
     * 搜索历史（JSON 字符串数组）的存储键与条数上限
     */
    private static final String HISTORY_KEY = "home_search_history";
    /**
     * Only the newest ten keywords are kept.
     */
    private static final int HISTORY_MAX = 10;

    ImageView ivBack;
    EditText etSearchContnet;
    TextView tvSearch;
    RecyclerView recyclerView;
    ImageView ivDelete;
    RelativeLayout rlTab;
    TagFlowLayout flowlayout;
    MultiStateView msv;

    private final List<String> history = new ArrayList<>();
    private final List<HomeMoreItem> results = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    private String currentKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initView() {
        // onDelete stores an empty string, which is read here as no history.
        String saved = SharedUtil.getString(this, HISTORY_KEY);
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(JSON.parseArray(saved, String.class));
        }
        // The adapter wraps the history list itself. Changes show up once showHistory calls
        // notifyDataChanged.
        tagAdapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = (TextView) LayoutInflater.from(HomeSearchActivity.this).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(s);
                return tag;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        // A tag click fills the box and runs the same search, which also moves that keyword to the
        // front.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            etSearchContnet.setText(history.get(position));
            onSearch();
            return true;
        });
        showHistory();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ResultAdapter());
        // The result state view stays hidden until the first search starts.
        msv.setVisibility(View.GONE);
    }

    private void showHistory() {
        // The history header and tags are hidden together when there is no history.
        rlTab.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        flowlayout.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        tagAdapter.notifyDataChanged();
    }

    public void onBack() {
        finish();
    }

    public void onSearch() {
        String keyword = etSearchContnet.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // 最近的在前，重复的只留一次
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        // History is saved on every search, so it survives leaving the page.
        SharedUtil.putString(this, HISTORY_KEY, JSON.toJSONString(history));
        showHistory();
        // This is set before the request so that replies for earlier keywords can be told apart.
        // Searching the same word again accepts either reply.
        currentKeyword = keyword;
        loadData(keyword);
    }

    public void onDelete() {
        history.clear();
        // An empty string rather than "[]" is stored. initView treats it as nothing saved.
        SharedUtil.putString(this, HISTORY_KEY, "");
        showHistory();
    }

    private void loadData(String keyword) {
        OkHttpUtils.postString()
                .url(ApiConfig.SEARCH_APP_FUN)
                .addParams("name", keyword)
                .build()
                .execute(new CommonResponseCallback<Result<List<HomeMoreItem>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // msv is first made visible here, on the first search.
                        msv.setVisibility(View.VISIBLE);
                        msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<HomeMoreItem>> response, int id) {
                        // 只显示最后一次搜索的结果
                        if (!TextUtils.equals(keyword, currentKeyword)) {
                            return;
                        }
                        if (!response.success()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        results.clear();
                        // Null data counts as no results and shows the empty state.
                        if (response.data != null) {
                            results.addAll(response.data);
                        }
                        // results is the list the adapter reads, so it must be refilled before
                        // this notify.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        msv.setViewState(results.isEmpty() ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
    }

    private void open(HomeMoreItem item) {
        // Native items with an empty actionUrl do nothing. Other items open in the browser titled
        // with the item name.
        if (item.jumpNative) {
            if (!TextUtils.isEmpty(item.actionUrl)) {
                ARouter.getInstance().build(item.actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
            }
        } else {
            Navigator.instance().intoBrowser(item.name, item.actionUrl);
        }
    }

    class ResultAdapter extends RecyclerView.Adapter<ResultHolder> {
        @NonNull
        @Override
        public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultHolder(LayoutInflater.from(HomeSearchActivity.this).inflate(R.layout.item_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
            HomeMoreItem item = results.get(position);
            holder.tvName.setText(item.name);
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ResultHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
