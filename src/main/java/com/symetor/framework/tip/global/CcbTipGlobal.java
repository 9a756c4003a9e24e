package com.symetor.framework.tip.global;

/**
 * 提示库各表的建表语句
 */
public class CcbTipGlobal {
    /**
     * Names must match the row classes' fields. Whichever of these or ensureTable runs first
     * defines the table, and IF NOT EXISTS leaves it unchanged afterwards.
     */
    public static final String ERROR_CODE_CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS PT_ERRCODE (ERR_CODE TEXT, PAGE_ID TEXT, ERR_MSG TEXT)";
    public static final String NAVIGATION_CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS PT_NAVIGATION (PAGE_ID TEXT, TITLE TEXT, BACK_PAGE TEXT)";
    public static final String TIP_CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS PT_TIP (TIP_ID TEXT, PAGE_ID TEXT, TIP_MSG TEXT)";
    public static final String FLOW_ID_CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS PAGE_DEPLOY (PAGE_ID TEXT, FLOW_ID TEXT, DESCRIPTION TEXT)";
}
