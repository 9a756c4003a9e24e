/*
 * Tracks whether an enterprise account is logged in and publishes this as an OnLine or OffLine
 * state. setLogin changes it directly and emits only on a real change. onActive resyncs from the
 * stored preference flag whenever an observer becomes active. The singleton is created lazily on
 * the main thread without locking.
 */
package com.qualavel.loveyinchuan.utils.livedata;

import androidx.lifecycle.LiveData;
import androidx.annotation.MainThread;

import com.qualavel.loveyinchuan.utils.PreferenceUtils;

//企业登录状态,
public class EntStateLiveData extends LiveData<EntStateLiveData.EntState> {

    @MainThread
    public static EntStateLiveData get() {
        if (sInstance == null) {
            sInstance = new EntStateLiveData();
        }
        return sInstance;
    }

    private static EntStateLiveData sInstance;


    /**
     * Starts false, so the first onActive emits OnLine only when the stored flag is true. If the
     * flag is false, nothing is emitted until a change.
     */
    private boolean isLogin = false;

    private EntStateLiveData() {
    }

    public void setLogin(boolean login) {
        if (isLogin == login) {
            return;
        }
        this.isLogin = login;
        setValue(login ? EntState.OnLine : EntState.OffLine);
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 有active的观察者，回调激活
     */
    @Override
    protected void onActive() {
        boolean storedLogin = PreferenceUtils.getInstance().isEntLogin();
        if (isLogin != storedLogin) {
            isLogin = storedLogin;
            setValue(storedLogin ? EntState.OnLine : EntState.OffLine);
        }
    }

    /**
     * 没有任何active的观察者，回调非激活
     */
    @Override
    protected void onInactive() {

    }

    public enum EntState {
        OnLine(true),
        OffLine(false);
        public boolean login;

        EntState(boolean login) {
            this.login = login;
        }
    }
}
