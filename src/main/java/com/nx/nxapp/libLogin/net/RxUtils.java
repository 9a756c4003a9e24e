/*
 * Returns the lifecycle transformer of a BaseActivity or BaseFragment view so a request can be
 * bound to it, and null for any other MvpView, leaving that request unbound.
 */
package com.nx.nxapp.libLogin.net;

import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.base.BaseFragment;
import com.nx.nxapp.libLogin.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class RxUtils {

    public static LifecycleTransformer bindToLifecycle(MvpView view) {

        if (view instanceof BaseActivity) {
            return ((BaseActivity) view).bindToLifecycle();
        } else if (view instanceof BaseFragment) {
            return ((BaseFragment) view).bindToLifecycle();
        }
        return null;
    }

}
