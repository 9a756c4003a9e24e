/*
 * Serializable holder of eighteen string fields with no accessors or logic.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and any
 * field change makes earlier serialized data incompatible.
 */
public class PartyMemberBean implements Serializable{

    private String id;

    private String partybranchname;

    private String personalName;

    private String positiveDate;

    private String personalSex;

    private String directId;

    private String personalNation;

    private String createDate;

    private String transferDate;

    private String modifiedDate;

    private String educationBackground;

    private String partybranchId;

    private String nativePlace;

    private String personalPerno;

    private String joinDate;

    private String contactNumber;

    private String address;

    private String personalType;
}
