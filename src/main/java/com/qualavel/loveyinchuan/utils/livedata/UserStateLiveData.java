/*
 * Tracks the logged-in user's id and emits OnLine for a positive id and OffLine otherwise.
 * setUserID emits only when the id actually changes. onActive resyncs from CommonUtils.getUserId
 * whenever an observer becomes active, so an id stored elsewhere is picked up.
 */
package com.qualavel.loveyinchuan.utils.livedata;

import androidx.lifecycle.LiveData;
import androidx.annotation.MainThread;

import com.qualavel.loveyinchuan.utils.CommonUtils;

//个人账号登录状态
public class UserStateLiveData extends LiveData<UserStateLiveData.UserState> {

    @MainThread
    public static UserStateLiveData get() {
        if (sInstance == null) {
            sInstance = new UserStateLiveData();
        }
        return sInstance;
    }

    private static UserStateLiveData sInstance;

    /**
     * -1 means no id known yet. The first onActive emits a state whenever the stored id differs
     * from -1.
     */
    private int userID = -1;

    private UserStateLiveData() {
    }

    public void setUserID(int userID) {
        if (this.userID == userID) {
            return;
        }
        this.userID = userID;
        setValue(userID > 0 ? UserState.OnLine : UserState.OffLine);
    }

    public int getUserID() {
        return userID;
    }

    /**
     * 有active的观察者，回调激活
     */
    @Override
    protected void onActive() {
        int userId = CommonUtils.getUserId();
        if (userID != userId) {
            userID = userId;
            setValue(userId > 0 ? UserState.OnLine : UserState.OffLine);
        }
    }

    /**
     * 没有任何active的观察者，回调非激活
     */
    @Override
    protected void onInactive() {

    }

    public enum UserState {
        OnLine(true),
        OffLine(false);
        public boolean login;

        UserState(boolean login) {
            this.login = login;
        }
    }
}
