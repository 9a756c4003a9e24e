package com.symetor.framework.app;

import android.app.Activity;

/**
 * 框架页面的基类
 */
public class CcbActivity extends Activity {
}
