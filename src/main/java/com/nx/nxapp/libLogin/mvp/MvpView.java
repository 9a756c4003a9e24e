package com.nx.nxapp.libLogin.mvp;

import android.content.Context;

/**
 * The view side of the login module's MVP: a screen (BaseActivity, BaseFragment) that presenters
 * report to.
 */
public interface MvpView {
    Context getContext();
}
