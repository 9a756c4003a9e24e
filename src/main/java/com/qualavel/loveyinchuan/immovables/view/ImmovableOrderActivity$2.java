package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;

import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.immovables.model.AppointDate;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

/**
 * Loads bookable days and shows them in a picker; the chosen day string is both shown and stored
 * as the tag.
 */
class ImmovableOrderActivity$2 extends CommonResponseCallback<Result<List<AppointDate>>> {
   final ImmovableOrderActivity activity;

   ImmovableOrderActivity$2(ImmovableOrderActivity activity) {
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
   public void onResponse(Result<List<AppointDate>> response, int id) {
      super.onResponse(response, id);
      if (!response.success()) {
         ToastUtils.showToast(response.msg);
      } else {
         // An empty list still opens a dialog with no items, so the date stays unset and
         // submission is blocked.
         String[] items = new String[response.data.size()];

         for(int i = 0; i < response.data.size(); ++i) {
            items[i] = response.data.get(i).day;
         }

         (new AlertDialog.Builder(this.activity)).setItems(items, (dialog, which) -> {
            this.activity.tvDate.setText(items[which]);
            // The tag is the day text itself, and submit sends it unchanged as appointDate.
            this.activity.tvDate.setTag(items[which]);
         }).show();
      }
   }
}
