package com.tencent.ocr.sdk.activity;

import androidx.fragment.app.Fragment;

import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.fragment.OcrHorDetectFragment;

/**
 * 横屏识别页（清单中固定横屏）
 */
public class OcrLandDetectActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.txy_ocr_land_detect_activity;
    }

    @Override
    protected Fragment createFragment() {
        return new OcrHorDetectFragment();
    }
}
