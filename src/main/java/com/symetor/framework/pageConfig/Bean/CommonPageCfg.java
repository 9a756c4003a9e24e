package com.symetor.framework.pageConfig.Bean;

/**
 * 公共页面配置
 */
public class CommonPageCfg {
    /**
     * Immutable. PageCfgUtils fills pageId with the id it was asked for, not the id read from the
     * row.
     */
    public final String pageId;
    public final String pageName;
    public final String content;

    public CommonPageCfg(String pageId, String pageName, String content) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.content = content;
    }

    @Override
    public String toString() {
        return "CommonPageCfg{pageId=" + pageId + ", pageName=" + pageName + ", content=" + content + "}";
    }
}
