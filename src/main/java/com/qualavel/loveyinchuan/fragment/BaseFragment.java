/*
 * Base for fragments that inflate their layout once and then reuse that view, unless a stored
 * ifDoLogin flag forces a rebuild. onCreateView first requires the host activity to implement
 * BackHandlerInterFace, then asks the subclass for a layout id and hands it the inflated view to
 * set up.
 */
package com.qualavel.loveyinchuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualavel.loveyinchuan.utils.SharedUtil;

public abstract class BaseFragment extends Fragment {
    protected View mContentView;
    protected BackHandlerInterFace backHandlerInterFace;
    public FragmentActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // A null activity or one without the callback throws here, so backHandlerInterFace is set
        // whenever a view is returned.
        if (!(activity instanceof BackHandlerInterFace)) {
            throw new ClassCastException("must implement BackHandlerInterFace");
        } else {
            backHandlerInterFace = (BackHandlerInterFace) activity;
        }
        //删除Fragment中存在的view
        if (SharedUtil.getBoolean(activity, "ifDoLogin", false)) {
            mContentView = null;
        }
        if (null == mContentView) {
            // Resetting the flag lets later calls reuse this new view instead of inflating again.
            SharedUtil.putBoolean(activity, "ifDoLogin", false);//重新加载界面
            // Inflated with a null parent, so the view is not attached here.
            mContentView = inflater.inflate(setContentLayout(savedInstanceState), null);
            if (mContentView != null) {
                initView(mContentView);
            }
        }
        return mContentView;
    }


    /**
     * 设置View
     *
     * @return 布局id
     */
    public abstract int setContentLayout(Bundle savedInstanceState);

    protected abstract void initView(View view);

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Subclasses return whether they handled the back press themselves.
     */
    public abstract boolean onBackPressed();
}
