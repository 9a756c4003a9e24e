/*
 * Starts screens (Entry implementations) named by a module id and a scene id, taken from the
 * "entries" array of the conf/framework.json asset. getInstance creates the singleton lazily under
 * the class lock. Its constructor reads the file once and caches one instance per listed class
 * that implements Entry and carries Entry.Expose, keyed "moduleId_id". go looks up that key and
 * calls start with the given parameters. An unknown key is ignored, and an exception from start is
 * only logged, so the caller gets no result or error back.
 */
package com.symetor.framework.navigation;

import android.content.Context;

import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NavigationManager {

    private static final String TAG = "NavigationManager";
    private static NavigationManager instance;
    private Map<String, Entry> entryCache = new ConcurrentHashMap<String, Entry>();

    private NavigationManager() {
        initEntries();
    }

    /**
     * Synchronized so that concurrent first callers build only one instance and read the
     * configuration only once.
     */
    public static synchronized NavigationManager getInstance() {
        if (instance == null)
            instance = new NavigationManager();
        return instance;
    }

    @Deprecated
    public void go(Context context, String moduleId, String sceneId) {
        go(context, moduleId, sceneId, null);
    }

    @Deprecated
    public void go(Context context, String moduleId, String sceneId, Map<String, Object> parms) {
        // Same key format as initEntries; when nothing is registered, go does nothing and logs
        // nothing.
        Entry entry = entryCache.get(moduleId + "_" + sceneId);
        if (entry != null) {
            try {
                entry.start(context, parms);
            } catch (Exception e) {
                CcbLogger.error(TAG, "Failed to go " + entry.getClass(), e);
            }
        }
    }

    @Deprecated
    private void initEntries() {
        InputStream is = null;
        try {
            is = CcbContextUtils.getCcbContext()
                    .getApplicationContext().getAssets().open("conf/framework.json");
            CcbLogger.debug(TAG, "is[" + is + "]");
            byte[] temp = new byte[1024];
            int len = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Collects the whole asset in 1024-byte chunks before decoding it as UTF-8, so
            // characters split across chunks stay intact.
            while (true) {
                len = is.read(temp);
                if (len == -1)
                    break;
                CcbLogger.debug(TAG, "read[" + len + "]");
                baos.write(temp, 0, len);
            }
            String config = baos.toString("UTF-8");
            CcbLogger.error(TAG, "Config:" + config.replace('\r', ' '));
            JSONObject json = new JSONObject(config);
            // Reads the "entries" array of the same file that ModularHelper reads "apis" from; if
            // the array is missing, nothing is registered.
            JSONArray array = json.getJSONArray("entries");
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject obj = array.getJSONObject(i);
                // A missing "entry" field throws outside the inner try, which ends the loop and
                // skips all later entries.
                String entry = obj.getString("entry");
                CcbLogger.debug(TAG, "Entry[" + entry + "]");
                try {
                    Class<?> clazz = Class.forName(entry);
                    if (!Entry.class.isAssignableFrom(clazz)) {
                        CcbLogger.warn(TAG, entry + " not implements Entry");
                        continue;
                    }
                    Entry.Expose expose = (Entry.Expose) clazz.getAnnotation(Entry.Expose.class);
                    if (expose == null) {
                        CcbLogger.warn(TAG, entry + " has no Expose annotation");
                        continue;
                    }
                    // Needs an accessible no-argument constructor; a failure here is logged and
                    // the entry is skipped.
                    Entry ni = (Entry) clazz.newInstance();
                    entryCache.put(expose.moduleId() + "_" + expose.id(), ni);
                } catch (ClassNotFoundException e) {
                    CcbLogger.warn(TAG, "No class for " + entry, e);
                } catch (InstantiationException e) {
                    CcbLogger.warn(TAG, "Can't instantiate " + entry, e);
                } catch (IllegalAccessException e) {
                    CcbLogger.warn(TAG, "Failed to instantiate " + entry, e);
                }
            }
        } catch (IOException e) {
            CcbLogger.warn(TAG, "Failed to read framework.json", e);
        } catch (JSONException e) {
            CcbLogger.warn(TAG, "Failed to convert framework.json", e);
        } finally {
            // Close failures are ignored, because by this point the content has already been read
            // or the read has already failed.
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                }
        }
    }

}
