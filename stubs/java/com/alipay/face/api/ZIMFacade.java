// Stand-in for the ZOLOZ face-verification engine (camera and liveness detection on a device): no camera runs on the
// JVM, so every verification answers code 1001 (system error), which the verify service reports as resultStatus 4000.
package com.alipay.face.api;

import java.util.Map;

public class ZIMFacade {
    public static final int SYSTEM_ERROR = 1001;

    public void verify(String certifyId, boolean useMsgBox, boolean keepAlive, Map<String, Object> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = SYSTEM_ERROR;
        response.reason = "no camera";
        // The answer arrives before verify returns. ZOLOZ answers only after its face screen
        // closes.
        callback.response(response);
    }
}
