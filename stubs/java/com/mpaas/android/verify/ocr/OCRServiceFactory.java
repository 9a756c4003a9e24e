// Stand-in for mPaaS's card-recognition engine's factory (see OCRService).
package com.mpaas.android.verify.ocr;

import android.content.Context;

public final class OCRServiceFactory {
    private OCRServiceFactory() {
    }

    public static OCRService create(Context context, String envName) {
        return new OCRService();
    }
}
