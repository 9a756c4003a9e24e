/*
 * Routes calls, named by a module id and a method id, to ModuleApi implementations listed under
 * "apis" in the conf/framework.json asset. The singleton is created when the class initialises.
 * Its constructor reads that file once, instantiates each listed class that implements ModuleApi
 * and carries ModuleApi.Expose, and caches the instance under "moduleId_id". The static call
 * overloads fill in null parameters or a null listener and pass on to doCall. doCall looks up the
 * instance and invokes onCall, and reports an exception to the listener when the key is unknown or
 * onCall throws.
 */
package com.symetor.framework.modular;

import android.content.Context;

import com.symetor.framework.async.ResultListener;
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

public class ModularHelper {

    private static final String TAG = "ModularHelper";
    /**
     * Built eagerly, so the configuration is read the first time any static call method is used,
     * and CcbContextUtils.getCcbContext() must already return a usable context by then.
     */
    private static ModularHelper instance = new ModularHelper();
    /**
     * Filled only by initApis; for example module "pay" with id "query" is stored as "pay_query",
     * and a later config entry with the same key replaces the earlier instance.
     */
    private Map<String, ModuleApi> apiCache = new ConcurrentHashMap<String, ModuleApi>();

    private ModularHelper() {
        initApis();
    }

    public static void call(Context context, String moduleId, String id) {
        call(context, moduleId, id, null);
    }

    public static void call(Context context, String moduleId, String id, ResultListener<?> listener) {
        call(context, moduleId, id, null, listener);
    }

    public static void call(Context context, String moduleId, String id, Map<String, Object> parms, ResultListener<?> listener) {
        instance.doCall(context, moduleId, id, parms, listener);
    }

    private void doCall(Context context, String moduleId, String id, Map<String, Object> parms, ResultListener<?> listener) {
        // Uses the same key format that initApis stores under; a null moduleId or id becomes the
        // text "null" here rather than failing.
        ModuleApi api = apiCache.get(moduleId + "_" + id);
        if (api != null) {
            try {
                api.onCall(context, parms, listener);
            } catch (Throwable e) {
                CcbLogger.error(TAG, "Failed to call " + api.getClass(), e);
                if (listener != null)
                    listener.onExecuted(null, new Exception("方法调用失败", e));
            }
        } else {
            // Without a listener an unknown key is dropped with nothing logged.
            if (listener != null)
                listener.onExecuted(null, new Exception("该方法暂时不支持"));
        }
    }

    /**
     * 初始化ModuleApi，解析conf/framework.json中的api
     */
    private void initApis() {
        InputStream is = null;
        try {
            is = CcbContextUtils.getCcbContext()
                    .getApplicationContext().getAssets().open("conf/framework.json");
            CcbLogger.debug(TAG, "is[" + is + "]");
            byte[] temp = new byte[1024];
            int len = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads the whole asset in 1024-byte chunks until read returns -1, and writes only len
            // bytes so a short last chunk adds no stale data.
            while (true) {
                len = is.read(temp);
                if (len == -1)
                    break;
                CcbLogger.debug(TAG, "read[" + len + "]");
                baos.write(temp, 0, len);
            }
            // Decoding after all bytes are collected keeps multi-byte UTF-8 characters that
            // straddle a chunk boundary intact.
            String config = baos.toString("UTF-8");
            CcbLogger.error(TAG, "Config:" + config.replace('\r', ' '));
            JSONObject json = new JSONObject(config);
            // A missing "apis" array throws JSONException, which the outer catch logs, so no APIs
            // are registered.
            JSONArray array = json.getJSONArray("apis");
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject obj = array.getJSONObject(i);
                // A missing "api" field throws outside the inner try, which ends the loop; entries
                // already cached stay, and later ones are skipped.
                String api = obj.getString("api");
                CcbLogger.debug(TAG, "Api[" + api + "]");
                try {
                    Class<?> clazz = Class.forName(api);
                    // Checked before instantiation so classes that are not ModuleApi are never
                    // constructed.
                    if (!ModuleApi.class.isAssignableFrom(clazz)) {
                        CcbLogger.warn(TAG, api + " not implements ModuleApi");
                        continue;
                    }
                    ModuleApi.Expose expose = (ModuleApi.Expose) clazz.getAnnotation(ModuleApi.Expose.class);
                    if (expose == null) {
                        CcbLogger.warn(TAG, api + " has no Expose annotation");
                        continue;
                    }
                    // Needs an accessible no-argument constructor; otherwise a catch below logs
                    // the failure and moves on to the next entry.
                    ModuleApi ni = (ModuleApi) clazz.newInstance();
                    apiCache.put(expose.moduleId() + "_" + expose.id(), ni);
                } catch (ClassNotFoundException e) {
                    CcbLogger.warn(TAG, "No class for " + api, e);
                } catch (InstantiationException e) {
                    CcbLogger.warn(TAG, "Can't instantiate " + api, e);
                } catch (IllegalAccessException e) {
                    CcbLogger.warn(TAG, "Failed to instantiate " + api, e);
                } catch (Throwable e) {
                    CcbLogger.warn(TAG, "Failed to load " + api, e);
                }
            }
        } catch (IOException e) {
            CcbLogger.warn(TAG, "Failed to read framework.json", e);
        } catch (JSONException e) {
            CcbLogger.warn(TAG, "Failed to convert framework.json", e);
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                }
        }
    }
}
