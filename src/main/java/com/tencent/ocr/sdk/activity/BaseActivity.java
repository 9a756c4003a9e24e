package com.tencent.ocr.sdk.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualavel.loveyinchuan.R;
import com.tencent.could.component.common.eventreport.utils.OcrUtils;

/**
 * 识别页的宿主：标题栏（返回图标与标题），放入识别 Fragment，把触摸事件交给相机、
 * 把相册与裁剪的结果交给 Fragment；返回即取消识别
 */
public abstract class BaseActivity extends FragmentActivity {
    public TextView titleView;
    public ImageView backIcon;
    public TouchEventListener touchListener;
    protected Fragment fragment;

    protected abstract int layoutId();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The title bar is installed only when the window has an action bar. Otherwise
            // titleView and backIcon stay null.
            View titleBar = LayoutInflater.from(this).inflate(R.layout.txy_ocr_title_bar, null);
            titleView = titleBar.findViewById(R.id.txy_title_text);
            backIcon = titleBar.findViewById(R.id.txy_title_back);
            backIcon.setOnClickListener(v -> onBackPressed());
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(titleBar, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        }
        // Reuses the fragment restored after recreation, so a second one is not added. commitNow
        // attaches it before onCreate returns.
        fragment = getSupportFragmentManager().findFragmentById(R.id.txy_ocr_container);
        if (fragment == null) {
            fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.txy_ocr_container, fragment).commitNow();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Read once into a local, so clearing the field between the check and the call cannot
        // cause a null call. The listener only observes; super still dispatches every event.
        TouchEventListener listener = touchListener;
        if (listener != null) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 相册（2）与裁剪（3）由本页发起，结果交给识别 Fragment */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album (2) and crop (3) request codes are forwarded; other results stop here.
        if ((requestCode == 2 || requestCode == 3) && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back and the title back icon end here, and both report a user cancel
        // after finishing.
        finish();
        OcrUtils.notifyUserCancel(this);
    }
}
