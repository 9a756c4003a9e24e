/*
 * Shows AllBean search results. convert sets the department name and builds a multi-line text from
 * up to three proname levels, and it highlights keyWord in blue through KeywordUtil when keyWord
 * is not empty.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.AllBean;
import com.qualavel.loveyinchuan.utils.KeywordUtil;

import java.util.List;

public class SearchAllAdapter extends CommonBaseAdapter<AllBean> {
    /**
     * Set once at construction, so every row highlights the same keyword.
     */
    private String keyWord;

    public SearchAllAdapter(Context context, List<AllBean> list,boolean show, String keyWord) {
        super(context, list,show);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(ViewHolder holder, AllBean allBean, int position) {
        holder.setText(R.id.dept_Name, allBean.getDept_Name());
        TextView view=holder.getView(R.id.proname);
        // Empty levels become the text "null" so the equals checks below still work, and
        // replaceAll later removes that text. For example, proname "A", son "A" and sun "B" give
        // "A；\nB", while an empty proname with son "X" and sun "X" gives ";\nX".
        String proName = TextUtils.isEmpty(allBean.getProname())?"null":allBean.getProname();
        String proname_son = TextUtils.isEmpty(allBean.getProname_son())?"null":allBean.getProname_son();
        String proname_sun = TextUtils.isEmpty(allBean.getProname_sun())?"null":allBean.getProname_sun();
        // A level equal to its parent is not repeated. The two joins use different semicolon
        // characters, ASCII here and full-width below.
        String string = proname_son.equals(proName)?proname_son:proName+";\n"+proname_son;
        string=string.replaceAll("null","");
        string =proname_sun.equals(proname_son)?string:string+"；\n"+proname_sun;
        string=string.replaceAll("null","");
        if(!TextUtils.isEmpty(keyWord)) {
            view.setText(KeywordUtil.matcherSearchTitle(Color.BLUE,string,keyWord));
        }else {
            view.setText(string);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_search_all_item;
    }
}
