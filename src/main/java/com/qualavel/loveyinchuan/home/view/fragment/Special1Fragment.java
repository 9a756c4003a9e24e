/*
 * Shows a pull-to-refresh list of feature bus routes for one route type, fetched from the server
 * and wrapped in a view with loading, content, empty and error states. The type comes from the
 * arguments and goes both into the request and into the row binder. loadData is the single fetch
 * path: it runs on view creation when no rows are held, when the fragment is shown again with no
 * rows, on swipe refresh and on a tap on a non-content state. Its callback sets the state, stops
 * the refresh spinner and replaces the shared items list that the adapter reads.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.home.model.SpecialModel;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

public class Special1Fragment extends BaseFragment {
    private static final String TYPE = "type";
    private MultiStateView msv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int mType;
    /**
     * Backs the adapter directly and outlives the view, so rows fetched once are reused when the
     * view is rebuilt or the fragment is shown again.
     */
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    public Special1Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Special1Fragment.
     */
    public static Special1Fragment newInstance(int type) {
        Bundle args = new Bundle();
        Special1Fragment fragment = new Special1Fragment();
        fragment.setArguments(args);
        // Writing into the bundle after the first setArguments still reaches the fragment, since
        // it is the same Bundle object; initView reads the value back, with 0 when it is absent.
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must itself be a MultiStateView, or this cast throws.
        msv = (MultiStateView) view;
        // Tapping the state view retries only from the error or empty state: taps while loading
        // are ignored, and once content is shown the listener removes itself.
        msv.setOnClickListener(v -> {
            if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }

            if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                msv.setOnClickListener(null);
                return;
            }

            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });

        // Skips the request when rows are already held, for example after the view is recreated,
        // and just shows them.
        if (items.isEmpty()) {
            loadData();
        } else {
            msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (items.isEmpty()) {
                loadData();
            } else {
                msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        }
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt(TYPE, 0);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

        // The adapter keeps this same list, so loadData only has to mutate items and notify.
        adapter = new MultiTypeAdapter(items);

        // Each SpecialModel.RouteListBean in items is drawn by SpecialBinder, which also receives
        // the route type.
        adapter.register(SpecialModel.RouteListBean.class, new SpecialBinder(mType));

        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/getFeatureRouteList")
                .addParams("routeType", String.valueOf(mType))
                .build()
                .execute(new CommonResponseCallback<Result<List<SpecialModel>>>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<SpecialModel>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result shows the error state and an empty data list shows the
                        // empty state; in both cases the old rows stay in items.
                        if (!response.success()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        } else {
                            if (response.data.isEmpty()) {
                                msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            } else {
                                msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                items.clear();
                                // Only the route list of the first SpecialModel is shown; any
                                // further entries in data are ignored.
                                items.addAll(response.data.get(0).getRouteList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special1;
    }

    /**
     * Binds one route row: it inflates the row layout, attaches itself as each row's click
     * listener, and writes the bus number, times, price and route text into the holder.
     */
    static class SpecialBinder extends ItemViewBinder<SpecialModel.RouteListBean, SpecialBinder.SpecialHolder>
            implements View.OnClickListener {

        private final int mType;

        SpecialBinder(int type) {
            mType = type;
        }

        @NonNull
        @Override
        protected SpecialHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_special_list, parent, false);
            SpecialHolder holder = new SpecialHolder(view);
            holder.itemView.setOnClickListener(this);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBindViewHolder(@NonNull SpecialHolder holder, @NonNull SpecialModel.RouteListBean item) {
            holder.tvTrains.setText(item.getBusNum());
            // Bus type 1 shows first and last departures, so 06:30 and 22:00 give 首末班：06:30-22:00;
            // every other type shows the fixed time point after 定班车：.
            if (item.getBusType() == 1) {
                holder.tvTime.setText("首末班：" + item.getFirstClassTime() + "-" + item.getLastClassTime());
            } else {
                holder.tvTime.setText("定班车：" + item.getTimePoint());
            }
            holder.tvPrice.setText(item.getBusPrice());
            holder.tvRoute.setText(item.getStartSite() + "-" + item.getArriveSite());
        }

        @Override
        public void onClick(View v) {

        }

        static class SpecialHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvTrains)
            TextView tvTrains;
            @BindView(R.id.tvTime)
            TextView tvTime;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvRoute)
            TextView tvRoute;

            SpecialHolder(View itemView) {
                super(itemView);
                // Fills the four text fields through the SpecialHolder view binding, so the row
                // layout must contain all four ids.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
