// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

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

    /** The map SDK's user id: the device's Android id, or else an id made once and kept. */
    public static String getSuid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("tencentmap_sdk", Context.MODE_PRIVATE);
        id = prefs.getString("suid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("suid", id).apply();
        }
        return id;
    }
}
