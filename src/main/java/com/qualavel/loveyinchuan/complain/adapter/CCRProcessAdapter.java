/*
 * Lists the handling steps of one record, each with a state, time, department and operator, and
 * content. The row at position 0 gets view type 1234 and the item_ccr_process layout, and every
 * later row gets 5678 and item_ccr_process_other. Both holders bind the same five ids, and
 * onBindViewHolder fills them in the same way except for the icon.
 */
package com.qualavel.loveyinchuan.complain.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;

import java.util.List;

public class CCRProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * Read directly on every count and bind, so the list must not be null.
   */
  private List<ComplainConsultRecordBean.DolistBean> doList;

  public CCRProcessAdapter(Context context, List<ComplainConsultRecordBean.DolistBean> doList) {
    this.context = context;
    this.doList = doList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any type other than 1234 falls back to the other layout. For a three-step list
    // getItemViewType gives 1234, 5678 and 5678, so only the first row uses item_ccr_process.
    if (viewType == 1234) {
      return new CCRPHolder(LayoutInflater.from(context).inflate(R.layout.item_ccr_process, parent, false));
    }
    return new CCRPOtherHolder(LayoutInflater.from(context).inflate(R.layout.item_ccr_process_other, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ComplainConsultRecordBean.DolistBean dolistBean = doList.get(position);
    if (holder instanceof CCRPHolder) {
      CCRPHolder ccrpHolder = (CCRPHolder) holder;
      // Only the first row's icon depends on its state: icon_1 when the state name equals the
      // literal, otherwise icon_2, while later rows always show icon_2. Calling equals on the
      // literal also copes with a null state name without throwing.
      if ("已完成".equals(dolistBean.getStateName())) {
        ccrpHolder.ccrProcessIv.setImageResource(R.mipmap.ccrd_icon_1);
      }else {
        ccrpHolder.ccrProcessIv.setImageResource(R.mipmap.ccrd_icon_2);
      }
      ccrpHolder.ccrpStatus.setText(dolistBean.getStateName());
      ccrpHolder.ccrpTime.setText(dolistBean.getDoTime());
      // String concatenation prints a null department or operator as "null", with two spaces
      // between the parts.
      ccrpHolder.ccrpUnit.setText(dolistBean.getDeptName() + "  " + dolistBean.getOperatorName());
      ccrpHolder.ccrpHandleContent.setText(dolistBean.getContent());
    } else if (holder instanceof CCRPOtherHolder) {
      CCRPOtherHolder ccrpOtherHolder = (CCRPOtherHolder) holder;
      ccrpOtherHolder.ccrProcessIv.setImageResource(R.mipmap.ccrd_icon_2);
      ccrpOtherHolder.ccrpStatus.setText(dolistBean.getStateName());
      ccrpOtherHolder.ccrpTime.setText(dolistBean.getDoTime());
      ccrpOtherHolder.ccrpUnit.setText(dolistBean.getDeptName() + "  " + dolistBean.getOperatorName());
      ccrpOtherHolder.ccrpHandleContent.setText(dolistBean.getContent());
    }
  }

  @Override
  public int getItemCount() {
    return doList.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return 1234;
    }
    return 5678;
  }

  class CCRPHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ccr_process_iv)
    ImageView ccrProcessIv;
    @BindView(R.id.ccrp_status)
    TextView ccrpStatus;
    @BindView(R.id.ccrp_time)
    TextView ccrpTime;
    @BindView(R.id.ccrp_unit)
    TextView ccrpUnit;
    @BindView(R.id.ccrp_handle_content)
    TextView ccrpHandleContent;

    CCRPHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  class CCRPOtherHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ccr_process_iv)
    ImageView ccrProcessIv;
    @BindView(R.id.ccrp_status)
    TextView ccrpStatus;
    @BindView(R.id.ccrp_time)
    TextView ccrpTime;
    @BindView(R.id.ccrp_unit)
    TextView ccrpUnit;
    @BindView(R.id.ccrp_handle_content)
    TextView ccrpHandleContent;

    CCRPOtherHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
