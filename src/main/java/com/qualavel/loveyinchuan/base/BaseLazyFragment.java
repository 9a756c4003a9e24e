package com.qualavel.loveyinchuan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualavel.loveyinchuan.widget.LoadingApngDialog;

/**
 * 懒加载Fragment：视图创建后，第一次对用户可见（显示且未隐藏）时才调用 initView()
 */
public abstract class BaseLazyFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private boolean loaded;
    private LoadingApngDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This is reset for every new view, so a view rebuilt after onDestroyView runs initView
        // again.
        loaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display of a fragment that is added and not hidden.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions change hidden without calling onResume, so this must also try
        // loading.
        lazyLoad();
    }

    private void lazyLoad() {
        // All four must hold: not yet loaded, view exists, resumed, and not hidden. loaded is set
        // before initView, so a call that comes back in from initView cannot run it twice.
        if (!loaded && getView() != null && isResumed() && !isHidden()) {
            loaded = true;
            initView();
        }
    }

    public void showDialog() {
        if (loadingDialog == null) {
            // The dialog is created on first use and reused after that. It needs mActivity, so
            // showDialog only works after onAttach.
            loadingDialog = new LoadingApngDialog(mActivity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Safe to call when nothing was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
