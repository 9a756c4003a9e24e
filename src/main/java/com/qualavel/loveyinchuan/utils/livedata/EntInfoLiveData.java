/*
 * Holds the enterprise record bound to the current user in one shared MediatorLiveData, and
 * reloads it from the server whenever the enterprise login state turns on. It listens to
 * EntStateLiveData and ConnectivityLiveData. Logging out clears the value, and a regained
 * connection retries a load that is still marked invalid. Two flags coordinate the work:
 * invalidData is set before each request and cleared only on success, while loading blocks
 * overlapping requests. A successful load also stores the enterprise id and auth flag in
 * preferences.
 */
package com.qualavel.loveyinchuan.utils.livedata;

import androidx.lifecycle.MediatorLiveData;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ThreadM;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;

//企业信息
public class EntInfoLiveData extends MediatorLiveData<EntInfo> {

    /**
     * True from the start of a refresh until a successful response arrives. While it stays true,
     * reconnecting or becoming active runs the refresh again.
     */
    private final AtomicBoolean invalidData = new AtomicBoolean(false);
    /**
     * Set in the request's onBefore and cleared in onAfter, so refreshEntInfo returns early while
     * a request is in flight.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private EntInfoLiveData() {
        final EntInfoLiveData data = this;
        // Logout clears the value and drops the retry mark, so a later reconnect does not fetch
        // for a logged-out enterprise.
        addSource(EntStateLiveData.get(), entState -> {
            if (!entState.login) {
                data.setValue(null);
                invalidData.set(false);
            } else {
                refreshEntInfo();
            }
        });
        // Only a change to connected with an unfinished load triggers a refresh. Disconnect events
        // are ignored.
        addSource(ConnectivityLiveData.get(), netState -> {
            if (netState.connecting) {
                if (invalidData.get()) {
                    refreshEntInfo();
                }
            }
        });
    }

    public static EntInfoLiveData get() {
        return Holder.instance;
    }

    /**
     * Built on first access to get() through class initialisation, so the instance is created
     * once.
     */
    private static class Holder {
        private static EntInfoLiveData instance = new EntInfoLiveData();
    }

    private void refreshEntInfo() {
        final int userId = CommonUtils.getUserId();
        // A non-positive id means no logged-in user, so nothing is requested. The loading check
        // prevents a second concurrent request.
        if (userId <= 0 || loading.get()) {
            return;
        }
        // Marked invalid before the network check, so that when offline the connectivity source
        // retries once the network returns.
        invalidData.set(true);
        if (NetUtil.getState().connecting) {
            OkHttpUtils.postString()
                    .url("https://api.example:5000/loveyc-web/app/getBindEnt")
                    .addParams("userId", String.valueOf(userId))
                    .build()
                    .execute(new ResponseCallback<Result<EntInfo>>() {

                        @Override
                        public void onBefore(Request request, int id) {
                            loading.set(true);
                        }

                        @Override
                        public void onResponse(Result<EntInfo> response, int id) {
                            // Only a success result updates the value. A failure is just logged
                            // and leaves invalidData true, so the next reconnect or activation
                            // tries again.
                            if (response.success()) {
                                final EntInfo value = response.data;
                                value.online = true;
                                setValue(value);
                                invalidData.set(false);
                                //使用缓存实体的ID
                                PreferenceUtils.getInstance().setEntId(value.entId);
                                PreferenceUtils.getInstance().setAuth(value.isAuthFlag());
                            } else {
                                LogUtils.e("http", response.msg);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            loading.set(false);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        } else {
            ThreadM.io().execute(() -> {
                if (loading.get()) {
                    return;
                }
                try {
                    loading.set(true);
                } catch (Exception e) {
                    LogUtils.e(e);
                } finally {
                    loading.set(false);
                }
            });
        }
    }

    /**
     * Entry point for callers that know the enterprise data changed. It goes through the same
     * user-id and loading guards as every other refresh.
     */
    public void notifyEntInfoChanged() {
        refreshEntInfo();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Becoming active again retries any refresh that never succeeded, for example one
        // attempted while offline.
        if (invalidData.get()) {
            refreshEntInfo();
        }
    }
}
