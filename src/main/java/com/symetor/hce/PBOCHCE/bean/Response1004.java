package com.symetor.hce.PBOCHCE.bean;

/**
 * 执行结果通知(ICMP04)应答
 */
public class Response1004 extends CommandResponse {
}
