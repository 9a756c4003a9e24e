/*
 * Holds one Integer order value and twelve string fields with no accessors or logic; unlike
 * PartyMemberBean, it does not implement Serializable.
 */
package com.qualavel.loveyinchuan.api.entity;

public class PartyMemberStyle{

    private Integer orderNum;

    private String partyMemberStar;

    private String avatar;

    private String deptId;

    private String principalidcard;

    private String partybranchDuty;

    private String partybranchName;

    private String deptName;

    private String partybranchId;

    private String contactphone;

    private String principalname;

    private String deptTreeCode;

    private String partyIndexId;

}
