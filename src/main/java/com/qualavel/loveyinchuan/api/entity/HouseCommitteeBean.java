/*
 * Serializable holder of an Integer total and a list of RowsBean records, each of which carries
 * string fields only.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.io.Serializable;
import java.util.List;

public class HouseCommitteeBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes; changing it makes Java serialization reject data written under the old value.
     */
    private static final long serialVersionUID = 8276345613531510672L;

    private Integer total;
    private List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        /**
         * RowsBean has its own fixed id because each Serializable class is versioned separately,
         * including list elements.
         */
        private static final long serialVersionUID = -4227014943736175191L;

        private String deptCode;
        private String id;
        private String deptId;
        private String deptTreeCode;
        private String deptName;
        private String principalidcard;
        private String rootNode;
        private String partybranchid;
        private String partybranchname;
        private String partybranchstate;
        private String partybranchtype;
        private String contactphone;
        private String deptParentId;

        private String partybranchDuty;
        private String type;
        private String iconCls;
        private String deptLevel;
        private String establishDate;
        private String principalname;

        private String deptAreaCode;
        private String deptFullName;
        private String deptNxqzfDeptId;

    }
}
