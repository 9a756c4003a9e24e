/*
 * Shows the car colour names from BackList.getCarColour as a RecyclerView list. Each row paints
 * its swatch with the colour resource that BackList.getMap gives for that name. A click on a row
 * reports its layout position to the listener passed in at construction.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.listener.OnCustomItemClickListener;
import com.qualavel.loveyinchuan.my.model.BackList;

import java.util.List;
import java.util.Map;

public class CarColorAdapter extends RecyclerView.Adapter<CarColorAdapter.MyHolder> {

    private OnCustomItemClickListener listener;
    private List<String> list;
    private final Context context;

    public CarColorAdapter(Context context, OnCustomItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        list = BackList.getCarColour();
    }

    @Override
    public int getItemCount() {
        // A null colour list gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(context, R.layout.item_car_color, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Map<String, Integer> map = BackList.getMap();
        // The cast needs the swatch's background to be a GradientDrawable; setColor then fills
        // that drawable.
        GradientDrawable drawable = (GradientDrawable) holder.ivColor.getBackground();
        // Every colour name must have an entry in the map, because a missing one unboxes null and
        // throws.
        drawable.setColor(context.getResources().getColor(map.get(list.get(position))));
        holder.tvColor.setText(list.get(position));
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivColor;
        private TextView tvColor;

        MyHolder(View itemView) {
            super(itemView);
            ivColor = (ImageView) itemView.findViewById(R.id.iv_color);
            tvColor = (TextView) itemView.findViewById(R.id.tv_color);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the position from the last layout pass, which matches
                    // what the user tapped.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }
}
