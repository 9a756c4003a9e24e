/*
 * Hosts the scanner fragment in fl_container, sets the title and back arrow, and returns the scan
 * outcome to the caller. Both success and failure go through jumpResult, which packs a type code
 * and the text into the result Intent and finishes the activity, so one scan ends the screen.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 描述：扫一扫
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected void initView() {
        tvTitle.setText("扫一扫");
        ivBack.setOnClickListener(v -> finish());
        CaptureFragment captureFragment = new CaptureFragment();
        // 设置扫描结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace, not add, so the container holds just this scanner fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
    }

    // 扫描二维码/条码回调
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            jumpResult(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // Failure returns an empty string, so callers must check result_type before using the
            // text.
            jumpResult(CodeUtils.RESULT_FAILED, "");
        }
    };

    private void jumpResult(int type, String content) {
        // Result bundle: result_type tells success from failure and result_string holds the decoded text.
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", content);
        resultIntent.putExtras(bundle);
        // RESULT_OK is also set on failure; only result_type tells the two apart.
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
