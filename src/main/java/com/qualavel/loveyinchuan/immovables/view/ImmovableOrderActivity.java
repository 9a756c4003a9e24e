/*
 * Lets the user book a business appointment by choosing a business type, a day and a time slot.
 * Each set of options is fetched from the server when its TextView is tapped and offered in a list
 * dialog. A choice is written to the TextView as text and as a tag. The tags are the screen's only
 * record of the choices, and onAppointement stops until all three are set. After the user
 * confirms, submit posts the user id and the three tags and closes the screen on success.
 */
package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.immovables.model.AppointDate;
import com.qualavel.loveyinchuan.immovables.model.BizType;
import com.qualavel.loveyinchuan.immovables.model.StartTimer;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

@Route(path = "/immovable/order", extras = 2)
public class ImmovableOrderActivity extends BaseActivity {

    @BindView(R.id.tvMatter)
    TextView tvMatter;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAppointment)
    TextView tvAppointment;

    @Override
    protected void initView() {
        // Sets the screen title and records one access of this function with StatisticsUtils.
        setTitle("业务办理预约", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("业务办理预约"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immovable_order;
    }

    @OnClick(R.id.tvMatter)
    public void pickApplyType() {
        // Each picker fetches its options again on every tap; the loading dialog is shown in
        // onBefore and dismissed in onAfter.
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getBizTypeList").build()
                .execute(new CommonResponseCallback<Result<List<BizType>>>() {
               @Override
               public void onBefore(Request request, int id) {
                  super.onBefore(request, id);
                  showLoading();
               }

               @Override
               public void onAfter(int id) {
                  super.onAfter(id);
                  dismissDialog();
               }

               @Override
               public void onResponse(Result<List<BizType>> response, int id) {
                  super.onResponse(response, id);
                  // On failure the server message is shown and no dialog opens, so any earlier
                  // choice stays in place.
                  if (!response.success()) {
                     ToastUtils.showToast(response.msg);
                  } else {
                     // Names are copied in response order, so the index the dialog reports also
                     // indexes response.data.
                     String[] items = new String[response.data.size()];

                     for(int i = 0; i < response.data.size(); ++i) {
                        items[i] = response.data.get(i).bizType;
                     }

                     new AlertDialog.Builder(ImmovableOrderActivity.this).setItems(items, (dialog, which) -> {
                        tvMatter.setText(items[which]);
                        // The tag, not the text, marks the choice as made and carries the id that
                        // submit sends.
                        tvMatter.setTag(response.data.get(which).bizTypeId);
                     }).show();
                  }
               }
                });
    }

    @OnClick(R.id.tvDate)
    public void pickDate() {
        // Dates follow the same pattern as the type picker: show loading, list the options, store
        // the pick.
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getAppointDateList").build()
                .execute(new CommonResponseCallback<Result<List<AppointDate>>>() {
               @Override
               public void onBefore(Request request, int id) {
                  super.onBefore(request, id);
                  showLoading();
               }

               @Override
               public void onAfter(int id) {
                  super.onAfter(id);
                  dismissDialog();
               }

               @Override
               public void onResponse(Result<List<AppointDate>> response, int id) {
                  super.onResponse(response, id);
                  if (!response.success()) {
                     ToastUtils.showToast(response.msg);
                  } else {
                     String[] items = new String[response.data.size()];

                     for(int i = 0; i < response.data.size(); ++i) {
                        items[i] = response.data.get(i).day;
                     }

                     new AlertDialog.Builder(ImmovableOrderActivity.this).setItems(items, (dialog, which) -> {
                        tvDate.setText(items[which]);
                        // For dates the day string itself is both label and tag, and submit casts
                        // the tag back to String.
                        tvDate.setTag(items[which]);
                     }).show();
                  }
               }
                });
    }

    @OnClick(R.id.tvTime)
    public void pickTime() {
        OkHttpUtils.get().url("https://service.example:5000/loveyc-web/app/getStartTimeList").build()
                .execute(new CommonResponseCallback<Result<List<StartTimer>>>() {
               @Override
               public void onBefore(Request request, int id) {
                  super.onBefore(request, id);
                  showLoading();
               }

               @Override
               public void onAfter(int id) {
                  super.onAfter(id);
                  dismissDialog();
               }

               @Override
               public void onResponse(Result<List<StartTimer>> response, int id) {
                  super.onResponse(response, id);
                  if (!response.success()) {
                     ToastUtils.showToast(response.msg);
                  } else {
                     String[] items = new String[response.data.size()];

                     for(int i = 0; i < response.data.size(); ++i) {
                        items[i] = response.data.get(i).timePeriod;
                     }

                     new AlertDialog.Builder(ImmovableOrderActivity.this).setItems(items, (dialog, which) -> {
                        tvTime.setText(items[which]);
                        // The text shows timePeriod, while the tag keeps timeId for submit.
                        tvTime.setTag(response.data.get(which).timeId);
                     }).show();
                  }
               }
                });
    }

    @OnClick(R.id.tvAppointment)
    public void onAppointement() {
        // Checks run in the order type, date, time, so only the first missing choice is reported,
        // with a toast asking the user to pick it.
        if (tvMatter.getTag() == null) {
            ToastUtils.showToast("请选择预约事项");
            return;
        }
        if (tvDate.getTag() == null) {
            ToastUtils.showToast("请选择预约日期");
            return;
        }
        if (tvTime.getTag() == null) {
            ToastUtils.showToast("请选择预约时段");
            return;
        }
        // Only the confirm button calls submit; the cancel button has no listener and just closes
        // the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否确定预约？").setPositiveButton("确定", (dialog, which) -> submit()).setNegativeButton("取消", null).show();
    }

    private void submit() {
        // String.valueOf turns the Integer tags into decimal text, e.g. bizTypeId 7 becomes "7";
        // the date tag is already a String.
        OkHttpUtils.postString().url("https://service.example:5000/loveyc-web/app/addNewAppointment")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("bizTypeId", String.valueOf(tvMatter.getTag()))
                .addParams("appointDate", (String) tvDate.getTag())
                .addParams("timeId", String.valueOf(tvTime.getTag())).build().execute(new CommonResponseCallback<Result<Void>>() {
            @Override
            public void onResponse(Result<Void> response, int id) {
                super.onResponse(response, id);
                // The reply can arrive after the screen has started closing; in that case it is
                // ignored, so no toast or second finish follows.
                if (isFinishing()) {
                    return;
                }
                if (response.success()) {
                    // Success shows a confirmation toast that points to the booked-appointments
                    // list, then closes the screen.
                    ToastUtils.showToast("预约成功,可在已预约业务里查看");
                    finish();
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }
}
