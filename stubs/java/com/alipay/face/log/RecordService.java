// Stand-in for the ZOLOZ engine's event recorder: keeps the verification id it is started with, sends nothing.
package com.alipay.face.log;

public final class RecordService {
    private static final RecordService INSTANCE = new RecordService();
    private String certifyId;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void init(String certifyId) {
        this.certifyId = certifyId;
    }
}
