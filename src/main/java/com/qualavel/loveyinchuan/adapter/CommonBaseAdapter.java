package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的RecyclerView适配器：子类给出条目布局并在 convert 中绑定数据，条目点击交给 OnItemClickListener
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected boolean mOpenLoadMore;
    private OnItemClickListener<T> mItemClickListener;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // A null list becomes an empty one. A given list is kept, not copied, so later changes to
        // it show here.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(ViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * The list object stays the same, cleared and refilled. Passing getData() itself empties it
     * before the copy.
     */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Sends no change notice; the caller must refresh the view.
     */
    public void reset() {
        mDatas.clear();
    }

    public List<T> getData() {
        return mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be within mDatas; the list is not checked.
        T data = mDatas.get(position);
        convert(holder, data, position);
        if (mItemClickListener != null) {
            // The position is read at click time, because rows may have moved since binding. It is
            // -1 if the row has left the adapter.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder, data, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
