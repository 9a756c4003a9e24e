/*
 * Abstract base fragment for MVP screens. It inflates the shared fragment_base layout, builds its
 * presenter by reflection in onAttach and releases it in onDetach. Unlike the activity base, only
 * the fragment's immediate superclass is checked for a type argument.
 */
package com.nx.nxapp.libLogin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.mvp.MvpModel;
import com.nx.nxapp.libLogin.mvp.MvpView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements MvpView {

    protected P mPresenter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept in a field and also returned as this fragment's root view.
        view = inflater.inflate(R.layout.fragment_base, container, false);
        return view;
    }


    @Override
    public Context getContext() {
        // Follows Fragment.getContext, which gives null while the fragment is not attached.
        return super.getContext();
    }

    /**
     * 生命周期
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is created at attach time, before onCreateView, so it exists when the view
        // is built.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(getModel(), this);
        }
    }

    protected P getPresenter() {
        return mPresenter;
    }

    /**
     * 判断 Activity 是否 Destroy
     */
    public boolean isDestroy() {
        Activity activity = getActivity();
        // Counts a detached fragment, where getActivity is null, the same as a destroyed host.
        if (activity == null || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDetach() {
        // The presenter is detached before super.onDetach, while the fragment is still attached.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDetach();
    }

    /**
     * 获取泛型 P处理类
     */
    private <T> T initPresenter() {
        T t = null;
        try {
            // Only the direct superclass is read, so a subclass of a concrete subclass gets no
            // presenter unless its own superclass carries the type argument.
            Type type = getClass().getGenericSuperclass();
            if (null == type) {
                return null;
            }
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // A type argument that is not a Class makes this cast throw; the catch then leaves t
            // null.
            Class tClass = (Class) parameterizedType.getActualTypeArguments()[0];
            if (tClass != null) {
                t = (T) tClass.newInstance();
            }
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 获取M模型
     */
    protected MvpModel getModel() {
        return BaseModel.get();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Subclasses call this to run initView and then initData.
     */
    protected void invoke() {
        initView();
        initData();
    }
}
