/*
 * Shows credit records, each with a title and up to five labelled fields. For every record,
 * FiledInfo maps field keys to display titles. Only titles equal to one of the five constants
 * below are shown, each in its own pair of label and value views. The value for a matched key is
 * taken from the first map in content, which is stored in contentMap so that setvalue can search
 * it. That shared field makes setvalue valid only during the onBindViewHolder call that set it.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.CreditListInfo;

import java.util.List;
import java.util.Map;

public class CreditViewAdapter extends RecyclerView.Adapter<CreditViewAdapter.MyViewHolder> {

    /**
     * The only titles this adapter displays; they are compared with the title exactly, so a title
     * with extra spaces or other wording is not shown.
     */
    private static final String ENT_NAME = "企业名称";
    private static final String UNIQUE_CODE = "统一社会信用代码";
    private static final String NAME = "姓名";
    private static final String RESIDENCE = "住所";
    private static final String DATE = "日期";

    private final Context context;
    private final List<CreditListInfo> list;
    /**
     * Holds the content map of the record being bound and is reassigned on each bind.
     */
    private Map<String, String> contentMap;

    public CreditViewAdapter(Context context, List<CreditListInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_credit_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CreditListInfo listInfo = list.get(position);
        // Maps field key to display title, for example a key mapped to "企业名称" fills the enterprise
        // name row.
        Map<String, String> titleMap = listInfo.FiledInfo;
        // Only the first content entry is used, and an empty content list makes get(0) throw.
        contentMap = listInfo.content.get(0);
        holder.tv_cname.setText(listInfo.cname);
        // Every key is checked against all five titles, and titles matching none of them are
        // skipped. If two keys carry the same title, the row ends up with whichever is visited
        // last.
        for (String key : titleMap.keySet()) {
            if (ENT_NAME.equals(titleMap.get(key))) {
                holder.tv_ent_name_key.setText(getKeyName(titleMap.get(key)));
                setvalue(key, holder.tv_ent_name);
            }
            if (UNIQUE_CODE.equals(titleMap.get(key))) {
                holder.tv_uniqueCode_key.setText(getKeyName(titleMap.get(key)));
                setvalue(key, holder.tv_unique_code);
            }
            if (NAME.equals(titleMap.get(key))) {
                holder.tv_name_key.setText(getKeyName(titleMap.get(key)));
                setvalue(key, holder.tv_name);
            }
            if (RESIDENCE.equals(titleMap.get(key))) {
                holder.tv_residence_key.setText(getKeyName(titleMap.get(key)));
                setvalue(key, holder.tv_residence);
            }
            if (DATE.equals(titleMap.get(key))) {
                holder.tv_date_key.setText(getKeyName(titleMap.get(key)));
                setvalue(key, holder.tv_date);
            }
        }
    }

    // Titles longer than four characters are wrapped onto a second line
    private String getKeyName(String title) {
        // Counts chars, so "统一社会信用代码" (8 chars) becomes "统一社会\n信用代码", while "企业名称" (4 chars) stays
        // on one line.
        return title.length() > 4 ? title.substring(0, 4) + "\n" + title.substring(4) : title;
    }

    // Content keys are matched against title keys case-insensitively (upper-cased)
    private void setvalue(String key, TextView valueView) {
        // Scans every content key instead of looking one up directly, because the match is made on
        // the upper-cased key. If several keys match, the last one visited sets the text.
        for (String text :
                contentMap.keySet()) {
            // The title key itself is not upper-cased, so it must already be upper case: content
            // key "entname" matches title key "ENTNAME", but not "EntName".
            if (TextUtils.equals(key, text.toUpperCase())) {
                valueView.setText(contentMap.get(text));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows nothing.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cname;
        TextView tv_ent_name_key;
        TextView tv_ent_name;
        TextView tv_uniqueCode_key;
        TextView tv_unique_code;
        TextView tv_name_key;
        TextView tv_name;
        TextView tv_residence_key;
        TextView tv_residence;
        TextView tv_date_key;
        TextView tv_date;

        MyViewHolder(View view) {
            super(view);
            tv_cname = view.findViewById(R.id.tv_cname);
            tv_ent_name_key = view.findViewById(R.id.tv_ent_name_key);
            tv_ent_name = view.findViewById(R.id.tv_ent_name);
            tv_uniqueCode_key = view.findViewById(R.id.tv_uniqueCode_key);
            tv_unique_code = view.findViewById(R.id.tv_unique_code);
            tv_name_key = view.findViewById(R.id.tv_name_key);
            tv_name = view.findViewById(R.id.tv_name);
            tv_residence_key = view.findViewById(R.id.tv_residence_key);
            tv_residence = view.findViewById(R.id.tv_residence);
            tv_date_key = view.findViewById(R.id.tv_date_key);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }
}
