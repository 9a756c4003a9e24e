/*
 * Shows a list of certificates for the signed-in person or enterprise, with pull-to-refresh and
 * load-on-scroll. initView reads the type argument, wires the adapter, retry click, refresh and
 * scroll listeners, then makes the first loadData call. loadData posts the token and an id value
 * chosen by mType. Its callback moves the MultiStateView between loading, content, empty and
 * error, and replaces or appends rows in the shared list. The fields page and hasMore carry paging
 * state between refreshes, scroll triggers and responses.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder2;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.ycgov.my.model.PapersInfo;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;
import okhttp3.Request;

public class PapersFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The adapter holds this same instance, so rows are only ever changed in place and then
     * announced to the adapter.
     */
    private List<PapersInfo> list = new ArrayList<>();
    private static final String TYPE = "type";
    private int mType;//1.个人，2.企业
    /**
     * Reassigned on every loadData call for types 1 and 2. For any other type it keeps its
     * previous value, which starts as null.
     */
    private String idCard;
    /**
     * Becomes true only when a response brings 10 or more items; the scroll listener loads more
     * only while it is set.
     */
    private boolean hasMore;//是否有加载更多
    /**
     * Counts non-empty successful responses. While it is 0, the next non-empty result replaces
     * existing rows instead of appending.
     */
    private int page = 0;//页码
    private MultiTypeAdapter adapter;

    /**
     * Builds the fragment with the type stored in its arguments bundle, so initView can read it
     * back when the view is set up.
     */
    public static PapersFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        PapersFragment fragment = new PapersFragment();
        fragment.setArguments(bundle);
        bundle.putInt(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        // Defaults to 0 when no type was passed, which matches neither branch in loadData.
        mType = getArguments().getInt (TYPE, 0);

        // Tapping the state view retries a load. Taps are ignored while loading, the listener
        // removes itself once content is shown, and in other states it shows loading and reloads.
        multiStateView.setOnClickListener(v -> {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING){
                return ;
            }
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
                multiStateView.setOnClickListener(null);
                return ;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });

        //多类型Adapter
        adapter = new MultiTypeAdapter(list);
        //绑定ViewHolder
        adapter.register(PapersInfo.class, new PapersViewBinder());
        recyclerView.setAdapter(adapter);

        initPullRefresh();
        initLoadMoreListener();
        loadData();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 0 makes the coming response take the clear-and-replace branch
            // rather than appending.
            hasMore = false;
            page = 0;
            loadData();
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (hasMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with 10 rows and last visible position 9, 9 + 1 == 10 and the
                    // next page is requested.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires a LinearLayoutManager or a subclass; any other layout manager
                // throws ClassCastException here.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = lm.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        UserInfo userInfo = UserInfoLiveData.get().getValue();
        EntInfo entInfo = EntInfoLiveData.get().getValue();

        PostStringBuilder2 builder = OkHttpUtils.post()
                .url("https://certs.example/YCCitizensHall-web/app/getCertsByIdCard");
        if (mType == 1) {
            idCard = userInfo.identification;
        }

        if (mType == 2) {
            // With no enterprise info, an empty string is sent as idCard.
            idCard = entInfo==null?"":CommonUtils.getValue(entInfo.uniqueCode,null);
        }

        builder.addParams("token", CommonUtils.getToken());
        builder.addParams("idCard", idCard);
        builder.build().execute(new ResponseCallback<Result<List<PapersInfo>>>() {

            @Override
            public void onBefore(Request request, int id) {
                //页码为0并且数据为空
                if (page == 0 && list.isEmpty()) {
                    // Shows the loading state only for a first load into an empty list, so a
                    // refresh keeps existing rows on screen.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The refresh spinner is stopped after every request, whether it succeeded or
                // failed.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Skips updating the state view when it is null.
                if (multiStateView == null) return;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onResponse(Result<List<PapersInfo>> response, int id) {
                if (multiStateView == null) return;
                if (!response.success()) {
                    //页码为0并且数据为空
                    if (page <= 0 && list.isEmpty()) {
                        if (mType == 2) {
                            String entId = CommonUtils.getEntId();
                            if (TextUtils.isEmpty(entId)) {
                                ToastUtils.showToast("您暂未绑定企业,无法查询到证照信息");
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    } else {
                        // If rows are already shown, they stay and only a toast appears, using the
                        // server message or a fallback text.
                        ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                    }
                    return;
                }
                // An empty result on a later page changes nothing, and hasMore keeps its previous
                // value.
                if (response.data == null || response.data.isEmpty()) {
                    if (page > 0) {
                        return;
                    }
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    return;
                }

                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // For example, 10 items sets hasMore to true and 7 items sets it to false.
                hasMore = response.data.size() >= 10;
                // For example, a refresh over 12 shown rows that returns 10 clears the list and
                // redraws everything. An append of 5 to 10 rows inserts range start 10, count 5.
                if (page == 0 && !list.isEmpty()) {
                    list.clear();
                    list.addAll(response.data);
                    adapter.notifyDataSetChanged();
                } else {
                    list.addAll(response.data);
                    adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
                }

                // Advanced only after rows were actually added.
                page++;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_papers;
    }

    class PapersViewBinder extends ItemViewBinder<PapersInfo, PapersViewBinder.MyViewHolder> {

        @NonNull
        @Override
        protected MyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new MyViewHolder(inflater.inflate(R.layout.item_papers, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull MyViewHolder holder, @NonNull PapersInfo item) {
            int postion = getPosition(holder);
            // Pads positions to two digits: position 0 shows "01", 8 shows "09", and 9 shows "10".
            holder.tvNum.setText("序号 " + (postion >= 9 ? (postion + 1) : ("0" + (postion + 1))));
            holder.tvCertNum.setText(item.certNo);
            holder.tvCertName.setText(item.certTypeName);
            holder.tvDate.setText(item.sigDate);

            holder.tvDetails.setOnClickListener(v -> {
                // Opens the details screen for the item bound to this row.
                Navigator.instance().intoPapersDetails(item);
            });
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvNum;
            TextView tvDetails;
            TextView tvCertNum;
            TextView tvCertName;
            TextView tvDate;

            /**
             * Looks up the child views once per holder, so binding only sets text and listeners.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvNum = itemView.findViewById(R.id.tvNum);
                tvDetails = itemView.findViewById(R.id.tvDetails);
                tvCertNum = itemView.findViewById(R.id.tvCertNumValue);
                tvCertName = itemView.findViewById(R.id.tvCertNameValue);
                tvDate = itemView.findViewById(R.id.tvDateValue);
            }
        }
    }
}
