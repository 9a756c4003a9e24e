/*
 * Draws one shipment's tracking history as a vertical timeline, one row per ExpressDetailsInfo.
 * The first row is highlighted: it has the delivered icon, no connector above it, and primary text
 * colour. Later rows use the other icon and the third text colour. The last row hides the
 * connector below it, so the line ends at its icon. Each row's operating time is split into a date
 * part and a clock part.
 */
package com.qualavel.loveyinchuan.enterprise.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.enterprise.model.ExpressDetailsInfo;

import java.util.List;

public class ExpressDetailsAdapter extends RecyclerView.Adapter<ExpressDetailsAdapter.MyViewHolder> {
    private final Context context;
    private final List<ExpressDetailsInfo> list;

    public ExpressDetailsAdapter(Context context, List<ExpressDetailsInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ExpressDetailsInfo info = list.get(position);

        // Both parts stay empty unless the time passes the checks below.
        String time = info.getOperatingTime();
        String date = "";
        String hour = "";
        // Empty values, values without a space, and values of 18 characters or fewer leave both
        // labels blank. A value shaped like yyyy-MM-dd HH:mm:ss has 19 characters and splits at
        // the space. substring(5) then drops "yyyy-" to leave MM-dd, and the second part gives
        // HH:mm:ss.
        if (!TextUtils.isEmpty(time) && time.contains(" ") && time.length() > 18) {
            String[] strings = time.split(" ");
            //2018-06-02 14:17:08
            date = strings[0].substring(5);
            hour = strings[1];
        }
        //最后一项不显示连接线
        holder.line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Only the first row gets the delivered icon; every other row gets the other state icon.
        holder.ivState.setImageResource(position == 0 ?
                R.mipmap.express_delivery_true : R.mipmap.express_state_fals);

        // Hiding the upper connector on the first row makes the timeline start at its icon. Every
        // other row must set it visible again, because holders are recycled.
        if (position == 0) {
            holder.v_line_head.setVisibility(View.GONE);
        } else {
            holder.v_line_head.setVisibility(View.VISIBLE);
        }
        // Both colours are looked up on every bind. The clock text always uses the third colour,
        // while date, state and content use the primary colour only on the first row.
        int primaryColor = context.getResources().getColor(R.color.text_primary);
        int thirdColor = context.getResources().getColor(R.color.text_third);
        holder.tvTime1.setTextColor(position == 0 ? primaryColor : thirdColor);
        holder.tvTime2.setTextColor(thirdColor);
        holder.tvState.setTextColor(position == 0 ? primaryColor : thirdColor);
        holder.tvContent.setTextColor(position == 0 ? primaryColor : thirdColor);
        holder.tvState.setText(info.getStateName());
        holder.tvContent.setText(info.getRemark());
        holder.tvTime1.setText(date);
        holder.tvTime2.setText(hour);
    }

    /**
     * Looks up the views once per holder; line holds the connector below the icon, and v_line_head
     * the one above it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime1;
        TextView tvTime2;
        ImageView ivState;
        TextView tvState;
        View line;
        View v_line_head;

        MyViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime1 = itemView.findViewById(R.id.tvTime1);
            tvTime2 = itemView.findViewById(R.id.tvTime2);
            ivState = itemView.findViewById(R.id.ivState);
            tvState = itemView.findViewById(R.id.tvState);
            line = itemView.findViewById(R.id.v_line);
            v_line_head = itemView.findViewById(R.id.v_line_head);
        }
    }
}
