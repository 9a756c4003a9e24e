// Stand-in for KCIP's photon (flash-light) payment SDK (a device: the camera flash blinks the payment code): reports
// whether the device has a flash from the package manager; without a flash to drive, a send always fails.
package com.kcip.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Platform {
    private final Context context;

    public Platform(Context context) {
        this.context = context;
    }

    public boolean kc_isHaveFlashlight() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void kc_photonPayment(long code, OnLightPayListener listener) {
        if (listener != null) {
            listener.Lightpay(1);
        }
    }
}
