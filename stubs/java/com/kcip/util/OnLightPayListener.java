// Stand-in for KCIP's photon (flash-light) payment SDK listener: 0 sent, 1 failed.
package com.kcip.util;

public interface OnLightPayListener {
    void Lightpay(int result);
}
