/*
 * Lists the signed-in user's appointments and opens a detail page for whichever one is tapped.
 * loadData posts the user id to the server and fills the shared list. It runs when the screen
 * opens, on pull-to-refresh, and on a tap on the state view while that view shows error or empty.
 * MultiStateView switches between loading, content, empty and error according to each response.
 * The appointment type of the tapped row decides which detail screen Navigator opens.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.my.adapter.GovernmentListAdapter;
import com.qualavel.loveyinchuan.my.listener.OnCustomItemClickListener;
import com.qualavel.loveyinchuan.my.model.GovernmentInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/government", extras = 1)
public class MyGovernmentActivity extends BaseActivity {

  private GovernmentListAdapter adapter;
  /**
   * The adapter is given this same list instance, so all updates mutate it in place and then
   * notify the adapter.
   */
  private List<GovernmentInfo> list = new ArrayList<>();
  @BindView(R.id.rv_government) RecyclerView rvGovernment;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.multiStateView) MultiStateView multiStateView;
  /**
   * Appointment type codes, compared with GovernmentInfo.getAppointmentType to choose the detail
   * screen.
   */
  public static final int ENTRYEXIT = 7;
  public static final int CENSUS = 8;
  public static final int DETENTIONMEETING = 9;
  /** 非紧急报警 */
  public static final int NONURGENT = 10;
  public static final int OPTICALVERIFY = 11;

  private OnCustomItemClickListener listener = new OnCustomItemClickListener() {
    @Override
    public void onItemClick(int postition) {
      // A row whose type matches none of the five codes does nothing when tapped.
      switch (list.get(postition).getAppointmentType()) {
        case ENTRYEXIT:
          Navigator.instance().intoEntryExitDetails(list.get(postition).getAppointmentID());
          break;
        case CENSUS:
          Navigator.instance().intoCensusDetails(list.get(postition).getAppointmentID());
          break;
        case DETENTIONMEETING:
          Navigator.instance().intoDetentionDetails(list.get(postition).getAppointmentID());
          break;
        case NONURGENT:
          Navigator.instance().intoCallPoliceDetails(list.get(postition).getAppointmentID());
          break;
        case OPTICALVERIFY:
          Navigator.instance().intoOpticalVerifyDetails(list.get(postition).getAppointmentID());
          break;
      }
    }
  };

  private SwipeRefreshLayout.OnRefreshListener refreshListener =
      new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          loadData();
        }
      };

  private View.OnClickListener msvListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps are ignored while a load is running. In the content state the listener removes
          // itself, and from then on taps on the state view do nothing, since nothing here sets it
          // again.
          if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            return;
          }
          if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            multiStateView.setOnClickListener(null);
            return;
          }
          multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
          loadData();
        }
      };

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_government;
  }

  @Override
  protected void initView() {
    setTitle("我的预约", true);
    setRecyclerview();
    // The first load starts before the refresh and retry listeners are attached.
    loadData();
    multiStateView.setOnClickListener(msvListener);
    swipeRefreshLayout.setOnRefreshListener(refreshListener);
  }

  private void setRecyclerview() {
    adapter = new GovernmentListAdapter(this, list);
    rvGovernment.setAdapter(adapter);
    rvGovernment.setLayoutManager(new LinearLayoutManager(this));
    adapter.setOnGovernmentListener(listener);
  }

  private void loadData() {
    // The only request parameter is the current user's id, sent as the posted body.
    HashMap<String, Object> params = new HashMap<>();
    params.put("userID", CommonUtils.getUserId());
    PostStringBuilder requestCall =
        OkHttpUtils.postString()
            .url("https://app-server.example:5000/loveyc-web/app/myGovernmentAffairs")
            .content(params);
    requestCall.build().execute(new CommonResponseCallback<Result<List<GovernmentInfo>>>() {

      @Override
      public void onBefore(Request request, int id) {
        // The loading state is shown only when nothing has loaded yet, so a pull-to-refresh keeps
        // the current rows on screen.
        if (list.isEmpty()) {
          multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
      }

      @Override
      public void onAfter(int id) {
        // Runs after both success and failure, so the refresh spinner always stops.
        super.onAfter(id);
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
      }

      @Override
      public void onResponse(Result<List<GovernmentInfo>> response, int id) {
        super.onResponse(response, id);
        if (!response.success()) {
          ToastUtils.showToast("请求失败");
          multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
          return;
        }
        // An empty result switches to the empty state but leaves any earlier rows in the list.
        if (response.data.isEmpty()) {
          multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
          return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A reload replaces every row and redraws the whole list. On the first load the rows are
        // inserted instead. For example, an empty list and 3 results give size 3 and
        // notifyItemRangeInserted(3 - 3, 3), that is (0, 3).
        if (!list.isEmpty()) {
          list.clear();
          list.addAll(response.data);
          adapter.notifyDataSetChanged();
        } else {
          list.addAll(response.data);
          adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
        }
      }
    });
  }
}
