/*
 * Shows one text line parsed from HTML, with two characters coloured red through font tags.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @BindView(R.id.test_text)
    TextView testTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // Flag 0 is the legacy parsing mode of Html.fromHtml(String, int).
        testTextView.setText(Html.fromHtml("城乡居民<font color='red'>养</font><font color='red'>老</font>保险参保登记", 0));
    }
}
