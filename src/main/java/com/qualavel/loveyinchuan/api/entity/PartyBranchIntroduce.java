/*
 * Holds an Integer total and a list of RowsBean records, each with six string fields and no
 * accessors or behaviour.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class PartyBranchIntroduce {

    private Integer total;
    private List<RowsBean> rows;

    public static class RowsBean {

        private String deptId;
        private String id;
        private String partyIndexIntroduceId;
        private String deptTreeCode;
        private String deptName;
        private String introduceContent;
    }
}
