/*
 * Shows a mixed list of government appointment records in a RecyclerView, with its own row layout
 * and holder class for each appointment type. getItemViewType passes each record's type code to
 * onCreateViewHolder, which picks the layout and holder class, and onBindViewHolder then
 * dispatches on the holder's class to that holder's setData. Every setData reads its record from
 * the shared list by position and sends a row click to the one listener set through
 * setOnGovernmentListener. The adapter keeps the caller's list itself, not a copy, so the caller's
 * changes show once the adapter is notified.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.listener.OnCustomItemClickListener;
import com.qualavel.loveyinchuan.my.model.GovernmentInfo;

import java.util.List;

public class GovernmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are compared with GovernmentInfo.getAppointmentType(), so they must match the
     * type codes the records carry; only these five codes have a layout and holder in
     * onCreateViewHolder.
     */
    public static final int ENTRYEXIT = 7; //出入境预约
    public static final int CENSUS = 8; //户籍/人口预约
    public static final int DETENTIONMEETING = 9; //看守所会见预约
    public static final int NONURGENT = 10; // 非紧急来访申报
    public static final int OPTICALVERIFY = 11; //窗口光学取证预约
    private Context content;
    /**
     * Read by getItemCount, getItemViewType and every setData; its order is the row order.
     */
    private List<GovernmentInfo> list;
    /**
     * The click handlers call this directly, so it has to be set before the user can click a row.
     */
    private OnCustomItemClickListener listener;

    public GovernmentListAdapter(Context content, List<GovernmentInfo> list) {
        this.content = content;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The record's own type code becomes the view type, so RecyclerView reuses a holder only
        // for rows of the same type; e.g. a record with type 9 is created as a
        // DetentionmeetingViewHolder and recycled only into other type-9 rows.
        return list.get(position).getAppointmentType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnGovernmentListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is the value getItemViewType returned for the row, compared against the five
        // constants above.
        switch (viewType) {
            case ENTRYEXIT:
                view = View.inflate(content, R.layout.item_government_entryexit, null);
                return new EntryexitViewHolder(view);
            case CENSUS:
                view = View.inflate(content, R.layout.item_government_census, null);
                return new CensusViewHolder(view);
            case DETENTIONMEETING:
                view = View.inflate(content, R.layout.item_government_detentionmeeting, null);
                return new DetentionmeetingViewHolder(view);
            case NONURGENT:
                view = View.inflate(content, R.layout.item_government_nonurgent, null);
                return new NonurgentViewHolder(view);
            case OPTICALVERIFY:
                view = View.inflate(content, R.layout.item_government_opticalverify, null);
                return new OpticalverifyViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type; each class is created for exactly one
        // type, so the two agree.
        if (holder instanceof EntryexitViewHolder) {
            ((EntryexitViewHolder) holder).setData(position);
        } else if (holder instanceof CensusViewHolder) {
            ((CensusViewHolder) holder).setData(position);
        } else if (holder instanceof DetentionmeetingViewHolder) {
            ((DetentionmeetingViewHolder) holder).setData(position);
        } else if (holder instanceof NonurgentViewHolder) {
            ((NonurgentViewHolder) holder).setData(position);
        } else if (holder instanceof OpticalverifyViewHolder) {
            ((OpticalverifyViewHolder) holder).setData(position);
        }
    }

    /**
     * Entry-exit rows (type 7) show name, status, site, date and time slot.
     */
    class EntryexitViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department,tv_status,tv_site,tv_date,tv_time; //预约单位,预约状态,预约地点,预约日期,预约时间段

        private EntryexitViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            tv_status = view.findViewById(R.id.tv_status);
            tv_site = view.findViewById(R.id.tv_site);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
        }

        /**
         * Runs on every bind and rewrites all five texts, so a recycled holder keeps nothing from
         * its last row; e.g. binding position 2 sets the site line to "预约地点：" followed by record
         * 2's appointment unit.
         */
        @SuppressLint("SetTextI18n")
        private void setData(final int position) {
            tv_department.setText(list.get(position).getAppointmentName());
            tv_status.setText(list.get(position).getAppointmentStatus());
            tv_site.setText("预约地点：" + list.get(position).getAppointmentUnit());
            tv_date.setText("预约时间：" + list.get(position).getAppointmentTime());
            tv_time.setText(list.get(position).getAppointmentTimeArea());
            // The position is captured at bind time, so a click reports that index; each new bind
            // replaces this listener with one holding the new position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Census rows (type 8) bind the same five fields the same way as entry-exit rows, with their
     * own layout.
     */
    class CensusViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department,tv_status,tv_site,tv_date,tv_time; //预约单位,预约状态,预约地点,预约日期,预约时间段

        private CensusViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            tv_status = view.findViewById(R.id.tv_status);
            tv_site = view.findViewById(R.id.tv_site);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
        }

        @SuppressLint("SetTextI18n")
        private void setData(final int position) {
            tv_department.setText(list.get(position).getAppointmentName());
            tv_status.setText(list.get(position).getAppointmentStatus());
            tv_site.setText("预约地点：" + list.get(position).getAppointmentUnit());
            tv_date.setText("预约时间：" + list.get(position).getAppointmentTime());
            tv_time.setText(list.get(position).getAppointmentTimeArea());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Detention-meeting rows (type 9) show a person line where the other types show a site line.
     */
    class DetentionmeetingViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department,tv_person,tv_status,tv_date,tv_time; //预约单位,预约人,预约状态,预约日期,预约时间段

        private DetentionmeetingViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            tv_person = view.findViewById(R.id.tv_person);
            tv_status = view.findViewById(R.id.tv_status);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
        }

        private void setData(final int position) {
            tv_department.setText(list.get(position).getAppointmentName());
            tv_status.setText(list.get(position).getAppointmentStatus());
            // The person line takes its value from getAppointmentUnit, the same getter the other
            // holders use for the site.
            tv_person.setText("预约人：" + list.get(position).getAppointmentUnit());
            tv_date.setText("预约时间：" + list.get(position).getAppointmentTime());
            tv_time.setText(list.get(position).getAppointmentTimeArea());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Non-urgent report rows (type 10) add a goods line and fill the site line from the lost-item
     * fields, not from the appointment unit.
     */
    class NonurgentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department,tv_status,tv_site,tv_date,tv_time,tv_goods; //申报单位,申报状态,遗失地点,遗失时间,申报时间段,遗失物品

        private NonurgentViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            tv_status = view.findViewById(R.id.tv_status);
            tv_site = view.findViewById(R.id.tv_site);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
            tv_goods = view.findViewById(R.id.tv_goods);
        }

        @SuppressLint("SetTextI18n")
        private void setData(final int position) {
            tv_department.setText(list.get(position).getAppointmentName());
            tv_status.setText(list.get(position).getAppointmentStatus());
            tv_site.setText("遗失地点：" + list.get(position).getLostAddress());
            tv_goods.setText("遗失物品：" + list.get(position).getLostGoods());
            // The date line carries the lost-time label but its value comes from
            // getAppointmentTime, as in the other holders.
            tv_date.setText("遗失时间：" + list.get(position).getAppointmentTime());
            tv_time.setText(list.get(position).getAppointmentTimeArea());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Optical-verify rows (type 11) have no site line; only name, status, date and time slot are
     * bound.
     */
    class OpticalverifyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department,tv_status,tv_date,tv_time; //预约窗口,预约状态,预约日期,预约时间段

        private OpticalverifyViewHolder(View view) {
            super(view);
            tv_department = view.findViewById(R.id.tv_department);
            tv_status = view.findViewById(R.id.tv_status);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
        }

        private void setData(final int position) {
            tv_department.setText(list.get(position).getAppointmentName());
            tv_status.setText(list.get(position).getAppointmentStatus());
            tv_date.setText("申请时间：" + list.get(position).getAppointmentTime());
            tv_time.setText(list.get(position).getAppointmentTimeArea());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
