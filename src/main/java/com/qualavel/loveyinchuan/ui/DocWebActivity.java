package com.qualavel.loveyinchuan.ui;

/**
 * 用户协议、隐私政策等文档页：与 NativeWebActivity 相同，打开 "entity" 给出的地址
 */
public class DocWebActivity extends NativeWebActivity {
}
