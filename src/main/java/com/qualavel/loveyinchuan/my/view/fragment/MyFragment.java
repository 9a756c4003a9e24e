/*
 * Shows the user profile page and its settings actions, switching between a logged-in and a
 * logged-out layout from the value held in UserInfoLiveData. initView registers the user and
 * location observers, and it runs again on onResume and whenever the fragment is unhidden. The
 * location observer stores the latest coordinates in myLatitude and myLongitude, which initSign
 * later sends with the sign-in request. Every bound click arrives in onViewClicked, which either
 * navigates or calls a local helper for the real-name check, enterprise entry, cache clearing,
 * upgrade check or logout. A successful sign-in asks the shared user info to refresh, so the
 * observer redraws the sign-in icon.
 */
package com.qualavel.loveyinchuan.my.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.BaseLazyFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.login.LoginActivity;
import com.qualavel.loveyinchuan.upgrade.UpgradUtil;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.FaceUtils;
import com.qualavel.loveyinchuan.utils.GlideCacheUtil;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;
import com.tencent.smtt.sdk.WebStorage;
import com.vector.update_app.UpdateCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseLazyFragment {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.llUserMsg)
    LinearLayout llUserMsg;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.rlUserMsg)
    RelativeLayout rlUserMsg;
    @BindView(R.id.tvMyIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.rlExit)
    RelativeLayout rlExit;
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.rlRealName)
    RelativeLayout rlRealName;

    /**
     * These are the last coordinates delivered by LocationLiveData. They stay 0.0 until the first
     * non-null location arrives, and initSign sends whatever values are present at the time of the
     * click.
     */
    private double myLatitude;
    private double myLongitude;
    private Observer<UserInfo> userInfoObserver;

    /**
     * Stores the given string under the "args" key of the arguments bundle before returning the
     * new fragment.
     */
    public static MyFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Runs on every initView call, so one access is recorded on each resume and each unhide,
        // not once per creation.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("我的页面"));
        // initView runs again on every onResume and every unhide. The user observer is created
        // once and owned by this fragment, so repeated runs do not add further observers.
        if (userInfoObserver == null) userInfoObserver = new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                // A non-null user switches to the logged-in layout. It fills the name, points and
                // signature, shows a prompt text when the signature is empty, then loads the
                // avatar, the sign-in icon state and the verification prompt.
                if (userInfo != null) {
                    tvLogin.setVisibility(View.GONE);
                    llUserMsg.setVisibility(View.VISIBLE);
                    rlExit.setVisibility(View.VISIBLE);
                    tvName.setText(userInfo.nickName);

                    tvMyIntegral.setText(String.valueOf(userInfo.points));

                    tvSign.setText(TextUtils.isEmpty(userInfo.userSignature) ? "设置个性签名..." : userInfo.userSignature);

                    GlideUtils.getInstance().loadUserHead(MyFragment.this, ivHead, userInfo.userAvatar);

                    ivSignIn.setVisibility(View.VISIBLE);
                    ivSignIn.setImageResource(userInfo.userSignFlag ? R.mipmap.icon_my_user_sign_true : R.mipmap.icon_my_user_sign_false);
                    // The click listener is attached only while userSignFlag is false. Once the
                    // user has signed in, the icon shows the signed state and tapping it does
                    // nothing.
                    ivSignIn.setOnClickListener(userInfo.userSignFlag ? null : signListener);

                    tvPrompt.setText(userInfo.authorized ? "已认证" : "完成身份认证，享受更多服务");

                } else {
                    // A null value means no logged-in user. The login entry is shown, the
                    // user-only rows and the sign-in icon are hidden, the points are cleared and
                    // the default avatar is loaded.
                    tvLogin.setVisibility(View.VISIBLE);
                    llUserMsg.setVisibility(View.GONE);
                    rlExit.setVisibility(View.GONE);
                    ivSignIn.setVisibility(View.GONE);
                    tvMyIntegral.setText("");
                    tvPrompt.setText("完成身份认证，享受更多服务");
                    GlideUtils.getInstance().loadImage(getActivity(), ivHead, R.mipmap.ic_user_avatar);
                }
            }
        };
        // Observing with the fragment as lifecycle owner means LiveData delivers the current value
        // when the fragment becomes active and stops delivering once it is destroyed.
        UserInfoLiveData.get().observe(this, userInfoObserver);
        LocationLiveData.get().observe(this, new Observer<MyLocation>() {
            @Override
            public void onChanged(MyLocation location) {
                // Null locations are ignored, so the previous coordinates are kept.
                if (location != null){
                    myLatitude = location.latitude;
                    myLongitude = location.longitude;
                }
            }
        });

    }

    /**
     * vp重新显示后刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh; hiding does nothing beyond the super
        // call.
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @OnClick({R.id.tvLogin,
            R.id.rlUserMsg,
            R.id.rlExit,
            R.id.rlRealName,
            R.id.rlIntroduce,
            R.id.rlClean,
            R.id.rlUpdata,
            R.id.rlAbout,
            R.id.llMyIntegral,
            R.id.tvMyCar,
            R.id.rlOpinion,
            R.id.tvMyEnt,
            R.id.tvMyPic})
    public void onViewClicked(View view) {
        // Dispatches by view id. Each id listed in the annotation has a case here, and only the
        // rlUserMsg case checks login before navigating.
        switch (view.getId()) {
            case R.id.tvLogin:
                Navigator.instance().intoLogin();
                break;
            case R.id.rlRealName:
                intoRealName();
                break;
            case R.id.rlIntroduce:
                Navigator.instance().intoBrowser("功能介绍", "https://loveyc.example:5000/loveyc-web/view/set/introduce.html");
                break;
            case R.id.rlClean:
                clearCache();
                break;
            case R.id.rlUpdata:
                updataVersion();
                break;
            case R.id.rlAbout:
                Navigator.instance().intoAbout();
                break;
            case R.id.rlExit:
                logOut();
                break;
            case R.id.rlUserMsg:
                // The observer never hides rlUserMsg, only llUserMsg inside it. This check keeps a
                // tap while logged out from opening the profile data page.
                if (PreferenceUtils.getInstance().isLogin()) {
                    Navigator.instance().intoMyData();
                }
                break;
            case R.id.llMyIntegral:
                Navigator.instance().intoMyIntegral();
                break;
            case R.id.tvMyCar:
                Navigator.instance().intoMyCar();
                break;
            case R.id.rlOpinion:
                Navigator.instance().intoOpinionFeedback();
                break;
            case R.id.tvMyEnt:
                intoEnt();
                break;
            case R.id.tvMyPic:
                Navigator.instance().intoTakePicMyList();
                break;

        }

    }

    /**
     * 进入企业版
     */
    private void intoEnt() {
        // The request is made only when checkAuthority with an empty argument returns true;
        // otherwise the tap has no effect here.
        if (AuthorityUtil.checkAuthority("")) {
            OkHttpUtils.get().url("https://loveyc.example:5000/loveyc-web/app/checkUserBindEnt")
                    .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                    .build()
                    .execute(new CommonResponseCallback<Result<Boolean>>() {
                        @Override
                        public void onResponse(Result<Boolean> result, int id) {
                            super.onResponse(result, id);
                            // On success the Boolean data picks the page: true opens the
                            // enterprise data page and false opens the enterprise login. A failed
                            // result shows the server message as a toast.
                            if (result.success()) {
                                if (result.data) {
                                    Navigator.instance().intoEntData();
                                } else {
                                    Navigator.instance().intoEntLogin();
                                }
                            } else {
                                ToastUtils.showToast(result.msg);
                            }

                        }
                    });
        }
    }

    /**
     * 进入实名登记
     */
    private void intoRealName() {
        // Reads the cached user instead of fetching it. An already verified user only sees an
        // information dialog. Anyone else, including when no user is held, must pass
        // checkAuthority before face verification starts.
        UserInfo userInfo = UserInfoLiveData.get().getValue();
        if (userInfo != null && userInfo.authorized) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("您已经完成实名认证")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            if (AuthorityUtil.checkAuthority("")) {
                FaceUtils.instance().identityVerify(getActivity());
            }
        }
    }

    /**
     * 检查更新版本
     */
    private void updataVersion() {
        // onBefore and onAfter bracket the check with the progress dialog. noNewApp logs the
        // reason and tells the user the app is already the latest version.
        UpgradUtil.checkForUpgrade(getActivity(), new UpdateCallback() {
            @Override
            protected void onBefore() {
                showDialog();
            }

            @Override
            protected void onAfter() {
                dismissDialog();
            }

            @Override
            protected void noNewApp(String error) {
                LogUtils.i("updata", "error==" + error);
                ToastUtils.showToast("当前已是最新版本");
            }
        });
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定清除本地缓存？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirmation, the image cache, the web view databases and
                        // directories, and all web storage data are cleared before the success
                        // toast. Cancelling closes the dialog with no action.
                        GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
                        clearWebViewCache();
                        WebStorage.getInstance().deleteAllData();
                        ToastUtils.showToast("清除缓存成功");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 退出登录
     */
    private void logOut() {
        new AlertDialog.Builder(getActivity())
                .setTitle("是否确认退出登录")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The confirmed steps run in this order: remove the push alias, clear the
                    // stored login, then wipe the web view caches and web storage. Cancelling
                    // leaves everything as it was.
                    dialog.dismiss();
                    deleteAlias();
                    PreferenceUtils.getInstance().logout();
                    clearWebViewCache();
                    WebStorage.getInstance().deleteAllData();
                    ToastUtils.showToast("退出成功");
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void deleteAlias() {
        // Uses the application context and passes LoginActivity.MSG_SET_ALIAS as the sequence
        // value of the alias deletion.
        JPushInterface.deleteAlias(getActivity().getApplicationContext(), LoginActivity.MSG_SET_ALIAS);
        Log.d(LoginActivity.TAG, "删除Jpush推送的别名alias");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 100 matches the request made in signListener. Sign-in continues only if the
        // single requested permission was granted; a denial does nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initSign();
        }
    }

    private View.OnClickListener signListener = v -> {
        // initSign reads the device IMEI, so READ_PHONE_STATE is checked first. Without it, the
        // permission is requested and the answer comes back through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            initSign();
        }
    };

    private void initSign() {
        // The request body holds the user id, the IMEI and the coordinates, with latitude sent as
        // coordX and longitude as coordY. Before any location update, both are sent as 0.0.
        Map<String, Object> map = new HashMap<>();
        map.put("userID", CommonUtils.getUserId());
        map.put("iMEI", CommonUtils.getIMEI(getActivity()));
        map.put("coordX", myLatitude);
        map.put("coordY", myLongitude);
        OkHttpUtils.postString()
                .url("https://loveyc.example:5000/loveyc-web/app/insertUserSign")
                .content(map)
                .build()
                .execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo baseInfo, int id) {
                        // Code 0 counts as success: the shared user info is asked to refresh and
                        // initView runs again. Any other code only shows a failure toast.
                        if (baseInfo.getCode() == 0) {
                            UserInfoLiveData.get().notifyUserInfoChanged();
                            initView();
                            ToastUtils.showToast("签到成功！");
                        } else {
                            ToastUtils.showToast("签到失败！");
                        }
                    }
                });
    }

    public void clearWebViewCache() {

        try {
            // A failure to delete either named database is printed and ignored, so directory
            // cleanup still runs.
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(getContext().getDir("x5cache", Context.MODE_PRIVATE).getPath());

        // Context.getDir creates the app-private directory if it is missing, so these exists
        // checks normally pass and the directory contents are then removed.
        File webviewCacheDir = new File(getContext().getDir("x5databases", Context.MODE_PRIVATE).getPath());
        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if(appCacheDir.exists()){
            deleteFile(appCacheDir);
        }
    }


    /**
     * Deletes recursively. A plain file is removed directly, while a directory has each child
     * deleted first and is then removed itself, because File.delete fails on a non-empty
     * directory. For example, a directory holding a.txt and sub/b.txt loses a.txt, then b.txt,
     * then sub, then itself. A path that does not exist is only logged.
     */
    public void deleteFile(File file){
        Log.i(LoginActivity.TAG, "delete file path=" + file.getAbsolutePath());
        if(file.exists()){
            if(file.isFile()){
                file.delete();
            }else if(file.isDirectory()){
                File[] files = file.listFiles();
                for(int i = 0;i < files.length;i++){
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }else{
            Log.e(LoginActivity.TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }
}
