// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.provider.Settings;

public final class TencentMapInitializer {
    private static boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    /** The map SDK's user id: the device's Android id. */
    public static String getSuid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
