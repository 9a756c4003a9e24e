package com.nx.nxapp.libLogin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login module's key-value cache (ContextUtils.mCache): token, userInfo, loginType, salt...
 * kept in the app's private preferences so a session outlives the process.
 */
public class LoginCache {
    private final SharedPreferences preferences;

    public LoginCache(Context context) {
        preferences = context.getSharedPreferences("nx_login_cache", Context.MODE_PRIVATE);
    }

    public String getAsString(String key) {
        // Null when the key was never stored or has been removed.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but getAsString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Reports whether the key existed before removal; removing a missing key changes nothing and
     * returns false.
     */
    public boolean remove(String key) {
        boolean had = preferences.contains(key);
        preferences.edit().remove(key).apply();
        return had;
    }
}
