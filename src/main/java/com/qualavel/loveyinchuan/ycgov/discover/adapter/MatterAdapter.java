/*
 * Shows government service items as rows of item names. On each bind, it builds a handling-guide
 * page URL from the item's fields and the current user id. A tap on the row opens that URL through
 * Navigator with the title "事项详情". The list is held by reference, so rows reflect the caller's
 * data at the time each row is bound.
 */
package com.qualavel.loveyinchuan.ycgov.discover.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.ycgov.discover.model.MatterInfo;

import java.util.List;

public class MatterAdapter extends RecyclerView.Adapter<MatterAdapter.MyViewHolder> {

    private final Context                                context;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after it changes the
     * list.
     */
    private final List<MatterInfo.GovItemListBean> list;

    public MatterAdapter(Context context, List<MatterInfo.GovItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        viewHolder.tvContent.setText(list.get(position).getItemName());

        // The URL is built fresh at every bind. yuyue is 1 only when getIsAppointment equals "是":
        // "是" gives 1, while "否" or null gives 0. Every other value is appended as it stands, so a
        // null field appears as the text "null".
        String url = "https://home-server.example:5000/loveyc-web/YC_citizensHall/views/service/declaration/handleGuide.html?userId="
                + CommonUtils.getUserId() + "&itemID=" + list.get(position).getItemID()
                + "&yuyue=" + ("是".equals(list.get(position).getIsAppointment()) ? 1 : 0)
                + "&shenbao=" + list.get(position).getTransactWay()
                + "&govItemName=" + list.get(position).getItemName()
                + "&unitName=" + list.get(position).getHandleObjectName()
                + "&unitID=" + list.get(position).getHandleObjectID()
                + "&MaterialIDs=" + list.get(position).getApplyMaterialIDs();
        LogUtils.e("url==" + url);

        // The lambda captures this bind's url, so a recycled row always opens the item it
        // currently shows.
        viewHolder.itemView.setOnClickListener(v -> Navigator.instance().intoBrowserMatter("事项详情", url));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        MyViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
