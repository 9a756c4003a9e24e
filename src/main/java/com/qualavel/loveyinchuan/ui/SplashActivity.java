/*
 * Runs the app's startup sequence, driven by a chain of three animations on the splash image.
 * Fade-in ends into a fade-in-scale. When that ends, a signature check decides whether the
 * navigation config is fetched. A successful fetch stores the bottom-navigation items and moves to
 * the privacy-consent step, which either plays the fade-out and opens HomeActivity or closes the
 * screen. Separately, onCreate loads the bundled menu JSON from assets into the Child table. Every
 * failure path ends in a dialog whose confirm button finishes the activity.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.BottomNavBean;
import com.qualavel.loveyinchuan.api.entity.Child;
import com.qualavel.loveyinchuan.api.entity.MenuBean;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.base.BaseStartActivity;
import com.qualavel.loveyinchuan.dao.ChildDao;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.DocDialog;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.google.gson.Gson;
import com.tencent.map.navi.TencentNavi;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseStartActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so neither view may be touched before that call.
     */
    @BindView(R.id.show_view)
    ImageView imageView;

    @BindView(R.id.query_bei_msg)
    TextView queryBeiMsg;
    /**
     * Middle step of the chain; its end callback runs the signature check and the network request.
     */
    private Animation mFadeInScale;
    private Animation mFadeIn;
    private Animation mFadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_view);
        ButterKnife.bind(this);
        // Must run before startAnimation and setListener, which both use these animation fields
        // and would otherwise get null.
        initAnim();
        final Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.sp_bg_new);
        imageView.setImageDrawable(drawable);
        // The listeners are attached a few lines later, still inside onCreate and before the first
        // animation frame is drawn, so the fade-in's end callback is not missed.
        imageView.startAnimation(mFadeIn);
        int from = 0;
        NetUtils.getGrayFlag(this);
        setListener();
        // Runs on the main thread, so onCreate does not return until the asset is read and the
        // table is rewritten.
        initData();

        // Opens the public filing-query page in an in-app web page titled "备案查询", passing from as
        // 0.
        queryBeiMsg.setOnClickListener(v -> RouterUtils.caseToNativeWebPage(this,from,"备案查询","https://beian.miit.gov.cn/#/recordQuery"));
    }

    /**
     * Reads front_set.json from assets, parses it into a MenuBean and replaces the whole Child
     * table with its children. An IOException is only printed; if the asset cannot be opened, the
     * table keeps its earlier rows.
     */
    private void initData(){
        //加载本地数据
        AssetManager assetManager = getAssets();
        String basePath = "front_set.json";
        try {
            InputStream is = assetManager.open(basePath);
            InputStreamReader inputStreamReader = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            // Lines are joined without separators; for JSON this is harmless because line breaks
            // only act as whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            inputStreamReader.close();
            String json = sb.toString();
            MenuBean menuBean = new Gson().fromJson(json, MenuBean.class);
            List<Child> childList = menuBean.getChild();
            ChildDao childDao = DaoManager.getChildDao();
            // Delete-then-save replaces the table instead of merging it, so duplicates from
            // earlier launches cannot build up.
            childDao.deleteAll();
            childDao.saveInTx(childList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for navigation config version "3.0.0" without a token. It continues only when both the
     * HTTP status and the body's own code are 200; any other outcome, including a network failure,
     * shows shoInfoDialog.
     */
    public void getNavigation() {
        NetUtils.getApiNoToken().getNavigation("3.0.0").enqueue(new Callback<BottomNavBean>() {
            @Override
            public void onResponse(Call<BottomNavBean> call, Response<BottomNavBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    BottomNavBean bean = response.body();
                    if (bean.getCode() == 200) {
                        List<NavBarBean> navBarBeanList = bean.getData();
                        // A null or empty list keeps the previously stored nav rows, and the flow
                        // still goes on to toNext.
                        if (navBarBeanList != null && navBarBeanList.size() > 0) {
                            DaoManager.getNavBarBeanDao().deleteAll();
                            DaoManager.getNavBarBeanDao().saveInTx(navBarBeanList);
                        }
                        toNext();
                    } else {
                        shoInfoDialog();
                    }
                } else {
                    shoInfoDialog();
                }
            }

            @Override
            public void onFailure(Call<BottomNavBean> call, Throwable t) {
                t.printStackTrace();
                shoInfoDialog();
            }
        });
    }

    /**
     * Gates entry on privacy consent stored as "readFlag". If consent is already recorded, both
     * Tencent map SDKs get consent and the fade-out starts; its end opens HomeActivity. If not,
     * DocDialog asks: accept stores the flag and does the same, reject closes the screen.
     */
    public void toNext() {
        if (SharedUtil.getBoolean(SplashActivity.this, "readFlag", false)) {
            TencentNavi.setUserAgreePrivacy(true);
            TencentMapInitializer.setAgreePrivacy(true);
            imageView.startAnimation(mFadeOut);
        } else {
            DocDialog docDialog = new DocDialog(SplashActivity.this);
            docDialog.show();
            // Stored user info is cleared every time consent has not yet been recorded, before the
            // user answers.
            UserInfoLocalUtil.clear(SplashActivity.this);
            docDialog.setCallBackListener(b -> {
                if (b) {
                    SharedUtil.putBoolean(SplashActivity.this, "readFlag", true);
                    TencentNavi.setUserAgreePrivacy(true);
                    TencentMapInitializer.setAgreePrivacy(true);
                    docDialog.dismiss();
                    imageView.startAnimation(mFadeOut);
                } else {
                    docDialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Chooses the message by connectivity. An active, available network means the server failed,
     * so it shows "service error"; otherwise it shows "network unavailable". Both versions finish
     * the activity on confirm.
     */
    public void shoInfoDialog() {
        MyInfoDialog myInfoDialog = new MyInfoDialog();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            myInfoDialog.showDialog(SplashActivity.this, "提示", "服务开小差了，请稍后再试", "确定", true, this::finish);
        } else {
            myInfoDialog.showDialog(SplashActivity.this, "提示", "当前网络不可用,请检查网络设置", "确定", true, this::finish);
        }
    }


    /**
     * These durations override whatever the XML sets: 500 + 1500 ms, so the signature check runs
     * about 2 s after launch, and the fade-out takes 500 ms more.
     */
    private void initAnim() {
        mFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        mFadeIn.setDuration(500);
        mFadeInScale = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in_scale);
        mFadeInScale.setDuration(1500);
        mFadeOut = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_out);
        mFadeOut.setDuration(500);
    }

    private void setListener() {
        // Fill-after keeps each animation's end state, so the image does not snap back between
        // chained steps.
        mFadeIn.setFillAfter(true);

        mFadeIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(mFadeInScale);
            }
        });
        mFadeInScale.setFillAfter(true);
        mFadeInScale.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks the app's signature against R.string.check_key. On a pass it fetches
                // navigation; on a failure it shows a dialog and finishes on confirm, so
                // HomeActivity is never reached.
                boolean checkRes = new SignCheck(SplashActivity.this, getString(R.string.check_key)).check();
                if (checkRes) {
                    getNavigation();
                } else {
                    MyInfoDialog myInfoDialog = new MyInfoDialog();
                    myInfoDialog.showDialog(SplashActivity.this, "提示", "签名校验不通过，请前往官方渠道下载正版", "确定", true, () -> finish());
                }
            }
        });

        mFadeOut.setFillAfter(true);
        mFadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish() right after starting HomeActivity takes the splash off the back stack,
                // so Back from home does not return here.
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

        });

    }

}
