/*
 * Shows the current user's complaint and consultation records within a begin/end day range.
 * initView seeds the range to the last month, attaches the adapter, fetches once, and builds one
 * date picker that serves both range fields. isStartOrEnd tells that picker's callback which field
 * a pick belongs to. Picking only updates mBeginTime and mEndTime; the search button or a tap on
 * the state view runs loadData again, and its response refills the rows and sets the view to
 * content, empty or error.
 */
package com.qualavel.loveyinchuan.complain;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.complain.adapter.ComplainConsultAdapter;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.widget.datepicker.CustomDatePicker;
import com.qualavel.loveyinchuan.widget.datepicker.DateFormatUtils;
import com.kennyc.view.MultiStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/complain/consult/record", extras = 1)
public class ComplainConsultRecordActivity extends BaseActivity implements ComplainConsultAdapter.RecyclerViewItemClickListener {
    @BindView(R.id.ccr_start_time_tv)
    TextView ccrStartTimeTv;
    @BindView(R.id.ccr_end_time_tv)
    TextView ccrEndTimeTv;
    @BindView(R.id.ccr_search)
    TextView ccrSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * The rows the adapter was built on; loadData changes this list's contents and never reassigns
     * the field, then notifies the adapter.
     */
    private List<ComplainConsultRecordBean> ccrbList = new ArrayList<>();
    private ComplainConsultAdapter mComplainConsultAdapter;
    private CustomDatePicker mDatePicker;
    /**
     * Set in onViewClicked just before the picker opens, so the shared callback in initDatePicker
     * routes the picked day to the start or the end field.
     */
    private boolean isStartOrEnd = true;//true : start  false : end
    /**
     * Timestamp of the last picked start day, used to reject an earlier end; it stays 0 until a
     * start day is picked.
     */
    private long startTimeMillion = 0L;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_consult_record;
    }

    @Override
    protected void initView() {
        setTitle("投诉咨询列表", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("投诉咨询"));
        // The listener below reruns loadData on any tap of the state view, which acts as a retry
        // from the empty or error view.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        multiStateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loadData();
            }
        });
        // Must run before loadData, which sends mBeginTime and mEndTime as the query bounds.
        getInitTime();
        mComplainConsultAdapter = new ComplainConsultAdapter(this, this, ccrbList);
        recyclerView.setAdapter(mComplainConsultAdapter);
        loadData();
        // mDatePicker is used only from onViewClicked, so it must exist before the user can tap a
        // date field.
        initDatePicker();
    }

    @OnClick({R.id.ccr_start_time_tv, R.id.ccr_end_time_tv, R.id.ccr_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ccr_start_time_tv:
                isStartOrEnd = true;
                String startTime = ccrStartTimeTv.getText().toString();
                // A field with no picked day yet opens the picker on today's date.
                if (TextUtils.isEmpty(startTime))
                    startTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                mDatePicker.show(startTime);
                break;
            case R.id.ccr_end_time_tv:
                isStartOrEnd = false;
                String endTime = ccrEndTimeTv.getText().toString();
                if (TextUtils.isEmpty(endTime))
                    endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                mDatePicker.show(endTime);
                break;
            // Picking a date does not reload; new bounds reach the server only here or through a
            // tap on the state view.
            case R.id.ccr_search:
                loadData();
                break;
        }
    }

    @Override
    public void onItemClick(ComplainConsultRecordBean ccrBean) {
        Navigator.instance().complainConsultRecordDetail(ccrBean);
    }

    /**
     * Query bounds as day strings: getInitTime seeds them, the picker callback overwrites them,
     * and loadData reads them.
     */
    private String mBeginTime = "";
    private String mEndTime = "";

    private void getInitTime() {
        // The begin bound is today minus one calendar month in yyyy-MM-dd. Calendar clamps the day
        // of month, so on the 31st of a month that follows a 30-day month it yields the 30th. The
        // end bound is today's date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前时间
        Date curDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, -1);
        mBeginTime = formatter.format(calendar.getTime());
        mEndTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
    }

    private void loadData() {
        // The suffixes stretch both day strings to whole days, from the first second of the begin
        // day to the last second of the end day, so both end days are included.
        OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/KXTDataGet")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("sourceId", "2")
                .addParams("BeginTime", mBeginTime + " 00:00:00")
                .addParams("EndTime", mEndTime + " 23:59:59")
                .addParams("DataID", "")
                .addParams("TypeIndex", "")
                .addParams("Title", "")
                .addParams("Content", "")
                .build()
                .execute(new CommonResponseCallback<Result<List<ComplainConsultRecordBean>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }


                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<List<ComplainConsultRecordBean>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result shows the server message and the error state and leaves
                        // the current rows untouched.
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }

                        // Null or empty data shows the empty state without clearing ccrbList, so
                        // the previous rows stay in the adapter behind it.
                        if (response.data == null || response.data.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        List<ComplainConsultRecordBean> list = response.data;
                        // After the refill, the list scrolls back to its first row.
                        ccrbList.clear();
                        ccrbList.addAll(list);
                        mComplainConsultAdapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
    }

    /**
     * Pickable days run from the fixed start literal to the moment this method runs. endTimestamp
     * is captured only once, so the latest pickable day does not advance while the screen stays
     * open.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2017-10-01", false);
        long endTimestamp = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (isStartOrEnd) {//选择开始时间
                    startTimeMillion = timestamp;
                    ccrStartTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                    mBeginTime = DateFormatUtils.long2Str(timestamp, false);
                } else {
                    // With a start day already picked, an earlier end shows a toast and changes
                    // neither the field nor mEndTime. An end equal to the start timestamp passes
                    // because the check uses >=.
                    if (timestamp >= startTimeMillion) {
                        ccrEndTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                        mEndTime = DateFormatUtils.long2Str(timestamp, false);
                    } else {
                        ToastUtils.showToast("结束时间需晚于开始时间");
                    }
                }
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }
}
