/*
 * Asks the user to confirm deleting every message in the activity's session. On confirmation it
 * closes the dialog, shows the loading indicator and runs the deletion through SessionViewModel,
 * using the activity's userId and session. A true result shows a success toast, broadcasts
 * "del_all_msg" on BroadcastBus with an empty Bundle and leaves the screen through onBackPressed.
 * A false or null result only shows a failure toast and keeps the screen open.
 */
package com.qualavel.loveyinchuan.message.view;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.message.vm.SessionViewModel;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.broadcastbus.BroadcastBus;

class DeleteAllListener implements View.OnClickListener {
    final MessageSessionActivity activity;

    DeleteAllListener(MessageSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle("您确定要删除全部消息吗？")
                .setMessage("删除全部消息后自动删除此会话!")
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    activity.showLoading();
                    // ViewModelProviders.of(activity) scopes the view model to the activity, and
                    // the activity is also the lifecycle owner, so results stop arriving once it
                    // is destroyed.
                    ViewModelProviders.of(activity).get(SessionViewModel.class).delAllMessage(activity.userId, activity.session).observe(activity, success -> {
                        activity.dismissLoading();
                        if (success != null && success) {
                            ToastUtils.showToast("删除成功");
                            BroadcastBus.get().sendBroadcast(new Bundle(), "del_all_msg");
                            activity.onBackPressed();
                        } else {
                            ToastUtils.showToast("删除失败");
                        }
                    });
                }).show();
    }
}
