// Stand-in for the Mob (ShareSDK) SDK: does nothing (no sharing service).
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
