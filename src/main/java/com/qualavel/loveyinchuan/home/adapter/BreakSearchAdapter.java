/*
 * Lists company search results in a RecyclerView. Each BreakSearchInfo becomes an item_bead_search
 * card showing the company name and code. Tapping a card passes that whole result to Navigator to
 * open the company's detail screen. The list is stored as given, so changes to it need an adapter
 * notification.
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
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;

import java.util.List;

public class BreakSearchAdapter extends RecyclerView.Adapter<BreakSearchAdapter.MyViewHolder> {

    private final Context context;
    private final List<BreakSearchInfo> list;

    public BreakSearchAdapter(Context context, List<BreakSearchInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false so that RecyclerView adds the row itself while the parent still
        // supplies layout params.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_bead_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each bind reads the current entry at position, so a recycled holder shows and opens the
        // right company.
        BreakSearchInfo searchInfo = list.get(position);

        holder.tv_company_name.setText(searchInfo.getQymc());
        holder.tv_company_code.setText(searchInfo.getXydm());
        // The listener is replaced on each bind and captures the searchInfo object, not its
        // position.
        holder.card_view_company.setOnClickListener(v -> Navigator.instance().intoBreakDetail(searchInfo));
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_company_name;
        TextView tv_company_code;
        CardView card_view_company;

        MyViewHolder(View view) {
            super(view);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_company_code = view.findViewById(R.id.tv_company_code);
            card_view_company = view.findViewById(R.id.card_view_company);
        }
    }
}
