package com.tencent.map.engine.reflux;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未上传的回流文件头，按文件名存于 SharedPreferences。
 */
public class RefluxHeadCache {
    private final SharedPreferences prefs;

    public RefluxHeadCache(Context context) {
        // Application context so the cache never keeps an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("navi_reflux_heads", Context.MODE_PRIVATE);
    }

    public void saveHead(RefluxHead head) {
        try {
            JSONObject json = new JSONObject();
            // org.json drops a key whose value is null, so a null sessionId reads back as null.
            json.put("sessionId", head.sessionId);
            json.put("fileCreateTime", head.fileCreateTime);
            // apply writes to disk asynchronously. A second head with the same file name replaces
            // the first.
            prefs.edit().putString(head.headFileName, json.toString()).apply();
        } catch (JSONException e) {
            // 不缓存
        }
    }

    public RefluxHead getHead(String name) {
        String value = prefs.getString(name, null);
        if (value == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            RefluxHead head = new RefluxHead();
            head.headFileName = name;
            head.sessionId = json.optString("sessionId", null);
            // A missing time reads as 0. An unparsable value yields null, just like a missing
            // entry.
            head.fileCreateTime = json.optLong("fileCreateTime");
            return head;
        } catch (JSONException e) {
            return null;
        }
    }

    public void removeHead(String name) {
        prefs.edit().remove(name).apply();
    }
}
