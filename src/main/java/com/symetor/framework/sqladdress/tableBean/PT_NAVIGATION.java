package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 导航：页面号、标题、返回页面
 */
public class PT_NAVIGATION extends CcbTableBean {
    /**
     * The fields must stay in line with NAVIGATION_CREATE_SQL in CcbTipGlobal.
     */
    public String PAGE_ID;
    public String TITLE;
    public String BACK_PAGE;

    public PT_NAVIGATION() {
    }

    public PT_NAVIGATION(CcbCursor c) {
        super(c);
    }
}
