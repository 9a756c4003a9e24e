package com.tencent.ocr.sdk.activity;

import androidx.fragment.app.Fragment;

import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.fragment.OcrDetectFragment;

/**
 * 竖屏识别页
 */
public class OcrDetectActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.txy_ocr_detect_activity;
    }

    @Override
    protected Fragment createFragment() {
        return new OcrDetectFragment();
    }
}
