/*
 * Keeps the current user's profile in a shared MediatorLiveData. It loads the profile from the
 * server when online and from the local Room table when offline. UserStateLiveData drives it:
 * logout clears the value and login starts a refresh, while ConnectivityLiveData reruns a refresh
 * left invalid earlier. A successful server load keeps the previous face data for the same user
 * and decodes a new face from faceFeature when the user is authorized. It then publishes the
 * result and writes it to the database on the io executor.
 */
package com.qualavel.loveyinchuan.utils.livedata;

import androidx.lifecycle.MediatorLiveData;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.base.model.dao.UserInfoDao;
import com.qualavel.loveyinchuan.utils.Base64Utils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;

public class UserInfoLiveData extends MediatorLiveData<UserInfo> {
    /**
     * Set when a refresh begins and cleared only after a successful server response. The offline
     * database path never clears it, so reconnecting still fetches fresh data.
     */
    final AtomicBoolean invalidData = new AtomicBoolean(false);
    /**
     * Guards against overlapping loads. It is set by onBefore or by the offline task, and cleared
     * in onAfter or in the task's finally block.
     */
    final AtomicBoolean loading = new AtomicBoolean(false);

    final UserInfoDao userInfoDao;

    private UserInfoLiveData() {
        this.userInfoDao = RoomUtil.db().userInfoDao();
        final UserInfoLiveData data = this;
        addSource(UserStateLiveData.get(), userState -> {
            if (!userState.login) {
                data.setValue(null);
                invalidData.set(false);
            } else {
                refreshUserInfo();
            }
        });
        addSource(ConnectivityLiveData.get(), netState -> {
            if (netState.connecting) {
                if (invalidData.get()) {
                    refreshUserInfo();
                }
            }
        });
    }

    public static UserInfoLiveData get() {
        return Holder.instance;
    }

    private static class Holder {
        private static UserInfoLiveData instance = new UserInfoLiveData();
    }

    private void refreshUserInfo() {
        // Reads the id from UserStateLiveData, so it reflects the last setUserID call or onActive
        // sync there.
        final int userId = UserStateLiveData.get().getUserID();
        if (userId <= 0 || loading.get()) {
            return;
        }
        invalidData.set(true);
        if (NetUtil.getState().connecting) {
            OkHttpUtils.postString()
                    .url("https://api.example:5000/loveyc-web/app/getUserInfoById")
                    .addParams("userId", String.valueOf(userId))
                    .build()
                    .execute(new CommonResponseCallback<Result<UserInfo>>() {

                        @Override
                        public void onBefore(Request request, int id) {
                            loading.set(true);
                        }

                        @Override
                        public void onResponse(Result<UserInfo> response, int id) {
                            super.onResponse(response, id);
                            // A success with null data is handled like a failure: nothing is
                            // published and invalidData stays true.
                            if (response.success() && response.data != null) {
                                final UserInfo last = getValue();

                                final UserInfo user = response.data;
                                user.online = true;
                                //保留上一次的头像数据
                                if (last != null && last.userId == userId) {
                                    user.face = last.face;
                                    user.faceChecked = last.faceChecked;
                                }
                                // A decoded faceFeature replaces the carried-over face. If
                                // decoding throws, the carried-over face stays.
                                if (user.authorized && user.faceFeature != null) {
                                    try {
                                        user.face = Base64Utils.decode(user.faceFeature);
                                    } catch (UnsupportedEncodingException e) {
                                        LogUtils.e(e);
                                    }
                                }

                                setValue(user);
                                invalidData.set(false);

                                // The insert runs on the io executor. faceFeature is cleared only
                                // after the insert, so the stored row keeps the encoded feature
                                // while the in-memory value drops it.
                                ThreadM.io().execute(() -> {
                                    //后台去更新数据
                                    userInfoDao.insert(user);
                                    //更新完毕后置空
                                    user.faceFeature = null;
                                });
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
            // Offline, the database is read only when nothing is shown yet or the shown value
            // belongs to another user. Otherwise the current value is kept.
            UserInfo last = getValue();
            if (last == null || last.userId != userId) {
                ThreadM.io().execute(() -> {
                    // Checked again on the io thread, because another load may have started after
                    // the caller's check.
                    if (loading.get()) {
                        return;
                    }
                    try {
                        loading.set(true);
                        UserInfo user = userInfoDao.get(userId);
                        if (user != null) {
                            // A row read from the database is published with online false, marking
                            // it as cached rather than fetched.
                            user.online = false;
                            if (user.authorized && user.faceFeature != null) {
                                user.face = Base64Utils.decode(user.faceFeature);
                                user.faceFeature = null;
                            }
                            // postValue is used because this runs on the io thread rather than the
                            // main thread.
                            postValue(user);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    } finally {
                        loading.set(false);
                    }
                });
            }
        }
    }

    public void notifyUserInfoChanged() {
        refreshUserInfo();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Becoming active retries a refresh that has not yet succeeded.
        if (invalidData.get()) {
            refreshUserInfo();
        }
    }

}
