package com.symetor.hce.PBOCHCE;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

/**
 * 主机卡模拟服务：NFC终端的APDU交给默认支付卡的卡片应用
 */
public class PBOCService extends HostApduService {
    private PBOCApp app;

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        // Created lazily and dropped on deactivation, so each terminal session starts with a new
        // PBOCApp.
        if (app == null) {
            app = new PBOCApp();
        }
        // Read on every command, so a default-card change applies to the next APDU. Empty when
        // none is set.
        String defaultCard = PreferenceUtils.getPrefString(this, "default_paynum", "");
        return app.processCommandApdu(this, defaultCard, apdu);
    }

    @Override
    public void onDeactivated(int reason) {
        app = null;
    }
}
