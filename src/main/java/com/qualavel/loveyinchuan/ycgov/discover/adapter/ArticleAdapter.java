/*
 * Shows a list of news items as rows that each show one title. Each tap is passed to the
 * OnItemListener from the constructor as a row index. The list is the caller's own list, not a
 * copy, so the caller can read that index against the same list. Row count and content follow that
 * list whenever the adapter is refreshed.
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
import com.qualavel.loveyinchuan.ycgov.discover.listener.OnItemListener;
import com.qualavel.loveyinchuan.ycgov.discover.model.NewsInfo;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.MyViewHolder> {

    private final Context                                context;
    private final List<NewsInfo.NewsConsultListBean> list;
    private       OnItemListener                         listener;

    public ArticleAdapter(Context context, List<NewsInfo.NewsConsultListBean> list, OnItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so it is empty when the caller's list is empty.
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes false for attachToRoot because RecyclerView adds the row view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_content, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        viewHolder.tvContent.setText(list.get(position).getTitle());
        // Reports the position this row was bound at; the listener looks up the item in its own
        // copy of the list.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        MyViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
