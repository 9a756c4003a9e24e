package com.qualavel.loveyinchuan.ycgov;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.base.Navigator;

/**
 * 银川政务：打开政务服务一组的功能页面
 */
@Route(path = "/home/yc_gov")
public class YcGovActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity has no layout. It opens the more page at group 111 and finishes at once,
        // so nothing of it stays on the back stack.
        Navigator.instance().intoYcHomeMore(111);
        finish();
    }
}
