package com.tencent.pangu.mapbase;

public class RoutePlanVisitor {
}
