package com.symetor.framework.pageConfig.Utils;

import com.symetor.framework.pageConfig.Bean.CommonPageCfg;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;

import java.util.List;

/**
 * 页面配置：取自应急数据库的公共页面配置
 */
public class PageCfgUtils {
    private static final PageCfgUtils INSTANCE = new PageCfgUtils();

    public static PageCfgUtils getInstance() {
        return INSTANCE;
    }

    public CommonPageCfg getCommonPageCfgById(String pageId) {
        List<PAGE_COMMONDEPLOY> rows = CcbSqlEmergencyManager.getInstance().getQueryByWhereAnd(PAGE_COMMONDEPLOY.class,
                new String[]{"PAGE_ID"}, new String[]{pageId});
        return rows.isEmpty() ? null : new CommonPageCfg(pageId, rows.get(0).PAGE_NAME, rows.get(0).CONTENT);
    }
}
