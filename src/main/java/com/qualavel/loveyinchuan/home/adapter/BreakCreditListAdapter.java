/*
 * Shows the credit records of one company as cards in a RecyclerView. The type passed to the
 * constructor picks one layout for every row: permit cards, punishment cards, or name-list cards.
 * onBindViewHolder takes the BreakCreditListInfo at each position and sets its texts together with
 * the shared companyName and creditUser. It tells the card kinds apart by holder class. Permit and
 * punishment cards open a detail screen through Navigator, passing the company, the record and the
 * user. Name-list cards get no click handler. The list is stored as given, so a caller that
 * changes it must notify the adapter.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;

import java.util.List;

public class BreakCreditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<BreakCreditListInfo> list;
    /**
     * Picks the card kind: 1 is permit, 2 is punishment, any other value is name list. It is read
     * in onCreateViewHolder for every row.
     */
    private int type;
    /**
     * Shown on every card and passed to the detail screens along with creditUser.
     */
    private String companyName;
    private String creditUser;

    public BreakCreditListAdapter(Context context, List<BreakCreditListInfo> list,
                                  int type, String companyName, String creditUser) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.companyName = companyName;
        this.creditUser = creditUser;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The switch uses type, not viewType, so all rows share one layout. For example, type 2
        // always gives item_break_punish with a PunishViewHolder, and type 0 or 5 falls to
        // item_break_name_list.
        switch (type) {
            case 1:
                View view_permit = LayoutInflater.from(context).inflate(R.layout.item_break_permit, parent, false);
                return new PermitViewHolder(view_permit);
            case 2:
                View view_punish = LayoutInflater.from(context).inflate(R.layout.item_break_punish, parent, false);
                return new PunishViewHolder(view_punish);
            default:
                View view_name_list = LayoutInflater.from(context).inflate(R.layout.item_break_name_list, parent, false);
                return new NameListViewHolder(view_name_list);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The record is fetched before the holder check because all three branches read from it.
        BreakCreditListInfo break_creditListInfo = list.get(position);

        // Branches on the holder's class, which follows from type, so for a given adapter only one
        // of these branches ever runs.
        if (holder instanceof PermitViewHolder) {
            ((PermitViewHolder) holder).tv_company_name.setText(companyName);
            ((PermitViewHolder) holder).tv_user_name.setText(creditUser);
            ((PermitViewHolder) holder).tv_credit_name.setText(break_creditListInfo.getXk_wsh());
            ((PermitViewHolder) holder).tv_credit_status.setText(break_creditListInfo.getXk_zt());
            ((PermitViewHolder) holder).card_view_permit.setOnClickListener(v -> {
                // The lambda captures the record bound at this moment; rebinding sets a new
                // listener, so recycled cards open their current record.
                Navigator.instance().intoBreakPermit(companyName, break_creditListInfo, creditUser);
            });
        } else if (holder instanceof PunishViewHolder) {
            ((PunishViewHolder) holder).tv_company_name.setText(companyName);
            ((PunishViewHolder) holder).tv_user_name.setText(creditUser);
            ((PunishViewHolder) holder).tv_punish_date.setText(CommonUtils.changeStringToDate(break_creditListInfo.getCf_yxq()));
            ((PunishViewHolder) holder).tv_punish_type.setText(break_creditListInfo.getCf_cflb());
            ((PunishViewHolder) holder).card_view_punish.setOnClickListener(v -> {
                // Same navigation pattern as the permit card, but to the punishment detail screen.
                Navigator.instance().intoBreakPunish(companyName, break_creditListInfo, creditUser);
            });
        } else if (holder instanceof NameListViewHolder) {
            ((NameListViewHolder) holder).tv_company_name.setText(companyName);
            ((NameListViewHolder) holder).tv_name_list_reason.setText(break_creditListInfo.getLrsy());
            ((NameListViewHolder) holder).tv_name_list_time.setText(break_creditListInfo.getLrsj());
        }
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no cards.
        return list.size();
    }

    /**
     * Looks up its views once by id so that binding does not search the view tree again.
     */
    static class PermitViewHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_credit_status;
        TextView tv_credit_name;
        TextView tv_user_name;
        CardView card_view_permit;

        PermitViewHolder(View view) {
            super(view);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_credit_status = view.findViewById(R.id.tv_credit_status);
            tv_credit_name = view.findViewById(R.id.tv_credit_name);
            card_view_permit = view.findViewById(R.id.card_view_permit);
        }
    }

    /**
     * Holds the same company and user fields as the permit card, with the punishment date and
     * category in place of the credit name and status.
     */
    static class PunishViewHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_user_name;
        TextView tv_punish_type;
        TextView tv_punish_date;
        CardView card_view_punish;

        PunishViewHolder(View view) {
            super(view);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_punish_date = view.findViewById(R.id.tv_punish_date);
            tv_punish_type = view.findViewById(R.id.tv_punish_type);
            card_view_punish = view.findViewById(R.id.card_view_punish);
        }
    }

    /**
     * The holder for the default layout, used whenever type is neither 1 nor 2.
     */
    static class NameListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_name_list_reason;
        TextView tv_name_list_time;
        CardView card_view_name_list;

        NameListViewHolder(View view) {
            super(view);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_name_list_reason = view.findViewById(R.id.tv_name_list_reason);
            tv_name_list_time = view.findViewById(R.id.tv_name_list_time);
            card_view_name_list = view.findViewById(R.id.card_view_name_list);
        }
    }
}
