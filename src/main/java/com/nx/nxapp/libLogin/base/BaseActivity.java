/*
 * Abstract base activity that prepares the window and the presenter of an MVP screen. onCreate
 * hides the title bar, sets an immersive status bar and registers the activity with
 * ActivityManager. It then builds the presenter by reflection from the first generic argument and
 * attaches the shared model and this view to it. onDestroy undoes these steps. Subclasses call
 * invoke themselves to run initView and then initData.
 */
package com.nx.nxapp.libLogin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nx.nxapp.libLogin.mvp.MvpModel;
import com.nx.nxapp.libLogin.mvp.MvpView;
import com.nx.nxapp.libLogin.util.ActivityManager;
import com.nx.nxapp.libLogin.util.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements MvpView {

    protected P mBasePresenter;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉Activity上面的标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature request comes before this call, because Android rejects feature
        // requests once content has been added to the window.
        super.onCreate(savedInstanceState);
        //设置白色状态栏
        StatusBarUtil.setImmersiveStatusBar(this, true);
        //将此Activity加入到ActivityManager进行控制
        ActivityManager.getActivityManager().addActivity(this);
        // Stays null when no usable type argument is found, and every later presenter access is
        // guarded for that case.
        mBasePresenter = initPresenter();
        if (mBasePresenter != null) {
            //View设置到mvp中 Model P
            mBasePresenter.attachView(getModel(), this);
        }
    }

    /**
     * Subclasses may override this to hand the presenter a different model; by default every
     * screen shares BaseModel.get().
     */
    protected MvpModel getModel() {
        return BaseModel.get();
    }

    /**
     * 获取泛型 P处理类
     */
    private <T> T initPresenter() {
        T t = null;
        try {
            ParameterizedType parameterizedType = getParameterizedType(getClass());
            if (parameterizedType != null) {
                // Only the first type argument is used. If a subclass passes a type variable
                // instead of a concrete class, the instanceof check fails and no presenter is
                // made.
                Type typeArg = parameterizedType.getActualTypeArguments()[0];
                if (typeArg instanceof Class) {
                    Class tClass = (Class) typeArg;
                    if (tClass != null) {
                        // newInstance needs an accessible no-argument constructor; any exception
                        // is swallowed, so the method returns null.
                        t = (T) tClass.newInstance();
                    }
                }
            }
        } catch (Exception e) {
        }
        return t;

    }

    /**
     * Walks up the class chain until a superclass is declared with type arguments. For example, if
     * B extends A and A extends BaseActivity<SomePresenter>, B's generic superclass is the plain
     * class A, so the method recurses into A and returns BaseActivity<SomePresenter>.
     */
    private ParameterizedType getParameterizedType(Class clazz) {
        // 获取到basePresent的类
        if (clazz == null) {
            return null;
        }
        //type中会有很多信息，以及当前类(this)的父类的信息
        Type type = clazz.getGenericSuperclass();
        if (type == null) {
            // Reached once the walk passes the top of the hierarchy without finding a
            // parameterized superclass.
            return null;
        } else if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        } else {
            return getParameterizedType(clazz.getSuperclass());
        }

    }

    protected P getPresenter() {
        return mBasePresenter;
    }

    /**
     * 子类不需要实现
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 停止
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //从ActivityManager中移除此Activity
        ActivityManager.getActivityManager().finishActivity(this);
        // The activity leaves ActivityManager before the presenter is released; the field is then
        // nulled so getPresenter returns null afterwards.
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
            mBasePresenter = null;
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Not called by onCreate; each subclass decides when its views and data are set up.
     */
    protected void invoke(){
        initView();
        initData();
    }

    /**
     * 退出应用
     */
    protected void exit() {
        //应用退出
        ActivityManager.getActivityManager().exit();
    }

    @Override
    public Context getContext() {
        // Supplies the activity itself as the Context that presenters receive through MvpView.
        return this;
    }
}
