// Stand-in for mPaaS's card-recognition engine (an on-device model): it cannot read a picture on the JVM, so every
// detection ends in onError with code 4000.
package com.mpaas.android.verify.ocr;

import com.mpaas.ocr.api.MPOCRConfig;

public class OCRService {
    public void startDetectIDCardFrontImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        unavailable(callback);
    }

    public void startDetectIDCardBackImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        unavailable(callback);
    }

    public void startDetectBankCardImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        unavailable(callback);
    }

    private static void unavailable(OCRCallback callback) {
        callback.onError("4000", new IllegalStateException("OCR engine not available"));
    }
}
