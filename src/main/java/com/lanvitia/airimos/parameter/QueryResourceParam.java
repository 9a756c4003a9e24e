/*
 * Describes a resource search: the organisation to search under, a match string and a
 * QueryCondition, all stored exactly as given.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询资源参数结构体
 *
 */
public class QueryResourceParam {
    /**
     * 参数说明：查询的组织下的资源，该参数为空，则查询用户的根组织下的资源
     * 取值范围：无
     */
    private String mOrgCode = "";

    /**
     * 参数说明：匹配字符串
     * 取值范围：无
     */
    private String mMatchString = "";

    /**
     * 必选
     * 参数说明：查询条件
     * 取值范围：无
     */
    private QueryCondition mQueryCond;

    /**
     * Starts the organisation and match string as empty strings, not null, and the condition as
     * null.
     */
    public QueryResourceParam() {
    }

    /**
     * Passing null for orgCode stores null, which is a different value from the empty-string
     * default.
     */
    public QueryResourceParam(String orgCode, String matchString, QueryCondition queryCondition) {
        super();
        this.mOrgCode = orgCode;
        this.mMatchString = matchString;
        this.mQueryCond = queryCondition;
    }

    public String getOrgCode() {
        return mOrgCode;
    }

    public void setOrgCode(String orgCode) {
        this.mOrgCode = orgCode;
    }

    public String getMatchString() {
        return mMatchString;
    }

    public void setMatchString(String matchString) {
        this.mMatchString = matchString;
    }

    public QueryCondition getQueryCondition() {
        return mQueryCond;
    }

    public void setQueryCondition(QueryCondition queryCond) {
        this.mQueryCond = queryCond;
    }
}
