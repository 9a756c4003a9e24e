package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.ChildThree;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 模块跳转：按模块类型打开网页、本地页面或微信小程序
 * 模块类型：0 h5，101 app本地模块，5 打包app本地，6 程序内ui模块，7 原生home模块，8 动态加载的页面，9 小程序模块
 * 模块需要参数：1 需要登录令牌，6 需要工单引擎令牌
 */
public class RouterUtils {
    public static final int ACTION_H5 = 0;
    public static final int ACTION_DYNAMIC_PAGE = 8;
    public static final int ACTION_APPLET = 9;

    public static void intentToOthers(Context context, ChildrenBean bean) {
        open(context, bean.getStitle(), bean.getSurl(), bean.getSaction(), bean.getSmoduleNeedParam(), bean.getSmoduleAppletId());
    }

    public static void intentToOthers(Context context, TreeDataResponse.DataBean bean) {
        open(context, bean.getStitle(), bean.getSurl(), bean.getSaction(), bean.getSmoduleNeedParam(), bean.getSmoduleAppletId());
    }

    public static void intentToOthers(Context context, MyChildrenBean bean) {
        open(context, bean.getMyTitle(), bean.getMyUrl(), bean.getMyAction(), bean.getMyModuleNeedParam(), null);
    }

    public static void intentToOthers(Context context, ChildThree bean) {
        open(context, bean.getIsmTitle(), bean.getIsmUrl(), bean.getIsmAction(), bean.getIsmModuleNeedParam(), bean.getIsmModuleAppletId());
    }

    private static void open(Context context, String title, String url, Integer action, Integer needParam, String appletId) {
        // A missing action is treated as h5.
        int type = action == null ? ACTION_H5 : action;
        // Checked before the empty-url test, because for mini programs url is the page path and
        // may be empty.
        if (type == ACTION_APPLET) {
            intentToApplets(context, appletId, url);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "功能暂未开放", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only types 0 and 8 open in the web page. Every other type uses url as an ARouter path.
        if (type == ACTION_H5 || type == ACTION_DYNAMIC_PAGE) {
            String openUrl = url;
            // needParam 1 requires the login token. Without one the user is sent to login and
            // nothing opens.
            if (needParam != null && needParam == 1) {
                String token = UserInfoLocalUtil.getOurToken(context);
                if (TextUtils.isEmpty(token)) {
                    NetUtils.goLogin(context);
                    return;
                }
                openUrl = appendToken(url, token);
            } else if (needParam != null && needParam == 6) {
                // needParam 6 appends the engine token without a login check, even when it is
                // empty.
                openUrl = appendToken(url, UserInfoLocalUtil.getString(context, UserInfoLocalUtil.ENGIN_TOKEN));
            }
            startNativeWebAc(context, title, openUrl);
        } else {
            // 本地模块：url 为页面路由
            ARouter.getInstance().build(url).navigation(context);
        }
    }

    private static String appendToken(String url, String token) {
        // Examples: "a" gives "a?token=t", "a?x=1" gives "a?x=1&token=t", and "a?" gives
        // "a?token=t". The token is appended as is.
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + "token=" + token;
        }
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }

    /**
     * 在应用内网页打开
     */
    public static void startNativeWebAc(Context context, String title, String url) {
        WebInfoEntity entity = new WebInfoEntity();
        entity.setTitle(title);
        entity.setOpenUrl(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        Intent intent = new Intent(context, NativeWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * from 为1时页面需要登录：网址后接用户令牌，未登录先去登录
     */
    public static void caseToNativeWebPage(Context context, int from, String title, String url) {
        // Same login rule as needParam 1 in open.
        if (from == 1) {
            String token = UserInfoLocalUtil.getOurToken(context);
            if (TextUtils.isEmpty(token)) {
                NetUtils.goLogin(context);
                return;
            }
            url = appendToken(url, token);
        }
        startNativeWebAc(context, title, url);
    }

    /**
     * 打开微信小程序
     *
     * @param userName 小程序原始id
     * @param path     小程序页面路径（可为空）
     */
    public static void intentToApplets(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APPDevKey.WX_APP_ID);
        // Without WeChat installed the request can't be handled, so a toast is shown instead.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the released version of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
