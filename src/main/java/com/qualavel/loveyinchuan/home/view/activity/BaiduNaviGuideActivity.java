package com.qualavel.loveyinchuan.home.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;

/**
 * 百度导航的诱导页：算路成功后由 BaiduNaviActivity 打开（附带起点 routePlanNode），
 * 页面由导航引擎的诱导管理器给出，生命周期和返回键交给它
 */
public class BaiduNaviGuideActivity extends Activity {

    /**
     * The same engine-wide guide manager is used for the whole lifetime of this page.
     */
    private final IBNRouteGuideManager guideManager = BaiduNaviManagerFactory.getRouteGuideManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine builds the guidance view. If it returns null, no content view is set and the
        // page stays blank.
        View view = guideManager.onCreate(this, new IBNRouteGuideManager.OnNavigationListener() {
            @Override
            public void onNaviGuideEnd() {
                // 导航结束，退出诱导页
                finish();
            }

            @Override
            public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
            }
        });
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the engine after super, so it tracks this
        // activity's state.
        guideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        guideManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        guideManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        guideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        guideManager.onDestroy(false);
    }

    @Override
    public void onBackPressed() {
        // The engine sees the back key before super finishes the activity.
        guideManager.onBackPressed(false);
        super.onBackPressed();
    }
}
