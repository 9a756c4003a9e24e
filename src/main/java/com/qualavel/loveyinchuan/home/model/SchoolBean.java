package com.qualavel.loveyinchuan.home.model;

/**
 * 学校列表中的一所学校
 */
public class SchoolBean {
    /**
     * schoolId is an int and reads 0 until it is set.
     */
    private int schoolId;
    private String schoolName;
    /**
     * schoolType is free text; no fixed set of values is enforced here.
     */
    private String schoolType;
    private String logoPath;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
}
