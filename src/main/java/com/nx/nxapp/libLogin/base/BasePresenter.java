package com.nx.nxapp.libLogin.base;

import com.nx.nxapp.libLogin.mvp.MvpModel;
import com.nx.nxapp.libLogin.mvp.MvpView;

/**
 * Presenter base: BaseActivity/BaseFragment attach the screen and the model when they are created
 * and detach them when they end, so a result arriving later finds no view.
 */
public abstract class BasePresenter<V extends MvpView> {
    private V view;
    private MvpModel model;

    /**
     * The cast is unchecked and erased: a screen that does not implement V fails only where
     * getView() is used as V.
     */
    @SuppressWarnings("unchecked")
    public void attachView(MvpModel model, MvpView view) {
        this.model = model;
        this.view = (V) view;
    }

    /**
     * After this, getView() and getModel() return null, so callbacks must check isViewAttached()
     * before reporting.
     */
    public void detachView() {
        view = null;
        model = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public MvpModel getModel() {
        return model;
    }
}
