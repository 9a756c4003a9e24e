/*
 * Shows a personal center screen. It fills the user's name, verification level and notice text
 * from locally stored user info, then loads two server-driven menus into vertical lists. When both
 * stored login tokens exist, it also runs an auth login that reveals a section and stores an
 * engine token, and it checks or renews a community token before loading a community router tree
 * into a four-column grid whose items open web pages. The whole load runs again on resume, on
 * pull-to-refresh and on a sticky event of type 100511. EventBus registration spans onStart to
 * onStop, and every network result arrives in a Retrofit callback that writes straight to the
 * bound views.
 */
package com.qualavel.loveyinchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qualavel.loveyinchuan.adapter.YardChildAdapter;
import com.qualavel.loveyinchuan.api.LoginResp;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.RInterface;
import com.qualavel.loveyinchuan.api.entity.CommunityLogin;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;
import com.qualavel.loveyinchuan.api.entity.PersonTreeResponse;
import com.qualavel.loveyinchuan.api.entity.RoutersResp;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.api.entity.YardResp;
import com.qualavel.loveyinchuan.ui.NativeLoginWebActivity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.qualavel.loveyinchuan.ui.SettingActivity;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.orhanobut.logger.Logger;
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

/**
 * 个人中心
 * 加载姓名、等级等个人信息及各功能分区
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The bound view fields are assigned by ButterKnife.bind in initView, so no code may touch
     * them before that call has run.
     */
    @BindView(R.id.person_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_workbench)
    RecyclerView topWorkbench;
    @BindView(R.id.person_top_grid)
    RecyclerView personTopGridView;
    // 用户昵称
    @BindView(R.id.user_name)
    TextView nameTextView;
    @BindView(R.id.set)
    ImageView openSet;
    @BindView(R.id.identity_level)
    TextView idenLevel;
    @BindView(R.id.label_text2)
    TextView labNotice;
    @BindView(R.id.label_text1)
    TextView labelText1;
    @BindView(R.id.arrow_right)
    ImageView arrowRight;
    @BindView(R.id.community_container)
    LinearLayout communityContainer;
    @BindView(R.id.community_list)
    RecyclerView commList;
    @BindView(R.id.yard_container)
    LinearLayout yardContainer;
    @BindView(R.id.yard_label)
    TextView yardLabel;
    @BindView(R.id.yard_list)
    RecyclerView yardList;
    @BindView(R.id.matter_real_auth)
    LinearLayout matterReal;
    @BindView(R.id.rs_container)
    LinearLayout rsContainer;
    @BindView(R.id.comm_label)
    TextView commLabel;
    /**
     * Replaced with a new adapter on every successful personal-tree response instead of being
     * updated in place.
     */
    private PersonalAdapter personalAdapter;
    /**
     * Set together with topChildBeans by the workbench response; initRs refreshes this adapter
     * only when both are non-null, because its login can finish before the workbench response
     * arrives.
     */
    private TopWorkbenchAdapter topWorkAdapter;
    private List<MyChildrenBean> topChildBeans;
    /**
     * Created in loginYcYard before showYard is called, because showYard's callback fills it with
     * setNewData and needs it to exist already.
     */
    private YardChildAdapter yardChildAdapter;

    @Override
    protected void initView(View view) {
        // Binding has to come first because every later step in this method reads a bound view.
        ButterKnife.bind(this, view);
        initCommunityData();
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // Pull-to-refresh reruns the token checks and the profile load. finishRefresh(2000) closes
        // the header after a 2000 ms delay whether or not the requests have returned, since no
        // callback touches the refresh state.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            initCommunityData();
            initData();
            refreshlayout.finishRefresh(2000);
        });
        // Both menus use vertical linear lists; their adapters are attached later, inside the
        // network callbacks.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        personTopGridView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayout2 = new LinearLayoutManager(activity);
        linearLayout2.setOrientation(LinearLayoutManager.VERTICAL);
        topWorkbench.setLayoutManager(linearLayout2);
        // The settings icon is wired here by hand; the other clickable views reach onClick through
        // the @OnClick annotation.
        openSet.setOnClickListener(this);
        initData();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never claims a back press.
        return false;
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.personal_page;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means events are delivered only while the fragment is
        // visible; a sticky event posted while stopped is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread lets the handler touch views directly and lets it receive
     * an event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (event.getType() == 100511) {
                // 收到通知，重新请求authLogin和权限树接口
                initCommunityData();
                initData();

            }
            //收到 消息后 remove掉
            EventBus.getDefault().removeStickyEvent(event);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initCommunityData();
        // The engineToken check sees the value stored by an earlier initRs run, because the initRs
        // call started just above answers asynchronously and can show the container again later.
        if (TextUtils.isEmpty(UserInfoLocalUtil.getString(activity, "engineToken"))) {
            rsContainer.setVisibility(View.GONE);
        } else {
            rsContainer.setVisibility(View.VISIBLE);
        }
        initData();
    }

    /**
     * 初始化个人信息
     */
    private void initData() {
        String custName = UserInfoLocalUtil.getCustName(activity);
        String level = UserInfoLocalUtil.getIdenLevel(activity);
        // A missing level is treated as "L0", which falls through to the default notice, as do
        // "L1" and any unknown value.
        if (TextUtils.isEmpty(level)) {
            level = "L0";
        }
        switch (level) {
            case "L2":
                labNotice.setText("享受政务事项查询服务");
                break;
            case "L3":
                labNotice.setText("享受个人信息查询服务");
                break;
            case "L4":
                labNotice.setText("享受一站式政务服务");
                break;
            default:
                labNotice.setText("登录享受一站式便民服务");
                break;
        }
        // A stored user id counts as logged in; a login type of "2" marks a corporate login and
        // anything else is handled as a natural person.
        if (!TextUtils.isEmpty(UserInfoLocalUtil.getUserId(activity))) {
            // 1自然人 2单位法人
            if ("2".equals(UserInfoLocalUtil.getLoginType(activity))) {
                String corpName = UserInfoLocalUtil.getCorpName(activity);
                // The corporate name is shown when present, otherwise the customer name.
                if (!TextUtils.isEmpty(corpName)) {
                    nameTextView.setText(corpName);
                } else {
                    nameTextView.setText(custName);
                }
                idenLevel.setText(UserInfoLocalUtil.getCorpName(activity));
                labelText1.setText("您已法人登录");
                labNotice.setVisibility(View.GONE);
                arrowRight.setVisibility(View.GONE);
            } else {
                nameTextView.setText(custName);
                // For example, level "L3" shows "L3级已认证" in both the level and label views.
                idenLevel.setText(level + "级已认证");
                labelText1.setText(level + "级已认证");
            }
        } else {
            nameTextView.setText("您好，请登录");
            idenLevel.setText("未实名认证");
            labelText1.setText("未实名认证");
        }
        // 获取个人信息路由
        NetUtils.getApiNoToken().getPersonTree(TextUtils.isEmpty(custName) ? "1" : custName).enqueue(new Callback<PersonTreeResponse>() {
            @Override
            public void onResponse(Call<PersonTreeResponse> call, Response<PersonTreeResponse> response) {
                PersonTreeResponse body = response.body();
                // Only a code-200 body with non-empty data replaces the list; on any other result
                // the previous adapter stays on screen.
                if (body != null && body.getCode() == 200) {
                    List<PersonTreeResponse.DataBean> data = body.getData();
                    if (null != data && !data.isEmpty()) {
                        // 法人特殊处理
                        if ("2".equals(UserInfoLocalUtil.getLoginType(activity))) {
                            // 移除我的信息
                            Iterator<PersonTreeResponse.DataBean> it = data.iterator();
                            while (it.hasNext()) {
                                PersonTreeResponse.DataBean item = it.next();
                                if (item.getMyTitle().equals("我的信息")) {
                                    it.remove();
                                }
                            }

                        }
                        personalAdapter = new PersonalAdapter(activity, data, false);
                        personTopGridView.setAdapter(personalAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonTreeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        NetUtils.getApiNoToken().getMyWorkbench().enqueue(new Callback<PersonTreeResponse>() {
            @Override
            public void onResponse(Call<PersonTreeResponse> call, Response<PersonTreeResponse> response) {
                PersonTreeResponse body = response.body();
                if (body != null && body.getCode() == 200) {
                    List<PersonTreeResponse.DataBean> data = body.getData();
                    if (null != data && data.size() > 0) {
                        // Only the children of the first top-level node are shown in the workbench
                        // list.
                        topChildBeans = data.get(0).getChildren();
                        topWorkAdapter = new TopWorkbenchAdapter(activity, topChildBeans, false);
                        topWorkbench.setAdapter(topWorkAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<PersonTreeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        // The listener is reassigned on every initData call, replacing the earlier one. The token
        // is checked when the view is clicked, so a user who logs in later gets the real-auth page
        // without a reload.
        matterReal.setOnClickListener(v -> {
            if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(activity))) {
                NetUtils.goLogin(activity);
                return;
            }
            // The web page receives the stored token as a query parameter; the page settings
            // travel to NativeWebActivity as a Serializable under the key "entity".
            String url = RInterface.getPageBase() + "matter/real_auth?token=" + UserInfoLocalUtil.getOurToken(activity);
            Intent intent = new Intent(activity, NativeWebActivity.class);
            WebInfoEntity webInfoEntity = new WebInfoEntity();
            webInfoEntity.setOpenUrl(url);
            webInfoEntity.setTitle("实名认证");
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", webInfoEntity);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @Override
    @OnClick({2131296412, 2131297398, 2131296976})
    public void onClick(View v) {
        // Avatar and name taps open the login page only when no user id is stored; for a logged-in
        // user they do nothing.
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.user_name:
                if (TextUtils.isEmpty(UserInfoLocalUtil.getUserId(activity))) {
                    Intent intent = new Intent(activity, NativeLoginWebActivity.class);
                    intent.putExtra("type", "user_login");
                    activity.startActivity(intent);
                }
                break;
            case R.id.notify:
                // The notification entry opens a fixed notice-list page through RouterUtils with
                // mode 1.
                RouterUtils.caseToNativeWebPage(activity, 1, "推送通知",
                        "https://iyc.yinchuan.gov.cn/web/#/matter/gov_notice_list?");
                break;
            case R.id.set:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs the auth login. Only HTTP 200 with a body, non-null data and success true shows the
     * container, stores the returned token as "engineToken" and redraws the workbench items; any
     * other outcome, including a network failure, changes nothing on screen.
     */
    public void initRs() {
        NetUtils.loginApi(activity).authLogin().enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                if (response.code() == 200 && response.body() != null) {
                    LoginResp resp = response.body();
                    if (resp.getData() != null) {
                        LoginResp.DataDTO dataDTO = resp.getData();
                        if (dataDTO.getSuccess()) {
                            rsContainer.setVisibility(View.VISIBLE);
                            UserInfoLocalUtil.putString(activity, "engineToken", dataDTO.getToken());
                            if (topWorkAdapter != null && topChildBeans != null) {
                                topWorkAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * 检查社区应用的token是否失效
     */
    public void initCommunityData() {
        // token为空时
        if (TextUtils.isEmpty(UserInfoLocalUtil.getToken(activity))) {
            return;
        }
        if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(activity))) {
            return;
        }
        initRs();
        if (TextUtils.isEmpty(UserInfoLocalUtil.getString(activity, "community_token"))) {
            Logger.i("社区token为空，直接去尝试登录");
            loginCommunity();
        } else {
            Logger.i("检查社区token是否过期，过期则登录");
            // An HTTP 200 reply whose body code is 401 means the token has expired and leads to a
            // new login; any other body code loads the grid with the current token. A non-200
            // reply or a failure leaves the section as it was.
            NetUtils.getApiWithCommunityToken(activity).getTokenInfo().enqueue(new Callback<CommunityLogin>() {
                @Override
                public void onResponse(Call<CommunityLogin> call, Response<CommunityLogin> response) {
                    if (200 == response.code() && null != response.body()) {
                        if (401 == response.body().getCode()) {
                            loginCommunity();
                        } else {
                            showCommunity();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunityLogin> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

    }

    /**
     * 登录园区服务，保存yard_token后加载园区路由
     */
    public void loginYcYard() {
        // A usable reply stores its token as "yard_token", prepares the yard grid and loads its
        // routes; a reply without data or with an empty token returns early and changes nothing.
        NetUtils.yardService(activity).yardLogin().enqueue(new Callback<CommunityLogin>() {
            @Override
            public void onResponse(Call<CommunityLogin> call, Response<CommunityLogin> response) {
                if (200 == response.code() && null != response.body()) {
                    CommunityLogin communityLogin = response.body();
                    if (communityLogin.getData() == null || TextUtils.isEmpty(communityLogin.getData().getToken())) {
                        return;
                    }
                    CommunityLogin.DataDTO data = communityLogin.getData();
                    UserInfoLocalUtil.putString(activity, "yard_token", data.getToken());
                    // The adapter starts with no data; showYard fills it once the route list
                    // arrives.
                    yardChildAdapter = new YardChildAdapter(activity, null, false);
                    // Four columns per row with vertical scrolling.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    yardList.setLayoutManager(layoutManager);
                    yardList.setAdapter(yardChildAdapter);
                    showYard(data.getToken());
                } else {
                    communityContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CommunityLogin> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the yard route tree with the given token, keeps only routes named "Preregistration"
     * and shows the first match's children in the yard grid.
     */
    public void showYard(String token) {
        NetUtils.yardTokenServices(token).getYardRouter().enqueue(new Callback<YardResp>() {
            @Override
            public void onResponse(Call<YardResp> call, Response<YardResp> response) {
                if (response.code() == 200 && null != response.body()) {
                    YardResp body = response.body();
                    // Filtering through a stream gives a list, so more than one match is possible;
                    // only the first one is used below.
                    List<YardResp.DataDTO> collect = body.getData().stream().filter(e -> e.getName().equals("Preregistration")).collect(Collectors.toList());
                    if (collect.size() > 0) {
                        yardContainer.setVisibility(View.VISIBLE);
                        YardResp.DataDTO dataDTO = collect.get(0);
                        String communityP = dataDTO.getPath();
                        List<YardResp.DataDTO.ChildrenDTO> children = dataDTO.getChildren();
                        yardChildAdapter.setNewData(children);
                        yardChildAdapter.setOnItemClickListener((holder, item, position) -> {
                            // Items with status "1" stop at a short toast and open nothing.
                            if ("1".equals(item.getStatus())) {
                                Toast.makeText(activity, item.getStatus(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String path = "/" + item.getPath();
                            String Param1 = "?token=" + UserInfoLocalUtil.getString(activity, "ourToken");
                            // The link joins the parent path, "/" plus the child path and the
                            // our-token query. For example, a parent path "/yard" and a child path
                            // "visit" produce "...#/yard/visit?token=..." after the base address.
                            String openUrl = "https://iyc.yinchuan.gov.cn/yard-mobile/#" + communityP + path + Param1;
                            RouterUtils.startNativeWebAc(activity, item.getMeta().getTitle(), openUrl);
                        });
                    } else {
                        communityContainer.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<YardResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loginCommunity() {
        // The stored community token is cleared first, so a failed or empty login leaves it empty,
        // and the next initCommunityData goes straight to login instead of checking a stale token.
        UserInfoLocalUtil.remove(activity, "community_token");
        NetUtils.getApiWithIycToken2(activity).communityLogin().enqueue(new Callback<CommunityLogin>() {
            @Override
            public void onResponse(Call<CommunityLogin> call, Response<CommunityLogin> response) {
                if (200 == response.code() && null != response.body()) {
                    CommunityLogin communityLogin = response.body();
                    // A 200 reply with no usable token returns early and leaves the container's
                    // visibility unchanged; only a non-200 reply hides it.
                    if (communityLogin.getData() == null || TextUtils.isEmpty(communityLogin.getData().getToken())) {
                        return;
                    }
                    CommunityLogin.DataDTO data = communityLogin.getData();
                    UserInfoLocalUtil.putString(activity, "community_token", data.getToken());
                    showCommunity();
                } else {
                    communityContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CommunityLogin> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * 获取权限树，并设置点击事件
     */
    public void showCommunity() {
        // Fetches the router tree with the community token and keeps only the route named
        // "Community_platform". When it exists, its children fill a four-column grid and the
        // container is shown; otherwise the container is hidden. Any non-null body is processed
        // without checking the HTTP code.
        NetUtils.getApiWithCommunityToken(activity).getRouters().enqueue(new Callback<RoutersResp>() {
            @Override
            public void onResponse(Call<RoutersResp> call, Response<RoutersResp> response) {
                RoutersResp body = response.body();
                if (body != null) {
                    List<RoutersResp.Router> collect = body.getData().stream().filter(e -> e.getName().equals("Community_platform")).collect(Collectors.toList());
                    if (collect.size() > 0) {
                        communityContainer.setVisibility(View.VISIBLE);

                        RoutersResp.Router router = collect.get(0);
                        String communityP = router.getPath();
                        List<RoutersResp.Router> children = router.getChildren();
                        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        commList.setLayoutManager(layoutManager);
                        // The children are copied into a new list, so the adapter always gets a
                        // non-null list, which is empty when the route has no children.
                        List<RoutersResp.Router> result = new ArrayList<>();
                        if (children != null && children.size() > 0) {
                            // 如果有子路由，合并一下
                            result.addAll(children);
                        }
                        CommunityGirdAdapter adapter = new CommunityGirdAdapter(activity, result, false);
                        commList.setAdapter(adapter);
                        adapter.setOnItemClickListener((holder, item, position) -> {
                            // Items with status "1" show their message and open nothing.
                            if ("1".equals(item.getStatus())) {
                                Toast.makeText(activity, item.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Three item names map to fixed pages that take the "ourToken" value;
                            // every other item builds its link from the parent path plus its own
                            // path and passes the community token instead.
                            switch (item.getName()) {
                                case "mSocialPeoTool": {
                                    String path = "/community_platform/social/person/index";
                                    // Tokens are read when the item is clicked, so the most
                                    // recently stored value is the one sent.
                                    String Param1 = "?token=" + UserInfoLocalUtil.getString(activity, "ourToken");
                                    String openUrl = "https://iyc.yinchuan.gov.cn/community-mobile/#" + path + Param1;
                                    RouterUtils.startNativeWebAc(activity, "人社人口工具", openUrl);
                                    break;
                                }
                                case "mSocialGrid": {
                                    String path = "/community_platform/social/grid/index";
                                    String Param1 = "?token=" + UserInfoLocalUtil.getString(activity, "ourToken");
                                    String openUrl = "https://iyc.yinchuan.gov.cn/community-mobile/#" + path + Param1;
                                    RouterUtils.startNativeWebAc(activity, "人社网格", openUrl);
                                    break;
                                }
                                case "mSocialTool": {
                                    String path = "/community_platform/social";
                                    String Param1 = "?token=" + UserInfoLocalUtil.getString(activity, "ourToken");
                                    String openUrl = "https://iyc.yinchuan.gov.cn/community-mobile/#" + path + Param1;
                                    RouterUtils.startNativeWebAc(activity, "工具", openUrl);
                                    break;
                                }
                                default: {
                                    String path = "/" + item.getPath();
                                    String Param1 = "?W12TOKEN=" + UserInfoLocalUtil.getString(activity, "community_token");
                                    // For example, a parent path "/community_platform" and an item
                                    // path "notice" give
                                    // "#/community_platform/notice?W12TOKEN=..." after the base
                                    // address, with the item's meta title as the page title.
                                    String openUrl = "https://iyc.yinchuan.gov.cn/community-mobile/#" + communityP + path + Param1;
                                    RouterUtils.startNativeWebAc(activity, item.getMeta().getTitle(), openUrl);
                                    break;
                                }
                            }
                        });
                    } else {
                        communityContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RoutersResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
