package com.tencent.map.tools.net.exception;

public class NetUnavailableException extends Exception {
}
