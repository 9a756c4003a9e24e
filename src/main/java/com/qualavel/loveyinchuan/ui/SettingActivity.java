package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Login state is read once at creation. The logout row keeps its visibility even if the
        // state changes while this screen is open.
        boolean login = UserInfoLocalUtil.isLogin(this);
        findViewById(R.id.setting_modify_pwd).setOnClickListener(v -> {
            Intent intent = new Intent(this, NativeLoginWebActivity.class);
            intent.putExtra("type", "modify_pwd");
            startActivity(intent);
        });
        View logout = findViewById(R.id.setting_logout);
        logout.setVisibility(login ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> new MyInfoDialog().showDialog(this, "提示", "确定退出登录吗？", () -> {
            // Local user info is cleared before the event is posted, so receivers see the
            // logged-out state.
            UserInfoLocalUtil.clear(this);
            // 各栏目按登录状态刷新
            MessageEvent event = new MessageEvent();
            event.setType(100511);
            // Sticky, so subscribers that register after this post still receive it.
            EventBus.getDefault().postSticky(event);
            finish();
        }));
    }
}
