/*
 * Builds the personal page. It shows a greeting and verification label from locally stored user
 * info, a menu list and a workbench list fetched from the server, a service section, and a
 * community services grid. The last two appear only when the needed tokens and permissions exist.
 * initView binds views and loads the profile part. onResume, pull-to-refresh and a sticky EventBus
 * event each rerun initCommunityData and initData. initCommunityData chains token checks: initRs
 * stores "engineToken" and then getCurrentLoginInfo decides whether rsContainer shows, while a
 * stored or freshly obtained "community_token" leads to showCommunity building the grid. The steps
 * share state only through UserInfoLocalUtil storage and a few adapter fields.
 */
package com.qualavel.loveyinchuan.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.CommunityGirdAdapter;
import com.qualavel.loveyinchuan.adapter.PersonalAdapter;
import com.qualavel.loveyinchuan.adapter.TopWorkbenchAdapter;
import com.qualavel.loveyinchuan.api.LoginResp;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.CommunityLogin;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;
import com.qualavel.loveyinchuan.api.entity.PersonTreeResponse;
import com.qualavel.loveyinchuan.api.entity.RoutersResp;
import com.qualavel.loveyinchuan.api.entity.digital.DigitalCommunityUserInfo;
import com.qualavel.loveyinchuan.ui.NativeLoginWebActivity;
import com.qualavel.loveyinchuan.ui.ProfileActivity;
import com.qualavel.loveyinchuan.ui.SettingActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalFragmentV3 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.person_top_grid)
    RecyclerView personTopGridView;

    /**
     * Each successful menu response replaces this adapter with a new instance.
     */
    private PersonalAdapter personalAdapter;

    @BindView(R.id.user_name)
    TextView nameTextView;

    @BindView(R.id.identity_level)
    TextView idenLevel;

    @BindView(R.id.set)
    ImageView openSet;

    @BindView(R.id.person_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.community_list)
    RecyclerView commList;

    @BindView(R.id.community_container)
    LinearLayout communityContainer;

    /**
     * Guards loginCommunity so that overlapping triggers (onResume, refresh, sticky event) keep
     * only one community login request in flight. Both callbacks reset it, so a completed or
     * failed request allows the next attempt.
     */
    private Boolean isCommunityLoginIng = false;

    @BindView(R.id.yard_list)
    RecyclerView yardList;

    @BindView(R.id.yard_container)
    LinearLayout yardContainer;

    @BindView(R.id.comm_label)
    TextView commLabel;

    @BindView(R.id.yard_label)
    TextView yardLabel;

    @BindView(R.id.rs_container)
    RelativeLayout rsContainer;

    @BindView(R.id.top_workbench)
    RecyclerView topWorkbench;

    /**
     * Created only when a workbench response arrives. initRs checks it for null before refreshing,
     * because the engine login can finish before the workbench list exists.
     */
    private TopWorkbenchAdapter topWorkAdapter;

    /**
     * Children of the first workbench item. This stays null if that item has no children, and
     * initRs then skips the refresh.
     */
    private List<MyChildrenBean> topChildBeans;


    @Override
    protected void initView(View view) {

        // Binding must come first, because every @BindView field stays null until it runs and
        // every line below uses those fields.
        ButterKnife.bind(this, view);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));

        // Reloads both the community and profile sections. finishRefresh(2000) closes the header
        // after 2000 ms, whether or not the requests have returned.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initCommunityData();
            initData();
            refreshLayout.finishRefresh(2000);
        });

        // Both server lists stack vertically. The community grid gets its own four-column manager
        // later, in showCommunity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        personTopGridView.setLayoutManager(layoutManager);

        LinearLayoutManager topLayout = new LinearLayoutManager(activity);
        topLayout.setOrientation(LinearLayoutManager.VERTICAL);
        topWorkbench.setLayoutManager(topLayout);

        // R.id.set is not in the @OnClick list, so this listener is the only way its click reaches
        // onClick.
        openSet.setOnClickListener(this);

        // Only the profile part loads here. Community data is requested from onResume, the refresh
        // listener and onMessageEvent.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to while the fragment
        // is started. A sticky event posted while it is stopped is delivered on the next
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views. Type 100511 reloads both sections. Any other
     * type is only discarded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (null != event) {
            if (event.getType() == 100511) {
                // 登录了
                initCommunityData();
                initData();
            }
            // Every non-null event is removed from the sticky store after handling, so it is not
            // delivered again on the next onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initCommunityData();

        // 有token的时候才走到服务
        if (TextUtils.isEmpty(UserInfoLocalUtil.getString(activity, "engineToken"))) {
            // 隐藏服务
            rsContainer.setVisibility(View.GONE);
        }else{
            getCurrentLoginInfo();
        }

        initData();
    }

    /**
     * The header texts are set synchronously from local storage. Then two independent requests
     * fill the menu list and the workbench list when they return.
     */
    private void initData() {

        String userName = UserInfoLocalUtil.getCustName(activity);
        String identityLevel = UserInfoLocalUtil.getIdenLevel(activity);

        // A missing level falls back to "L0", so the label reads "L0级已认证".
        if (TextUtils.isEmpty(identityLevel)) {
            identityLevel = "L0";
        }

        // An empty user id counts as logged out, whatever the other stored values are.
        if (TextUtils.isEmpty(UserInfoLocalUtil.getUserId(activity))) {
            nameTextView.setText("您好，请登录");
            idenLevel.setText("未实名认证");
        } else {

            // For login type "2", the name shows the corporation name when it is non-empty and the
            // user name otherwise. The second label shows the corporation name as well.
            if ("2".equals(UserInfoLocalUtil.getLoginType(activity))) {
                String corpName = UserInfoLocalUtil.getCorpName(activity);
                if (!TextUtils.isEmpty(corpName)) {
                    nameTextView.setText(corpName);
                } else {
                    nameTextView.setText(userName);
                }

                idenLevel.setText(UserInfoLocalUtil.getCorpName(activity));

            } else {
                nameTextView.setText(userName);
                idenLevel.setText(identityLevel + "级已认证");
            }
        }

        // The menu tree is requested without a token, passing the version string "3.0.0". A null
        // body, a code other than 200, or an empty list leaves the current list untouched.
        NetUtils.getApiNoToken()
                .getPersonTreeV3("3.0.0")
                .enqueue(new Callback<PersonTreeResponse>() {
                    @Override
                    public void onResponse(Call<PersonTreeResponse> call, Response<PersonTreeResponse> response) {
                        PersonTreeResponse ptr = response.body();
                        if (ptr != null && ptr.getCode() == 200) {
                            List<PersonTreeResponse.DataBean> pData = ptr.getData();
                            if (pData != null && !pData.isEmpty()) {

                                // For login type "2", every entry titled "我的信息" is dropped.
                                // Iterator.remove is used because removing through the list while
                                // iterating it would throw ConcurrentModificationException.
                                if ("2".equals(UserInfoLocalUtil.getLoginType(activity))) {
                                    Iterator<PersonTreeResponse.DataBean> iterator = pData.iterator();
                                    while (iterator.hasNext()) {
                                        PersonTreeResponse.DataBean dataBean = iterator.next();
                                        if (dataBean.getMyTitle().equals("我的信息")) {
                                            iterator.remove();
                                        }
                                    }
                                }

                                personalAdapter = new PersonalAdapter(activity, pData, false);
                                personTopGridView.setAdapter(personalAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonTreeResponse> call, Throwable t) {
                        Log.e("异常", String.valueOf(t.getMessage()));
                    }
                });

        // Only the children of the first returned item feed the workbench list. Any further items
        // are ignored.
        NetUtils.getApiNoToken().getMyWorkbench().enqueue(new Callback<PersonTreeResponse>() {
            @Override
            public void onResponse(Call<PersonTreeResponse> call, Response<PersonTreeResponse> response) {
                PersonTreeResponse ptr = response.body();
                if (ptr != null && ptr.getCode() == 200) {
                    List<PersonTreeResponse.DataBean> rs = ptr.getData();
                    if (rs != null && !rs.isEmpty()) {
                        topChildBeans = rs.get(0).getChildren();
                        topWorkAdapter = new TopWorkbenchAdapter(activity, topChildBeans, false);
                        topWorkbench.setAdapter(topWorkAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<PersonTreeResponse> call, Throwable t) {
                Log.e("异常", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * A user_name or avatar click with no stored user id opens the login page with type
     * "user_login"; otherwise it opens the profile. set opens settings. notify opens a web page
     * through RouterUtils with mode 1 and a title.
     */
    @OnClick({R.id.user_name, R.id.avatar, R.id.notify})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_name:
            case R.id.avatar:
                if (TextUtils.isEmpty(UserInfoLocalUtil.getUserId(activity))) {
                    Intent intent = new Intent(activity, NativeLoginWebActivity.class);
                    intent.putExtra("type", "user_login");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    activity.startActivity(intent);
                }

                break;
            case R.id.set:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.notify:
                RouterUtils.caseToNativeWebPage(activity, 1, "推送通知", "https://iyc.yinchuan.gov.cn/web/#/matter/gov_notice_list?");
                break;
        }
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        // The layout resource that holds every view bound above.
        return R.layout.p_bg_layout;
    }

    /**
     * Calls authLogin on every invocation, not only when no engine token is stored. Only HTTP 200
     * with a body whose data reports success stores the token. Every other outcome leaves the
     * stored token unchanged, and failures are only logged.
     */
    public void initRs() {
        /**判断是否在引擎中认证后请求 每次都请求*/
        NetUtils.loginApi(activity).authLogin().enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                if (response.code() == 200 && response.body() != null) {
                    LoginResp loginResp = response.body();

                    if (loginResp.getData() != null) {
                        LoginResp.DataDTO data = loginResp.getData();

                        if (data.getSuccess()) {
                            UserInfoLocalUtil.putString(activity, "engineToken", data.getToken());
                            // Redraws the workbench items once a new engine token is stored. This
                            // is skipped until the workbench response has created the adapter and
                            // its list.
                            if (topWorkAdapter != null && topChildBeans != null) {
                                topWorkAdapter.notifyDataSetChanged();
                            }

                            // Checks permissions again with the new token, so rsContainer can
                            // appear without waiting for the next onResume.
                            getCurrentLoginInfo();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                Log.e("异常", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Visibility changes only when HTTP code and body code are both 200. Then rsContainer shows if
     * CommonUtils.contains finds "ENGINE_COMMUNITY" in the response, and is hidden otherwise. Any
     * other outcome leaves the section as it was.
     */
    public void getCurrentLoginInfo() {
        NetUtils.getCurrentInfoApi(activity).getCurrentUserInfo().enqueue(new Callback<DigitalCommunityUserInfo>() {
            @Override
            public void onResponse(Call<DigitalCommunityUserInfo> call, Response<DigitalCommunityUserInfo> response) {
                if (response.code() == 200 && response.body() != null) {
                    DigitalCommunityUserInfo res = response.body();
                    if (200 == res.getCode()) {

                        // 有社区引擎权限时显示服务
                        if (CommonUtils.contains(res, "ENGINE_COMMUNITY")) {
                            rsContainer.setVisibility(View.VISIBLE);
                        } else {
                            rsContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DigitalCommunityUserInfo> call, Throwable t) {
                Log.e("异常", String.valueOf(t.getMessage()));
            }
        });
    }

    public void initCommunityData() {

        // 执行两次登录
        if (TextUtils.isEmpty(UserInfoLocalUtil.getToken(activity))) {
            return;
        }

        if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(activity))) {
            return;
        }

        initRs();

        // With no community token the flow logs in directly. With one, getTokenInfo checks it:
        // body code 401 means it expired and triggers a login, and any other body code shows the
        // grid. A non-200 HTTP code or an empty body does nothing.
        if (TextUtils.isEmpty(UserInfoLocalUtil.getString(activity, "community_token"))) {
            loginCommunity();
        } else {
            NetUtils.getApiWithCommunityToken(activity)
                    .getTokenInfo()
                    .enqueue(new Callback<CommunityLogin>() {
                        @Override
                        public void onResponse(Call<CommunityLogin> call, Response<CommunityLogin> response) {

                            if (200 == response.code() && response.body() != null) {
                                if (401 == response.body().getCode()) {
                                    loginCommunity();
                                } else {
                                    showCommunity();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommunityLogin> call, Throwable t) {
                            Log.e("异常", String.valueOf(t.getMessage()));
                        }
                    });
        }
    }

    /**
     * The old community token is removed before the request. A failed login therefore leaves no
     * stale token, and the next initCommunityData tries to log in again.
     */
    public void loginCommunity() {
        if (isCommunityLoginIng) {
            return;
        }

        isCommunityLoginIng = true;

        UserInfoLocalUtil.remove(activity, "community_token");

        NetUtils.getApiWithIycToken2(activity)
                .communityLogin()
                .enqueue(new Callback<CommunityLogin>() {
                    @Override
                    public void onResponse(Call<CommunityLogin> call, Response<CommunityLogin> response) {

                        // Cleared before any check, so every returned response, good or bad,
                        // allows a later login.
                        isCommunityLoginIng = false;

                        if (200 == response.code() && response.body() != null) {

                            // 第二次登陆更新token
                            CommunityLogin loginResp = response.body();

                            // A 200 response without a non-empty token stores nothing and leaves
                            // the container's visibility as it was.
                            if (loginResp.getData() != null && !TextUtils.isEmpty(loginResp.getData().getToken())) {
                                CommunityLogin.DataDTO data = loginResp.getData();
                                UserInfoLocalUtil.putString(activity, "community_token", data.getToken());
                                showCommunity();
                            }

                        } else {
                            // 隐藏渲染
                            communityContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommunityLogin> call, Throwable t) {
                        isCommunityLoginIng = false;
                        Log.e("异常", String.valueOf(t.getMessage()));
                    }
                });

    }

    /**
     * Fetches the routes with the community token and keeps those named "Community_platform". The
     * first match supplies the group path and the child items for a four-column grid. A null body
     * changes nothing.
     */
    public void showCommunity() {
        NetUtils.getApiWithCommunityToken(activity)
                .getRouters()
                .enqueue(new Callback<RoutersResp>() {
                    @Override
                    public void onResponse(Call<RoutersResp> call, Response<RoutersResp> response) {
                        RoutersResp routersResp = response.body();

                        if (routersResp != null) {
                            List<RoutersResp.Router> routerBeans = routersResp.getData();
                            if (routerBeans != null) {
                                List<RoutersResp.Router> rs = routerBeans
                                        .stream()
                                        .filter(router -> router.getName().equals("Community_platform"))
                                        .collect(Collectors.toList());

                                if (rs.size() > 0) {

                                    communityContainer.setVisibility(View.VISIBLE);

                                    RoutersResp.Router finalRouter = rs.get(0);

                                    String groupPath = finalRouter.getPath();

                                    List<RoutersResp.Router> children = finalRouter.getChildren();

                                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                    // Fill-and-stroke with width 1.1 thickens the label's glyphs
                                    // slightly, so the label looks bold without a bold font.
                                    TextPaint tp = commLabel.getPaint();
                                    tp.setStyle(Paint.Style.FILL_AND_STROKE);
                                    tp.setStrokeWidth(1.1f);
                                    commLabel.invalidate();
                                    commList.setLayoutManager(layoutManager);
                                    // Copies the children into a fresh list, so the adapter always
                                    // gets a non-null list. A route without children yields an
                                    // empty grid.
                                    List<RoutersResp.Router> cb = new ArrayList<>();
                                    if (children != null && !children.isEmpty()) {
                                        cb.addAll(children);
                                    }

                                    CommunityGirdAdapter communityGirdAdapter = new CommunityGirdAdapter(activity, cb, false);

                                    commList.setAdapter(communityGirdAdapter);

                                    communityGirdAdapter.setOnItemClickListener((holder, item, position) -> {
                                        // Status "1" marks an item as unavailable. Such an item
                                        // shows its message as a toast and opens nothing.
                                        if ("1".equals(item.getStatus())) {
                                            Toast.makeText(activity, item.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {

                                            switch (item.getName()) {

                                                case "mSocialPeoTool": {
                                                    // 人社人口工具
                                                    String h5Url = "https://iyc.yinchuan.gov.cn/community-mobile/#/community_platform/social/person/index" + "?token="
                                                            +
                                                            UserInfoLocalUtil.getString(activity, "ourToken");
                                                    RouterUtils.startNativeWebAc(activity, "人社人口工具", h5Url);
                                                    break;
                                                }
                                                case "mSocialGrid": {
                                                    // 人社网格
                                                    String h5Url = "https://iyc.yinchuan.gov.cn/community-mobile/#/community_platform/social/grid/index" + "?token="
                                                            +
                                                            UserInfoLocalUtil.getString(activity, "ourToken");
                                                    RouterUtils.startNativeWebAc(activity, "人社网格", h5Url);
                                                    break;
                                                }
                                                case "mSocialTool": {
                                                    // 工具
                                                    String h5Url = "https://iyc.yinchuan.gov.cn/community-mobile/#/community_platform/social" + "?token="
                                                            +
                                                            UserInfoLocalUtil.getString(activity, "ourToken");
                                                    RouterUtils.startNativeWebAc(activity, "工具", h5Url);
                                                    break;
                                                }
                                                default: {
                                                    // Joins the group path and the item path. For
                                                    // example, groupPath "/a" and item path "b" give
                                                    // "#/a/b?W12TOKEN=" followed by the stored community
                                                    // token. The page title comes from the item's meta.
                                                    String nPath = "/" + item.getPath();

                                                    String pToken = "?W12TOKEN=" + UserInfoLocalUtil.getString(activity, "community_token");

                                                    String h5Url = "https://iyc.yinchuan.gov.cn/community-mobile/#" + groupPath + nPath + pToken;

                                                    RouterUtils.startNativeWebAc(activity, item.getMeta().getTitle(), h5Url);
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // No route named "Community_platform" was found, so the
                                    // section is hidden.
                                    communityContainer.setVisibility(View.GONE);
                                }
                            } else {
                                communityContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RoutersResp> call, Throwable t) {
                        // A network failure is only printed, and the community section keeps its
                        // current visibility.
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
