package com.qualavel.loveyinchuan.service;

import cn.jpush.android.service.JCommonService;

/**
 *  接收push Service
 */

public class MyPushService extends JCommonService {



}
