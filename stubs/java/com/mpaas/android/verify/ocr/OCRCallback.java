// Stand-in for mPaaS's card-recognition engine's callback (see OCRService).
package com.mpaas.android.verify.ocr;

public interface OCRCallback {
    void onComplete(String result);

    void onError(String errCode, Throwable error);

    void onCancel();
}
