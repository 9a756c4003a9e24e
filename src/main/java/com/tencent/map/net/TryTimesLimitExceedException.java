package com.tencent.map.net;

public class TryTimesLimitExceedException extends Exception {
}
