package com.qualavel.loveyinchuan.widget.browser;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.api.entity.FaceTokenInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

/**
 * 实名（人脸）认证网页（需登录）：先为当前用户取人脸认证 token，再打开认证页面 ApiConfig.AUTHENCATION + token
 */
@Route(path = "/home/browser_face")
public class BrowserFaceActivity extends BrowserActivity {

    @Override
    protected void initView() {
        OkHttpUtils.get().url(ApiConfig.FACE_TOKEN)
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new ResponseCallback<FaceTokenInfo>() {
                    @Override
                    public void onResponse(FaceTokenInfo response, int id) {
                        if (response.getCode() == 0 && !TextUtils.isEmpty(response.getData())) {
                            getIntent().putExtra("title", "人脸认证");
                            getIntent().putExtra("url", ApiConfig.AUTHENCATION + response.getData());
                            BrowserFaceActivity.super.initView();
                        } else {
                            ToastUtils.showToast(response.getMsg());
                            finish();
                        }
                    }
                });
    }
}
