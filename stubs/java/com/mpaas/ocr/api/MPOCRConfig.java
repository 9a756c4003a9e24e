// Stand-in for mPaaS's card-recognition engine's settings (see com.mpaas.android.verify.ocr.OCRService).
package com.mpaas.ocr.api;

import android.graphics.Bitmap;

public class MPOCRConfig {
    public Bitmap bitmap;
}
