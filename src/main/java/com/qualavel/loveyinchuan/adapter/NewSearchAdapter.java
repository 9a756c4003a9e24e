/*
 * Shows search results as one text line each, rendering the result name as HTML so that markup in
 * it becomes styled text instead of literal tags.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewSearchBean;

import java.util.List;

public class NewSearchAdapter extends CommonBaseAdapter<NewSearchBean.DataDTO.ContentDTO> {
    public NewSearchAdapter(Context context, List<NewSearchBean.DataDTO.ContentDTO> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, NewSearchBean.DataDTO.ContentDTO data, int position) {
        String html = data.getMatterName();
        TextView tv = holder.getView(R.id.search_result_item);
        // This two-argument fromHtml overload with FROM_HTML_MODE_LEGACY requires API level 24 or
        // higher.
        tv.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.new_search_item;
    }
}
