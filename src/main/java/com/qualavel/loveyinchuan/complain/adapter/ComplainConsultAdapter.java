/*
 * Shows complaint and consultation records in a RecyclerView, one row per record, and reports taps
 * to a listener supplied by the caller. onCreateViewHolder inflates a row and attaches one shared
 * debouncing click listener to it. onBindViewHolder stores the record as the row's tag and fills
 * in its texts and colours. When a row is tapped, the listener reads the record back from that tag
 * rather than from an adapter position. The list is kept by reference, so edits to it show only
 * after the adapter is notified.
 */
package com.qualavel.loveyinchuan.complain.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;

import java.util.List;

public class ComplainConsultAdapter extends RecyclerView.Adapter<ComplainConsultAdapter.ConplainConsultHolder> {
    private RecyclerViewItemClickListener mClickListener;
    private final Context context;

    public interface RecyclerViewItemClickListener {
        void onItemClick(ComplainConsultRecordBean complainConsultRecordBean);
    }

    /**
     * The constructor assigns this list directly; getItemCount and onBindViewHolder both read it,
     * so it must not be null.
     */
    List<ComplainConsultRecordBean> ccrbList;

    public ComplainConsultAdapter(Context context, final RecyclerViewItemClickListener mClickListener,
                                  List<ComplainConsultRecordBean> complainConsultRecordBeans) {
        this.mClickListener = mClickListener;
        this.ccrbList = complainConsultRecordBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public ConplainConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConplainConsultHolder conplainConsultHolder = new ConplainConsultHolder(LayoutInflater.from
                (context).inflate(R.layout.item_importent_things, parent, false));
        // The same listener object serves every row, because it learns which record was tapped
        // from the row's tag.
        conplainConsultHolder.itemView.setOnClickListener(internalListener);
        return conplainConsultHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConplainConsultHolder holder, int position) {
        ComplainConsultRecordBean ccrb = ccrbList.get(position);
        // The tag must be set here, before any tap. Rebinding a recycled row replaces it with that
        // row's new record.
        holder.itemView.setTag(ccrb);
        // TypeIndex must be non-null, since a switch on a null String throws. A code outside "0"
        // to "4" falls to the default case, which leaves ccType with whatever text it already had.
        switch (ccrb.getTypeIndex()) {
            case "0":
                holder.ccType.setText("咨询");
                break;
            case "1":
                holder.ccType.setText("投诉");
                break;
            case "2":
                holder.ccType.setText("举报");
                break;
            case "3":
                holder.ccType.setText("建议");
                break;
            case "4":
                holder.ccType.setText("其他");
                break;
            default:
                break;
        }
        holder.ccStatus.setText(ccrb.getStateName());
        // Only an exact match on the in-progress state text gets the process colour. Any other
        // state, including null, gets the finish colour.
        if ("处理中".equals(ccrb.getStateName())) {
            holder.ccStatus.setTextColor(context.getResources().getColor(R.color.process_text_color));
        } else {
            holder.ccStatus.setTextColor(context.getResources().getColor(R.color.finish_text_color));

        }
        holder.ccTime.setText(ccrb.getAddTime());
        holder.ccTitle.setText(ccrb.getTitle());
    }

    @Override
    public int getItemCount() {
        return ccrbList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the view binding class, matching each
     * field to its view id.
     */
    class ConplainConsultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cc_title)
        TextView ccTitle;
        @BindView(R.id.cc_status)
        TextView ccStatus;
        @BindView(R.id.cc_type)
        TextView ccType;
        @BindView(R.id.cc_time)
        TextView ccTime;
        @BindView(R.id.splitLine)
        View splitLine;

        ConplainConsultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Debounced, so a burst of taps reaches onItemClick only once. It casts the tag set in
     * onBindViewHolder back to the record.
     */
    private DebouncingOnClickListener internalListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            mClickListener.onItemClick((ComplainConsultRecordBean) v.getTag());
        }
    };
}
