/*
 * Handles one credit search request for CreditListActivity, showing the loading indicator before
 * the call and hiding it afterward. Each later callback first compares the activity's
 * currentKeyword with the keyword captured at construction and does nothing if they differ. A
 * slower response to an earlier search therefore cannot overwrite a newer one.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.home.model.CreditListInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class CreditSearchCallback extends CommonResponseCallback<Result<List<CreditListInfo>>> {

    final CreditListActivity activity;
    // keyword this request was made for; results for an older keyword are ignored
    final String keyword;

    CreditSearchCallback(CreditListActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onBefore(Request request, int id) {
        activity.showLoading();
    }

    @Override
    public void onAfter(int id) {
        // A stale request leaves the loading indicator for the newer request's onAfter to dismiss.
        if (!TextUtils.equals(activity.currentKeyword, keyword)) {
            return;
        }
        activity.dismissDialog();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (!TextUtils.equals(activity.currentKeyword, keyword)) {
            return;
        }
        ToastUtils.showNetError();
    }

    @Override
    public void onResponse(Result<List<CreditListInfo>> response, int id) {
        super.onResponse(response, id);
        if (!TextUtils.equals(activity.currentKeyword, keyword)) {
            return;
        }
        // An unsuccessful result changes nothing here; super.onResponse above has already run for
        // it.
        if (!response.success()) {
            return;
        }
        // Null or empty data shows the empty view in place of the list.
        if (response.data == null || response.data.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            return;
        }
        {
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            List<CreditListInfo> dat = response.data;
            // Rows are added 100 ms later, after the keyword is checked again and the list is
            // confirmed still empty, so a repeat response cannot add rows twice. Three results,
            // for example, call notifyItemRangeInserted(0, 3).
            activity.recyclerView.postDelayed(() -> {
                if (!TextUtils.equals(activity.currentKeyword, keyword) || !activity.items.isEmpty()) {
                    return;
                }
                activity.items.addAll(dat);
                activity.adapter.notifyItemRangeInserted(0, activity.items.size());
            }, 100);
        }
    }
}
