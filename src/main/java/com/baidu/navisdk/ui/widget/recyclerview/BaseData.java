package com.baidu.navisdk.ui.widget.recyclerview;

/**
 * 卡片列表中的一项数据，type 说明它是哪种卡片或条目。
 */
public class BaseData {
    /**
     * Protected and without a setter, so only subclasses or this package set it.
     */
    protected String type;

    public String getType() {
        return type;
    }
}
