package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.base.BaseInfo;

/**
 * 注册接口（/app/register）的返回：code 0 成功，110 账号已注册，9 验证码错误或失效
 */
public class RegisterModel extends BaseInfo {
}
