package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 公共页面配置：页面号、页面名、内容
 */
public class PAGE_COMMONDEPLOY extends CcbTableBean {
    /**
     * PAGE_ID is the lookup key. Values are stored as TEXT and compared as strings.
     */
    public String PAGE_ID;
    public String PAGE_NAME;
    public String CONTENT;

    public PAGE_COMMONDEPLOY() {
    }

    public PAGE_COMMONDEPLOY(CcbCursor c) {
        super(c);
    }
}
