package com.symetor.framework.tip.database;

import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.tip.model.FlowModel;

import java.util.List;

/**
 * 错误提示与页面流程：取自应急数据库
 */
public class CcbTipManager {
    private static final CcbTipManager INSTANCE = new CcbTipManager();

    public static CcbTipManager getInstance() {
        return INSTANCE;
    }

    /** 页面的错误提示（页面没有时用通用提示），格式“提示文字[错误码]”；没有配置时为错误码本身 */
    public String getFormatErrorMsg(String pageId, String errorCode) {
        CcbSqlEmergencyManager db = CcbSqlEmergencyManager.getInstance();
        List<PT_ERRCODE> rows = db.getQueryByWhereAnd(PT_ERRCODE.class, new String[]{"ERR_CODE", "PAGE_ID"},
                new String[]{errorCode, pageId});
        if (rows.isEmpty()) {
            rows = db.getQueryByWhereAnd(PT_ERRCODE.class, new String[]{"ERR_CODE", "PAGE_ID"}, new String[]{errorCode, ""});
        }
        return rows.isEmpty() ? errorCode : rows.get(0).ERR_MSG + "[" + errorCode + "]";
    }

    /** 页面所属流程；没有配置时流程号与说明为空 */
    public FlowModel getFlowModelByPageId(String pageId) {
        List<PAGE_DEPLOY> rows = CcbSqlEmergencyManager.getInstance().getQueryByWhereAnd(PAGE_DEPLOY.class,
                new String[]{"PAGE_ID"}, new String[]{pageId});
        if (rows.isEmpty()) {
            return new FlowModel(pageId, "", "");
        }
        return new FlowModel(pageId, rows.get(0).FLOW_ID, rows.get(0).DESCRIPTION);
    }
}
