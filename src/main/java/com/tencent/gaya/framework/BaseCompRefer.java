package com.tencent.gaya.framework;

public abstract class BaseCompRefer {
}
