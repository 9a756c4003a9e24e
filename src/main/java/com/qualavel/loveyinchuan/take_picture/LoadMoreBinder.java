/*
 * Shows a footer row in a multitype RecyclerView list and asks for the next page whenever that row
 * is bound. The callback passed in does the actual loading.
 */
package com.qualavel.loveyinchuan.take_picture;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualavel.loveyinchuan.R;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreBinder extends
        ItemViewBinder<LoadMoreBinder.LoadMore, LoadMoreBinder.LoadMoreHolder> {

    public interface LoadMoreCallback {
        void onLoadMore();
    }

    private final LoadMoreCallback calllback;
    public LoadMoreBinder(@NonNull LoadMoreCallback calllback) {
        this.calllback = calllback;
    }

    @NonNull
    @Override
    protected LoadMoreHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so that RecyclerView can add the view itself.
        return new LoadMoreHolder(inflater.inflate(R.layout.item_load_more, parent, false));
    }

    /**
     * Binding alone fires the callback, so every rebind of the footer asks for more data. The
     * item's loading flag is not checked here, so repeated loads must be prevented by the caller.
     */
    @Override
    protected void onBindViewHolder(@NonNull LoadMoreHolder holder, @NonNull LoadMore item) {
        calllback.onLoadMore();
    }

    /**
     * Marker item placed at the end of the list to show the footer; loading is a public flag left
     * to callers.
     */
    public static class LoadMore {
        public boolean loading;
    }

    static class LoadMoreHolder extends RecyclerView.ViewHolder {

        LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

}
