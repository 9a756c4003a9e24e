/*
 * Host-activity callback for registering which fragment is currently selected.
 */
package com.qualavel.loveyinchuan.fragment;

public interface BackHandlerInterFace {
    void setSelectFragment(BaseFragment backHandleFragment);
}
