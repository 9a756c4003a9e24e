package com.symetor.framework.tip.model;

/**
 * 页面所属的业务流程
 */
public class FlowModel {
    /**
     * Immutable. When no PAGE_DEPLOY row exists, CcbTipManager fills flowId and description with
     * empty strings.
     */
    private final String pageId;
    private final String flowId;
    private final String description;

    public FlowModel(String pageId, String flowId, String description) {
        this.pageId = pageId;
        this.flowId = flowId;
        this.description = description;
    }

    public String getPageId() {
        return pageId;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "FlowModel{pageId=" + pageId + ", flowId=" + flowId + ", description=" + description + "}";
    }
}
