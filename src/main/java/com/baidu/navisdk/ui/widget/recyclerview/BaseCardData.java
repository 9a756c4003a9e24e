package com.baidu.navisdk.ui.widget.recyclerview;

/**
 * 卡片（容器）的数据：type 为 container-* 时是卡片。
 */
public class BaseCardData extends BaseData {
}
