package com.tencent.gaya.framework.annotation;

public @interface SDKComp {
}
