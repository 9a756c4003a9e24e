package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;

import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.immovables.model.BizType;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

/**
 * Loads business types and shows them in a picker; the chosen label goes into the text and its id
 * into the tag.
 */
class ImmovableOrderActivity$1 extends CommonResponseCallback<Result<List<BizType>>> {
   final ImmovableOrderActivity activity;

   ImmovableOrderActivity$1(ImmovableOrderActivity activity) {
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
   public void onResponse(Result<List<BizType>> response, int id) {
      super.onResponse(response, id);
      if (!response.success()) {
         ToastUtils.showToast(response.msg);
      } else {
         // Labels are copied in response order so the picked index also selects the matching item
         // in response.data.
         String[] items = new String[response.data.size()];

         for(int i = 0; i < response.data.size(); ++i) {
            items[i] = response.data.get(i).bizType;
         }

         (new AlertDialog.Builder(this.activity)).setItems(items, (dialog, which) -> {
            this.activity.tvMatter.setText(items[which]);
            // The tag holds the id, not the label, so renaming a type does not change what is
            // submitted.
            this.activity.tvMatter.setTag(response.data.get(which).bizTypeId);
         }).show();
      }
   }
}
