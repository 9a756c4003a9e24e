/*
 * Shows one text string per banner page: initView looks up the text_latest TextView once, and
 * updateUI writes each page's string into it, so initView must have run before updateUI.
 */
package com.qualavel.loveyinchuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.qualavel.loveyinchuan.R;

public class BannerAnnounceHolder extends Holder<String> {
    private TextView textView;
    public BannerAnnounceHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        textView = itemView.findViewById(R.id.text_latest);

    }

    @Override
    public void updateUI(String data) {
        textView.setText(data);
    }
}
