/*
 * Shows every function from DefaultFunctionConfig as a three-column grid split by full-width title
 * rows, and lets a logged-in user edit a server-saved list of common functions. The right-hand
 * title button drives a two-step cycle through isShow. The first tap calls loadCommData, which
 * fills commList, flags matching grid items and opens the common panel; the next tap calls
 * updataCommData, which posts commList back and closes the panel. While the panel is open, the two
 * adapter callbacks keep each grid item's delete flag and commList in step, matching entries by
 * name. The injected locateGroup picks which title row the grid scrolls to on start.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.HomeMoreAdapter;
import com.qualavel.loveyinchuan.home.adapter.HomeMoreCommAdapter;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.home.model.Settings;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;

/**
 * 首页-更多activity
 */
@Route(path = "/home/more")
public class HomeMoreActivity extends BaseActivity {

    /**
     * Grid rows. Entries with type 0 are group titles, and all others are function cells.
     */
    private ArrayList<HomeMoreItem> list;
    /**
     * Grid indexes of the title rows. The list is built only when locateGroup > 0 and is otherwise
     * left null.
     */
    private List<Integer> titlePositions;
    /**
     * Column count for both grids. getSpanSize hard-codes 3 for title rows to match it.
     */
    private final int LINE_COUNT = 3;//一行多少个
    private HomeMoreAdapter adapter;
    /**
     * The user's common functions shown in rvComm, filled from the server and posted back on save.
     * A saved list ends with a "更多" entry.
     */
    private ArrayList<HomeMoreItem> commList = new ArrayList<>();
    private HomeMoreCommAdapter commAdapter;
    @BindView(R.id.rv_comm)
    RecyclerView rvComm;
    @BindView(R.id.ll_comm)
    LinearLayout llComm;
    @BindView(R.id.rv_more)
    RecyclerView rvMore;

    /**
     * Index of the title row to scroll to, counted from 0 among title rows. ARouter.inject in
     * initView fills it from the Intent, and 0 means no scroll.
     */
    @Autowired
    int locateGroup = 0;
    //是否显示常用事务
    private boolean isShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    protected void initView() {
        // Must run before initRecycler, which reads locateGroup to build titlePositions and to
        // scroll.
        ARouter.getInstance().inject(this);
        setTitle("全部功能", true);
        setRightView("编辑", listener);
        tv_right.setTextSize(16);
        initRecycler();
        initCommRecycler();
    }


    /**
     * Called when an item is removed from the common panel. It clears the delete flag on every
     * grid item with the same name, then drops the item from commList.
     */
    private HomeMoreCommAdapter.OnDeleteClickListener deleteClickListener = new HomeMoreCommAdapter.OnDeleteClickListener() {
        @Override
        public void onDelete(HomeMoreItem item) {
            for (HomeMoreItem item1 : list) {
                // Matched by name because commList entries parsed from server JSON are different
                // objects from the grid's items.
                if (item.name.equals(item1.name)) {
                    item1.setDelete(false);
                    adapter.notifyDataSetChanged();
                }
            }
            commList.remove(item);
            commAdapter.notifyDataSetChanged();
        }
    };

    //显示常用事务recycler
    private void initCommRecycler() {
        rvComm.setNestedScrollingEnabled(false);

        commAdapter = new HomeMoreCommAdapter(this, commList, deleteClickListener);
        rvComm.setAdapter(commAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, LINE_COUNT);
        rvComm.setLayoutManager(manager);
    }

    /**
     * Called from the grid while editing. An item whose delete flag is set is already in commList
     * and is taken out; otherwise it is added and flagged.
     */
    private HomeMoreAdapter.OnCustomClickListener addListener = new HomeMoreAdapter.OnCustomClickListener() {
        @Override
        public void onAddOrDelete(HomeMoreItem item) {
            if (item.isDelete) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over commList.
                for (Iterator<HomeMoreItem> iterator = commList.iterator(); iterator.hasNext(); ) {
                    HomeMoreItem item1 = iterator.next();
                    if (item.name.equals(item1.name)) {
                        iterator.remove();
                        item.setDelete(false);
                        adapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                        LogUtils.e("TAG", "+++");
                    }
                }

            } else {
                // The size check counts any "更多" entry. At size 7 the add goes through and size
                // becomes 8, and the next add is refused, so a list ending with "更多" holds at most
                // 7 real items.
                if (commList.size() > 7) {
                    ToastUtils.showToast("最多只能添加7个常用事项");
                    return;
                }
                // An empty list (nothing saved yet, no "更多" entry) takes the item first; saving
                // appends "更多".
                commList.add(Math.max(commList.size() - 1, 0), item);
                item.setDelete(true);
                adapter.notifyDataSetChanged();
                commAdapter.notifyDataSetChanged();

                LogUtils.e("TAG", "---");
            }
        }
    };

    //初始化
    private void initRecycler() {
        rvMore.setNestedScrollingEnabled(false);
        list = DefaultFunctionConfig.getHomeMoreData();
        if (locateGroup > 0) {
            titlePositions = new ArrayList<>();
            // Collects title positions in order, so titlePositions.get(n) is the grid index of the
            // nth group title.
            for (int i = 0; i < list.size(); i++) {
                HomeMoreItem item = list.get(i);
                if (item.type == 0) {
                    titlePositions.add(i);
                }
            }
        }
        adapter = new HomeMoreAdapter(this, list, addListener);
        rvMore.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, LINE_COUNT);
        // Title rows span all 3 columns to form a header line, while function cells take one
        // column each, three to a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (list.get(position).type != 0) {
                    return 1;
                }
                return 3;
            }
        });
        rvMore.setLayoutManager(manager);
        // The locateGroup > 0 test comes first, so titlePositions is never read while null.
        // Example: with titles at indexes 0, 7 and 12, locateGroup 2 scrolls to index 12, while
        // locateGroup 3 is out of range and nothing scrolls.
        if (locateGroup > 0 && locateGroup < titlePositions.size()) {
            LogUtils.e("TAG", "position==" + titlePositions.get(locateGroup));
            rvMore.scrollToPosition(titlePositions.get(locateGroup));
        }
    }

    /**
     * Right-hand title button handler. It only acts for a logged-in user, whose user ID is above
     * 0.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (UserStateLiveData.get().getUserID() <= 0) {
                ToastUtils.showToast("登录之后才可以编译常用功能菜单");
                return;
            }
            // isShow is true before editing starts. loadCommData sets it to false only when the
            // load succeeds, so after a failed load the next tap loads again.
            if (isShow) {
                loadCommData();
            } else {
                updataCommData();
                // The flag flips as soon as the save request is sent, not when the response
                // arrives. So a failed save still changes what the next tap does.
                isShow = !isShow;
            }
        }
    };

    /**
     * 更新常用事务信息
     */
    private void updataCommData() {
        // Appends a "更多" entry when none is present. The test searches the whole JSON text of
        // commList, so "更多" in any field of any item counts as present.
        if (!JSON.toJSONString(commList).contains("更多")) {
            commList.add(new HomeMoreItem(0, "更多", true));
        }
        // Posts the user ID and commList as a JSON array in the settings parameter, with a loading
        // dialog shown from onBefore until onAfter.
        OkHttpUtils
                .postString()
                .url("https://app-server.example:5000/loveyc-web/app/saveSettings")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("settings", JSON.toJSONString(commList))
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        // On success, editing ends: the button reads "编辑" again, the common panel
                        // hides, the grid adapter gets setEnabled(true) and setVisibility(false),
                        // and UserInfoLiveData observers are told the user info changed.
                        setRightView("编辑", listener);
                        llComm.setVisibility(View.GONE);
                        adapter.setEnabled(true);
                        adapter.setVisibility(false);
                        adapter.notifyDataSetChanged();
                        UserInfoLiveData.get().notifyUserInfoChanged();
                        ToastUtils.showToast("保存成功");
                    }
                });
    }

    /**
     * Fetches the user's saved settings and, on success, enters edit mode. It is only reached
     * while isShow is true.
     */
    private void loadCommData() {
        OkHttpUtils
                .postString()
                .url("https://app-server.example:5000/loveyc-web/app/getNoTypeSettingsByUserId")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<Settings>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<Settings> response, int id) {
                        super.onResponse(response, id);
                        // A failed load returns without a message and leaves every flag and view
                        // unchanged.
                        if (!response.success())
                            return;
                        isShow = false;
                        setRightView("完成", listener);
                        llComm.setVisibility(View.VISIBLE);
                        String functionSetting = response.data.functionSetting;
                        commList.clear();
                        // functionSetting holds a JSON array of HomeMoreItem. It replaces
                        // commList, except for entries named "违章缴费".
                        List<HomeMoreItem> beans = JSON.parseArray(functionSetting, HomeMoreItem.class);
                        for (HomeMoreItem item : beans) {
                            if (!"违章缴费".equals(item.name)) {
                                commList.add(item);
                            }
                        }
                        // Sets the delete flag on every grid item whose name appears in commList,
                        // so a later tap on such an item takes the removal branch of addListener.
                        // Flags are only set here and never cleared.
                        for (HomeMoreItem item : list) {
                            for (Iterator<HomeMoreItem> iterator = commList.iterator(); iterator.hasNext(); ) {
                                HomeMoreItem item1 = iterator.next();
                                if (item1.name.equals(item.name)) {
                                    item.setDelete(true);
                                }
                            }
                        }
                        // Puts the grid adapter into edit display, the reverse of the
                        // setVisibility(false) and setEnabled(true) done after a successful save.
                        adapter.setVisibility(true);
                        adapter.setEnabled(false);
                        adapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
    }
}
