/*
 * Keeps a process-wide map from authority key to required level and checks the current user
 * against it. init loads the cached Room rows into the map on an IO thread. It then wires a
 * MediatorLiveData that fetches all role rights by POST whenever connectivity reports connecting,
 * or whenever getLevel runs before any fetch has succeeded. A successful response replaces the
 * map, marks it valid, detaches the refresher and rewrites the Room table in one transaction.
 * checkAuthority turns a key's level into login, real-name and face checks, showing a toast, and
 * sometimes navigating, when one fails.
 */
package com.qualavel.loveyinchuan.authority;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.authority.model.AuthorityConfig;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.ConnectivityLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import okhttp3.Call;

/**
 * Func: 权限相关;
 */

public class AuthorityUtil {

    /**
     * Written only under its own lock; getLevel reads it without locking. It is filled from Room
     * in init and replaced by the server copy.
     */
    private final static Map<String, Integer> sAuthorMap = new HashMap<>();
    /**
     * Becomes true once a server response has filled the map; until then getLevel keeps posting
     * refresh requests.
     */
    private static AtomicBoolean sValid = new AtomicBoolean(false);
    /**
     * Set before a request starts and cleared in onAfter, so overlapping triggers do not start a
     * second fetch.
     */
    private static AtomicBoolean sLoading = new AtomicBoolean(false);
    /**
     * Set to null after the first successful fetch, which also stops getLevel from posting further
     * refreshes; it is also null before init runs.
     */
    private static MediatorLiveData<Void> refreshAuthorityLiveData;

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOGIN = 1;
    public static final int LEVEL_REAL_NAME = 2;
    public static final int LEVEL_FACE = 3;

    public static void init() {
        ThreadM.io().execute(() -> {
            List<AuthorityConfig> authorityConfigs = RoomUtil.db().authorityConfigDao().all();
            // The unlocked isEmpty check is repeated inside the lock, so if a network result has
            // already filled the map, the older cached rows do not overwrite it.
            if (authorityConfigs == null || authorityConfigs.isEmpty() || !sAuthorMap.isEmpty()) {
                return;
            }
            synchronized (sAuthorMap) {
                if (!sAuthorMap.isEmpty()) {
                    return;
                }
                for (AuthorityConfig config : authorityConfigs) {
                    sAuthorMap.put(config.key, config.level);
                }
            }
        });
        // Created on the calling thread right after the IO task is queued, so a network fetch can
        // start before the cached rows are loaded.
        refreshAuthorityLiveData = new MediatorLiveData<>();
        refreshAuthorityLiveData.addSource(ConnectivityLiveData.get(), state -> {
            // Only connecting states trigger a fetch; postValue delivers the trigger to the
            // observer on the main thread.
            if (state.connecting) {
                refreshAuthorityLiveData.postValue(null);
            }
        });
        refreshAuthorityLiveData.observeForever(new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Skips the fetch when offline; the next connectivity change posts the trigger
                // again.
                if (!NetUtil.getState().connecting) {
                    return;
                }
                // A fetch that is already in flight absorbs this trigger.
                if (sLoading.get()) {
                    return;
                }
                sLoading.set(true);
                // Captured so the response callback can unregister this anonymous observer by
                // reference.
                Observer observer = this;
                OkHttpUtils
                        .postString()
                        .url("https://loveyc.example:5000/loveyc-web/app/getAllRoleRight")
                        .content(new HashMap<>())
                        .build()
                        .execute(new CommonResponseCallback<Result<Map<String, Integer>>>() {
                            @Override
                            public void onAfter(int id) {
                                // Clearing the flag here lets a later trigger start a new fetch.
                                sLoading.set(false);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(Result<Map<String, Integer>> result, int id) {
                                super.onResponse(result, id);
                                // A failed result leaves the map and sValid unchanged, so the next
                                // trigger retries the fetch.
                                if (!result.success()) {
                                    return;
                                }
                                final Map<String, Integer> data = result.data;
                                synchronized (sAuthorMap) {
                                    // Clearing and then calling putAll under the lock replaces the
                                    // whole map, so keys the server no longer returns disappear.
                                    sAuthorMap.clear();
                                    sAuthorMap.putAll(data);
                                }
                                sValid.set(true);
                                // After one success the refresher is detached and set to null, so
                                // later connectivity changes no longer refetch.
                                refreshAuthorityLiveData.removeObserver(observer);
                                refreshAuthorityLiveData = null;
                                // The Room write runs off the calling thread; clear and insert
                                // share one transaction, so a failure in either keeps the old
                                // rows.
                                ThreadM.io().execute(() -> {
                                    List<AuthorityConfig> list = new ArrayList<>(data.size());
                                    for (Map.Entry<String,Integer> entry : data.entrySet()) {
                                        list.add(new AuthorityConfig(entry.getKey(), entry.getValue()));
                                    }
                                    RoomUtil.db().runInTransaction(() -> {
                                        RoomUtil.db().authorityConfigDao().clear();
                                        RoomUtil.db().authorityConfigDao().insert(list);
                                    });
                                });
                            }
                        });
            }
        });
    }

    /**
     * 获取权限
     *
     * @return LEVEL_XX
     */
    public static int getLevel(String authKey, int defaultLevel) {
        // Posts a refresh request until a fetch has succeeded; once the refresher has been set to
        // null, this post is skipped.
        if (!sValid.get() && refreshAuthorityLiveData != null) {
            refreshAuthorityLiveData.postValue(null);
        }
        // Returns defaultLevel for unknown keys; for example, checkAuthority("x") with no entry
        // for "x" falls back to LEVEL_LOGIN.
        if (sAuthorMap.containsKey(authKey)) {
            return sAuthorMap.get(authKey);
        }
        return defaultLevel;
    }

    public static boolean checkAuthority(String authKey) {
        return checkAuthority(authKey, LEVEL_LOGIN);
    }

    public static boolean checkAuthority(String authKey, int defaultLevel) {
        int level = getLevel(authKey, defaultLevel);
        // Levels fall through: FACE needs everything REAL_NAME needs, and REAL_NAME needs
        // everything LOGIN needs. LEVEL_NONE and unknown values skip the switch and pass.
        switch (level) {
            case LEVEL_FACE:
            case LEVEL_REAL_NAME:
            case LEVEL_LOGIN:
                // A user ID of zero or less is treated as not logged in, which sends the user to
                // the login screen.
                if (UserStateLiveData.get().getUserID() <= 0) {
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_login_frist));
                    Navigator.instance().intoLogin();
                    return false;
                }
                if (level == LEVEL_LOGIN) {
                    break;
                }
                UserInfo userInfo = UserInfoLiveData.get().getValue();
                // When the profile is missing, this asks UserInfoLiveData to reload it and fails
                // the check; a later call can pass once the info arrives.
                if (userInfo == null) {
                    UserInfoLiveData.get().notifyUserInfoChanged();
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_check_failed));
                    return false;
                }
                if (!userInfo.authorized) {
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_real_name_first));
                    // A real-name failure opens Navigator's intoBrowserFace.
                    Navigator.instance().intoBrowserFace();
                    return false;
                }
                if (level == LEVEL_REAL_NAME) {
                    break;
                }
                // LEVEL_FACE additionally requires both faceAuthorized and faceChecked; these two
                // failures only show a toast and do not navigate.
                if (!userInfo.faceAuthorized) {
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_face_authority_first));
                    return false;
                }
                if (!userInfo.faceChecked) {
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_face_check_first));
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * LEVEL_LOGIN is checked here; every other level, including real-name and face, is checked
     * the same way as a key with that default level.
     */
    public static boolean checkAuthority(int level) {
        // Every other level goes through the key path with a null key; unless the map holds a null
        // key, getLevel returns the given level, and it may also post a refresh.
        if (level != LEVEL_LOGIN) {
            return checkAuthority(null, level);
        }
        // LEVEL_LOGIN is checked directly, without reading the map or triggering a refresh.
        if (UserStateLiveData.get().getUserID() <= 0) {
            ToastUtils.showToast(CommonUtils.getString(R.string.authority_login_frist));
            Navigator.instance().intoLogin();
            return false;
        }
        return true;
    }

}
