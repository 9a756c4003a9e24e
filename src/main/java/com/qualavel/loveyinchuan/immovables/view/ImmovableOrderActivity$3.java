package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;

import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.immovables.model.StartTimer;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

/**
 * Loads time slots and shows them in a picker; the chosen timePeriod is shown while its timeId
 * goes into the tag.
 */
class ImmovableOrderActivity$3 extends CommonResponseCallback<Result<List<StartTimer>>> {
   final ImmovableOrderActivity activity;

   ImmovableOrderActivity$3(ImmovableOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBefore(Request request, int id) {
      super.onBefore(request, id);
      // Loading is shown before the request and dismissed in onAfter, which runs whether the
      // request succeeds or not.
      this.activity.showLoading();
   }

   @Override
   public void onAfter(int id) {
      super.onAfter(id);
      this.activity.dismissDialog();
   }

   @Override
   public void onResponse(Result<List<StartTimer>> response, int id) {
      super.onResponse(response, id);
      if (!response.success()) {
         ToastUtils.showToast(response.msg);
      } else {
         // Labels are copied in response order so the picked index also selects the matching item
         // in response.data.
         String[] items = new String[response.data.size()];

         for(int i = 0; i < response.data.size(); ++i) {
            items[i] = response.data.get(i).timePeriod;
         }

         (new AlertDialog.Builder(this.activity)).setItems(items, (dialog, which) -> {
            this.activity.tvTime.setText(items[which]);
            // The id stored here is what submit sends as timeId.
            this.activity.tvTime.setTag(response.data.get(which).timeId);
         }).show();
      }
   }
}
