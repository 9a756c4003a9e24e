// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the fences added; fences past their expiry time are no longer valid. */
public final class TencentGeofenceManager {
    private static TencentGeofenceManager instance;
    private final Map<TencentGeofence, PendingIntent> fences = new LinkedHashMap<>();

    public static synchronized TencentGeofenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentGeofenceManager();
        }
        return instance;
    }

    /**
     * The fence is only stored: this stub never sends the intent, which the SDK sends on entry or
     * exit.
     */
    public void addFence(TencentGeofence fence, PendingIntent intent) {
        fences.put(fence, intent);
    }

    public void removeFence(TencentGeofence fence) {
        fences.remove(fence);
    }

    public void removeFence(String tag) {
        fences.keySet().removeIf(f -> f.getTag().equals(tag));
    }

    public void removeAllFences() {
        fences.clear();
    }

    public List<TencentGeofence> getValidFences() {
        List<TencentGeofence> valid = new ArrayList<>();
        for (TencentGeofence f : fences.keySet()) {
            if (f.getExpireAt() > System.currentTimeMillis()) {
                valid.add(f);
            }
        }
        return valid;
    }

    public void destroy() {
        fences.clear();
    }
}
