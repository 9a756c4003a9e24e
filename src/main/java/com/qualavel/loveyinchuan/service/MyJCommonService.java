/*
 * Extends the JPush JCommonService unchanged, adding no members or overrides.
 */
package com.qualavel.loveyinchuan.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
